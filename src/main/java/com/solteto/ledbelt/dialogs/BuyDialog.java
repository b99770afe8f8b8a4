package com.solteto.ledbelt.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.solteto.ledbelt.R;

/**
 * Prompt shown by the lite app for a paid feature; the caller's OK button sends the user to the
 * full app's store page with goPlayStore.
 */
public class BuyDialog extends AlertDialog {
	private static final String FULL_APP_STORE_URI = "market://details?id=com.solteto.ledbelt";

	private Context mContext;

	public BuyDialog(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.dialog_buy, null);

		setView(layout);

		setTitle(R.string.dialog_buy_title);
	}

	public void goPlayStore() {
		mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(FULL_APP_STORE_URI)));
	}
}
