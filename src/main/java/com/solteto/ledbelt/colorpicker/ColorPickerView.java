/*
 * Shows an ARGB colour as four 0–255 sliders stacked above whatever children the layout adds. It
 * keeps a colour panel matching the sliders as they move. The caller seeds it once with
 * setInitialColor, which also starts the live updates, and reads the result with getColor.
 */
package com.solteto.ledbelt.colorpicker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.solteto.ledbelt.R;

/**
 * Picks an ARGB colour with one slider per channel. Its old_color_panel child shows the colour it
 * opened on and its new_color_panel child the colour picked so far.
 */
public class ColorPickerView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
	/**
	 * Each constant is both an index into mSliders and a child position. The constructor adds the
	 * sliders before the layout's own children, so they are children 0 to 3.
	 */
	private static final int ALPHA = 0, RED = 1, GREEN = 2, BLUE = 3;
	private static final int[] SLIDER_COLORS = {Color.GRAY, Color.RED, Color.GREEN, Color.BLUE};

	private final SeekBar[] mSliders = new SeekBar[SLIDER_COLORS.length];

	public ColorPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		for (int i = 0; i < mSliders.length; i++) {
			mSliders[i] = new SeekBar(context);
			mSliders[i].setMax(255);
			mSliders[i].setProgressTintList(ColorStateList.valueOf(SLIDER_COLORS[i]));
			mSliders[i].setThumbTintList(ColorStateList.valueOf(SLIDER_COLORS[i]));
			addView(mSliders[i]);
		}
	}

	public void setInitialColor(int color) {
		findViewById(R.id.old_color_panel).setBackgroundColor(color);
		mSliders[ALPHA].setProgress(Color.alpha(color));
		mSliders[RED].setProgress(Color.red(color));
		mSliders[GREEN].setProgress(Color.green(color));
		mSliders[BLUE].setProgress(Color.blue(color));
		// Listeners are attached only after all four sliders are set, so seeding redraws the
		// new-colour panel once instead of four times. Before this call, slider moves do not
		// update the panel.
		for (SeekBar slider : mSliders) {
			slider.setOnSeekBarChangeListener(this);
		}
		showNewColor();
	}

	/**
	 * Without the alpha slider the picked colour is opaque.
	 */
	public void setAlphaSliderVisible(boolean visible) {
		mSliders[ALPHA].setVisibility(visible ? VISIBLE : GONE);
		showNewColor();
	}

	public int getColor() {
		// Only a VISIBLE alpha slider counts. With it GONE the colour is forced opaque. For
		// example, alpha progress 0, red 255, green 255 and blue 0 give 0xFFFFFF00, not
		// 0x00FFFF00.
		int alpha = mSliders[ALPHA].getVisibility() == VISIBLE ? mSliders[ALPHA].getProgress() : 255;
		return Color.argb(alpha, mSliders[RED].getProgress(), mSliders[GREEN].getProgress(),
				mSliders[BLUE].getProgress());
	}

	private void showNewColor() {
		findViewById(R.id.new_color_panel).setBackgroundColor(getColor());
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		showNewColor();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}
}
