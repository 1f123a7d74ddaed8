/*
 * Shows a dialog that promotes one app picked at random from an embedded JSON list. The picked
 * entry gives a drawable name, which is resolved to a resource at runtime, and a package name that
 * the Download button opens in the Play Store. If the JSON cannot be parsed, a fixed entry is used
 * instead. The pick is stored in the app field, so the button listener, which runs later, reads
 * the same entry that the image shows.
 */
package ice.tea.onetwothree.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdsDialog extends DialogFragment {
	/**
	 * The JSON uses single quotes, which the lenient org.json parser accepts. Each image value
	 * must match a drawable resource name in the app's package, because it is looked up by name.
	 */
	private final String JSON_ADS_APP = "{ 'version': '1.0', 'apps': [ { 'image': 'img_color_shape', 'package': 'ice.tea.colorshape' }, { 'image': 'img_mbti', 'package': 'ice.tea.mbtipersonalitytest' }, "
			+ "{ 'image': 'img_voz', 'package': 'ice.tea.tuyentaptruyenvoz' }, { 'image': 'img_harry_potter', 'package': 'ice.tea.harrypottercharactersquiz' }, "
			+ "{ 'image': 'one_two_three', 'package': 'ice.tea.onetwothree.android' } ] }";
	
	private final String KEY_VERSION = "version";
	private final String KEY_APPS = "apps";
	private final String KEY_IMAGE = "image";
	private final String KEY_PACKAGE = "package";
	
	AdsApp app;
	
	class AdsApp {
		public String image, appPackage;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		try {
			app = getRandomAdsApp();
		} catch (JSONException e) {
			app = new AdsApp();
			app.image = "img_harry_potter";
			app.appPackage = "ice.tea.harrypottercharactersquiz";
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		
		// get layout view
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View view = inflater.inflate(R.layout.dialog_ads, null);
		
		// assign image
		ImageView imgApp = view
				.findViewById(R.id.img_ads_app);
		
		// getIdentifier maps the name string to a resource id at runtime, so the entry "img_mbti"
		// resolves to the drawable named img_mbti.
		imgApp.setImageDrawable(getResources().getDrawable(getResources()
				.getIdentifier(app.image, "drawable", getActivity().getPackageName())));
		
		// Inflate and set the layout for the dialog
		// Pass null as the parent view because its going in the dialog layout
		builder.setView(view)  
		// Add action buttons
		.setPositiveButton("Download", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				// A market: URI opens the Play Store app. When no activity can handle it, the
				// ActivityNotFoundException falls back to the web store URL, which a browser can
				// open.
				try {
				    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.appPackage)));
				} catch (ActivityNotFoundException anfe) {
				    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + app.appPackage)));
				}
			}
		})
		.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				getDialog().cancel();
			}
		});      
		return builder.create();
	}
	
	private AdsApp getRandomAdsApp() throws JSONException {
		JSONObject jObj = new JSONObject(JSON_ADS_APP);
		JSONArray arrApps = jObj.getJSONArray(KEY_APPS);
		AdsApp result = new AdsApp();
		// Picks an index uniformly across the whole array. With the five listed entries, this
		// becomes random(0, 4), which calls nextInt(5).
		int index = random(0, arrApps.length() - 1);
		result.image = arrApps.getJSONObject(index).getString(KEY_IMAGE);
		result.appPackage = arrApps.getJSONObject(index).getString(KEY_PACKAGE);
		return result;
	}
	
	/**
	 * Both bounds are inclusive: nextInt(max - min + 1) yields 0..max-min, and adding min shifts
	 * that range. For example, min 0 and max 4 give 0..4.
	 */
	private int random(int min, int max) {
		Random r = new Random();
	    return r.nextInt((max - min) + 1) + min;
	}
}
