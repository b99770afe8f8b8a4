package com.solteto.ledbelt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.solteto.ledbelt.colorpicker.ColorPickerView;

/**
 * Picks a colour for the caller: it opens on the extra "color" and returns the picked colour in
 * the extra "color" with RESULT_OK, or RESULT_CANCELED.
 */
public class ColorPickerActivity extends Activity implements View.OnClickListener {
	private ColorPickerView mColorPicker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_color_picker);

		mColorPicker = findViewById(R.id.color_picker_view);
		mColorPicker.setInitialColor(getIntent().getIntExtra("color", Color.BLACK));

		findViewById(R.id.ok_button).setOnClickListener(this);
		findViewById(R.id.cancel_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.ok_button) {
			setResult(RESULT_OK, new Intent().putExtra("color", mColorPicker.getColor()));
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
