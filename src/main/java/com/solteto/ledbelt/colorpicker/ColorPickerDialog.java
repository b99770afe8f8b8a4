/*
 * Wraps a ColorPickerView in an AlertDialog with a fixed title and icon, and seeds it with the
 * starting colour. The caller adds the buttons, and in their listeners reads either the colour the
 * sliders show now or the colour the dialog opened on.
 */
package com.solteto.ledbelt.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.solteto.ledbelt.R;

/**
 * Dialog around a {@link ColorPickerView}; the buttons are set by the caller, which reads the
 * picked colour with getColor.
 */
public class ColorPickerDialog extends AlertDialog {
	private int mInitialColor;

	private ColorPickerView mColorPicker;

	public ColorPickerDialog(Context context, int initialColor) {
		super(context);
		init(initialColor);
	}

	private void init(int initialColor) {
		mInitialColor = initialColor;
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout's root is cast straight to ColorPickerView. Seeding must come after
		// inflation, because the view finds its colour panels among its own children.
		mColorPicker = (ColorPickerView) inflater.inflate(R.layout.dialog_color_picker, null);
		mColorPicker.setInitialColor(initialColor);

		setView(mColorPicker);

		setTitle(R.string.dialog_set_color_title);
		setIcon(R.drawable.ic_menu_colorpicker_light);
	}

	public void setAlphaSliderVisible(boolean visible) {
		mColorPicker.setAlphaSliderVisible(visible);
	}

	public int getColor() {
		return mColorPicker.getColor();
	}

	public int getInitialColor() {
		return mInitialColor;
	}
}
