/*
 * Runs AndroidLauncher under Robolectric. It checks the launch count and the promotion dialog on
 * every third launch, the banner in the layout, the share intent for a score, the interstitial on
 * back, and AdsDialog's picture and store links. Each test gets a new activity through launch.
 * launch flushes fragment transactions and the main looper, so a dialog shown in onCreate is
 * attached before any assertion runs.
 */
package ice.tea.onetwothree.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Jobs 7 to 9: the phone's start, its ads, the promotion dialog and the share.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {

	private AndroidLauncher launch() {
		// setup takes the activity through create, start and resume.
		AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		activity.getFragmentManager().executePendingTransactions();
		// Idling the looper runs work that was posted to the main thread during startup.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private AdsDialog adsDialog(AndroidLauncher activity) {
		return (AdsDialog) activity.getFragmentManager().findFragmentByTag("AdsDialog");
	}

	@Test
	public void launchShowsBannerCountsLaunchesAndPromotesEveryThirdOne() {
		AndroidLauncher activity = launch();
		// The content view's first child is the RelativeLayout built in onCreate. Its child 0 is
		// the game view and child 1 is the banner.
		ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(layout.getChildAt(1) instanceof AdView);
		// onCreate stores the count it read plus one, so the stored 2 means it read 1. Since 1 % 3
		// is not 0, no dialog was shown.
		assertEquals(2, SharePrefsHelper.getAppUsedCount(activity));
		assertNull(adsDialog(activity));

		// With 3 stored, 3 % 3 is 0, so the next launch shows the dialog and stores 4.
		SharePrefsHelper.setAppUsedCount(activity, 3);
		AndroidLauncher third = launch();
		assertTrue(adsDialog(third).getDialog().isShowing());
		assertEquals(4, SharePrefsHelper.getAppUsedCount(third));
	}

	@Test
	public void submitScoreOpensTheShareSheetWithTheScore() {
		AndroidLauncher activity = launch();
		activity.submitScore(7);
		// The started activity is the chooser, and the share intent it wraps sits in its
		// EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("7"));
	}

	@Test
	public void backShowsTheLoadedInterstitialOnly() {
		AndroidLauncher activity = launch();
		// The interstitial counts as loaded once onCreate calls loadAd. Showing it on back clears
		// that flag, and super.onBackPressed finishes the activity.
		assertTrue(activity.interstitial.isLoaded());
		activity.onBackPressed();
		assertFalse(activity.interstitial.isLoaded());
		assertTrue(activity.isFinishing());

		// A new InterstitialAd never had loadAd called, so it is not loaded, and
		// displayInterstitial returns false for it.
		assertFalse(AdmobHelper.displayInterstitial(new InterstitialAd(activity)));
	}

	private AdsDialog showAdsDialog(AndroidLauncher activity) {
		AdsDialog dialogFragment = new AdsDialog();
		dialogFragment.show(activity.getFragmentManager(), "AdsDialog");
		// Running the pending transactions makes show take effect at once, so getDialog returns
		// the dialog.
		activity.getFragmentManager().executePendingTransactions();
		return dialogFragment;
	}

	/** Shows a new AdsDialog and clicks one of its buttons. */
	private AdsDialog clickInNewAdsDialog(AndroidLauncher activity, int button) {
		AdsDialog dialogFragment = showAdsDialog(activity);
		((AlertDialog) dialogFragment.getDialog()).getButton(button).performClick();
		// Idling lets the click's posted work run before the caller checks for a started activity.
		shadowOf(Looper.getMainLooper()).idle();
		return dialogFragment;
	}

	@Test
	public void adsDialogShowsAnAppAndLinksToItsStorePage() {
		AndroidLauncher activity = launch();
		AdsDialog dialogFragment = showAdsDialog(activity);
		ImageView image = dialogFragment.getDialog().findViewById(R.id.img_ads_app);
		// The app's image name is resolved to a drawable id. The dialog's ImageView must have been
		// created from exactly that resource.
		int imageId = activity.getResources().getIdentifier(dialogFragment.app.image, "drawable",
				activity.getPackageName());
		assertEquals(imageId, shadowOf(image.getDrawable()).getCreatedFromResId());

		AdsDialog download = clickInNewAdsDialog(activity, AlertDialog.BUTTON_POSITIVE);
		assertEquals("market://details?id=" + download.app.appPackage,
				shadowOf(activity).getNextStartedActivity().getDataString());

		// without a store app only a browser takes the link
		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
		ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
		packageManager.addActivityIfNotPresent(browser);
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("http");
		packageManager.addIntentFilterForActivity(browser, web);
		// With checkActivities on, startActivity fails for an intent that no registered activity
		// resolves. The market: link has no taker, so the test expects the dialog to fall back to
		// the http link, which the added browser accepts.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		AdsDialog webDownload = clickInNewAdsDialog(activity, AlertDialog.BUTTON_POSITIVE);
		assertEquals("http://play.google.com/store/apps/details?id=" + webDownload.app.appPackage,
				shadowOf(activity).getNextStartedActivity().getDataString());

		AdsDialog cancel = clickInNewAdsDialog(activity, AlertDialog.BUTTON_NEGATIVE);
		// The negative button dismisses the dialog, so getDialog is null and no activity is
		// started.
		assertNull(cancel.getDialog());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
