package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's ad size (an ad service is not rebuilt here): a width and a height
 * in dp.
 */
public final class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width, height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
