package ice.tea.onetwothree.android;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import ice.tea.onetwothree.OneTwoThree;
import ice.tea.onetwothree.utils.SocialShare;

/**
 * Runs the game under a banner ad, keeps an interstitial ready for leaving, promotes other apps
 * on every third launch and shares the score through the phone's share sheet.
 */
public class AndroidLauncher extends AndroidApplication implements SocialShare {
	AdView adView;
	InterstitialAd interstitial;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		RelativeLayout layout = new RelativeLayout(this);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// The game view goes in first, so the banner added after it lies above it.
		layout.addView(initializeForView(new OneTwoThree(this), config));
		
		// banner at the top centre, over the game
		adView = AdmobHelper.createAdView(this);
		adView.loadAd(AdmobHelper.getAdRequest());
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layout.addView(adView, adParams);
		setContentView(layout);
		
		// Loaded at start, so it can be ready by the time back is pressed.
		interstitial = AdmobHelper.createInterstitialAd(this);
		interstitial.loadAd(AdmobHelper.getAdRequest());
		
		int appUsedCount = SharePrefsHelper.getAppUsedCount(this);
		// The dialog shows when the stored count is a multiple of 3. The count is raised after the
		// check either way.
		if (appUsedCount % 3 == 0) {
			new AdsDialog().show(getFragmentManager(), "AdsDialog");
		}
		SharePrefsHelper.setAppUsedCount(this, appUsedCount + 1);
	}
	
	/**
	 * Called from the game's thread; the share sheet opens on the UI thread.
	 */
	@Override
	public void submitScore(final int score) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_TEXT, "I scored " + score + " in OneTwoThree!");
				startActivity(Intent.createChooser(share, "Share your score"));
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		// Shows the interstitial if it is loaded, then the usual back handling finishes the
		// activity.
		AdmobHelper.displayInterstitial(interstitial);
		super.onBackPressed();
	}
}
