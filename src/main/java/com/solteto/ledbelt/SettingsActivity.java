/*
 * Lets the user pick two colours, each stored as an int in the default SharedPreferences under its
 * preference key. A "dialog" click opens a ColorPickerDialog in place and saves on Ok. An
 * "activity" click launches ColorPickerActivity for a result, and onActivityResult saves the
 * returned colour. setUp has to run after the preference XML is loaded, because findPreference
 * needs that hierarchy.
 */
package com.solteto.ledbelt;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.solteto.ledbelt.colorpicker.ColorPickerDialog;

public class SettingsActivity extends PreferenceActivity implements Preference.OnPreferenceClickListener{
	private Preference mDialogPreference,mActivityPreference, mGetSourceCodePreference;
	/**
	 * Request code that links the picker activity's result in onActivityResult to its launch in
	 * onPreferenceClick.
	 */
	private static final int ACTIVITY_COLOR_PICKER_REQUEST_CODE = 1000;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.RGBA_8888);
		// Must come before setUp, because findPreference only finds preferences once this XML
		// hierarchy is loaded.
		addPreferencesFromResource(R.xml.main);
		setUp();
	}
		
	private void setUp() {
		mDialogPreference = findPreference("dialog");
		mActivityPreference = findPreference("activity");
		
		mDialogPreference.setOnPreferenceClickListener(this);
		mActivityPreference.setOnPreferenceClickListener(this);
	}
	@Override
	public boolean onPreferenceClick(Preference preference) {
		// Tells the framework whether the click was consumed; keys that match no branch leave it
		// false.
		boolean handled = true;
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		String key = preference.getKey(); 
		if (key.equals("dialog")) {
			// The picker opens on opaque white when nothing has been saved yet.
			final ColorPickerDialog colorPicker = new ColorPickerDialog(this, prefs.getInt("dialog", Color.WHITE));
	
			colorPicker.setAlphaSliderVisible(true);
							
			colorPicker.setButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					SharedPreferences.Editor editor = prefs.edit();
					// Stores the picker's current colour under the same key the dialog reads its
					// starting colour from, so the next open starts there.
					editor.putInt("dialog", colorPicker.getColor());
					editor.commit();
				}
			});
			colorPicker.setButton2("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			
			colorPicker.show();
		} else if (key.equals("activity")) {
			Intent intent = new Intent(SettingsActivity.this, ColorPickerActivity.class);
			// Hands the activity the saved colour under the "color" extra, or opaque black when
			// none is stored yet.
			intent.putExtra("color", prefs.getInt("activity", Color.BLACK));
			startActivityForResult(intent, ACTIVITY_COLOR_PICKER_REQUEST_CODE);
		} else if (key.equals("source_code")) {
			// Take the user to the google code site
			Intent intent = new Intent(Intent.ACTION_VIEW, 
					Uri.parse("http://code.google.com/p/color-picker-view/"));
			startActivity(intent);
			handled = false;
		} else {
			handled = false;
		}
			
		return handled;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or unrelated results are ignored, which leaves the stored colour unchanged.
		if(requestCode == ACTIVITY_COLOR_PICKER_REQUEST_CODE && resultCode == RESULT_OK) {
			// Save the setting
			SharedPreferences customSharedPreference = 
				PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = customSharedPreference.edit();
			// Reads the choice back from the same "color" extra; if the extra is absent, black is
			// stored.
			editor.putInt("activity", data.getIntExtra("color", Color.BLACK));
			editor.commit();
		}
	}
}
