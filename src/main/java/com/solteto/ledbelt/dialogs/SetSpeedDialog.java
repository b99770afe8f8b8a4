/*
 * Shows a seek bar dialog for the refresh rate and sends each progress change to the owning
 * activity. The constructor stores the initial and maximum values and inflates the layout;
 * onCreate applies them to the bar and only then attaches the listener.
 */
package com.solteto.ledbelt.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import com.solteto.ledbelt.LedBeltActivity;
import com.solteto.ledbelt.R;

public class SetSpeedDialog extends AlertDialog {
	private Context mContext = null;
	
	private int mInitialRefresh;
	private int mMaxRefresh;
	
	private SeekBar refreshControl = null;

	public SetSpeedDialog(Context context, int initialRefresh, int maxRefresh) {
		super(context);
		init(context, initialRefresh, maxRefresh);
	}
	
	private void init(Context context, int initialRefresh, int maxRefresh) {
		mContext = context;
		mInitialRefresh = initialRefresh;
		mMaxRefresh = maxRefresh;
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.dialog_set_speed, null);
		
		setView(layout);
		
		setTitle(R.string.dialog_set_speed_title);
		setIcon(R.drawable.ic_menu_flash_light);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		refreshControl = findViewById(R.id.bar_refresh_rate);
		// The maximum is set before the progress because a SeekBar clamps progress to its current
		// maximum, so an initial value above the default range would be cut.
		refreshControl.setMax(mMaxRefresh);
		refreshControl.setProgress(mInitialRefresh);
		
		// The listener is attached after setProgress, so the starting value is not echoed. Later
		// changes made in code are forwarded too, because fromUser is ignored.
		refreshControl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				((LedBeltActivity) mContext).setRefreshRate(progress);
			}
		
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}
		
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}
		});
	}
	
	/**
	 * Reads the live bar position. refreshControl is only assigned in onCreate, so the dialog must
	 * have been created first.
	 */
	public int getRefresh() {
		return refreshControl.getProgress();
	}
	
	public int getInitialRefresh() {
		return mInitialRefresh;
	}
	
	public int getMaxRefresh() {
		return mMaxRefresh;
	}
}
