/*
 * Builds AdMob objects for the Android side: a banner view and an interstitial, each bound to its
 * own ad unit id, plus a request that marks the emulator and two listed devices as test devices.
 * displayInterstitial shows an interstitial only if it has finished loading.
 */
package ice.tea.onetwothree.android;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobHelper {
	// AdMob ad unit ids
	private static final String ADMOB_BANNER = "ca-app-pub-0000000000000000/0000000000";
	private static final String ADMOB_FULL = "ca-app-pub-0000000000000000/1111111111";
	
	public static AdView createAdView(Context context) {
		AdView adView = new AdView(context);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(ADMOB_BANNER);
		return adView;
	}
	
	public static AdRequest getAdRequest() {
		return new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("9656ED391539DDD413722D3C1F042B7B")
				.addTestDevice("38C443776D8A15745999B4483313B9AE").build();
	}
	
	public static InterstitialAd createInterstitialAd(Context context) {
		InterstitialAd  interstitial = new InterstitialAd(context);
		interstitial.setAdUnitId(ADMOB_FULL);
		return interstitial;
	}
	
	/**
	 * Returns false without showing anything while isLoaded is false, so the caller can carry on
	 * with its normal flow instead of waiting for the ad.
	 */
	public static boolean displayInterstitial(InterstitialAd  interstitial) {
		boolean isAdDisplayed = false;
		
		if (interstitial.isLoaded()) {
			interstitial.show();
			isAdDisplayed = true;
          }
		
		return isAdDisplayed;
	}
}
