/*
 * Shows an edit dialog preloaded with a message and sends every text change straight to the owning
 * activity, so the belt updates while the user types. The constructor inflates the layout and sets
 * the title and icon; onCreate then finds the text field, fills it and attaches the watcher.
 */
package com.solteto.ledbelt.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.solteto.ledbelt.LedBeltActivity;
import com.solteto.ledbelt.R;

public class SetMessageDialog extends AlertDialog {
	private Context mContext;
	private String  mInitialMsg;
	
	private EditText editMsg;

	public SetMessageDialog(Context context, String initialMsg) {
		super(context);
		init(context, initialMsg);
	}
	
	private void init(Context context, String initialMsg) {
		mContext = context;
		mInitialMsg = initialMsg;
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.dialog_set_text, null);
		
		setView(layout);
		
		setTitle(R.string.dialog_set_msg_title);
		setIcon(R.drawable.ic_menu_edit_light);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The text is set before the watcher is attached, so the initial message is not sent back
		// to the activity.
		editMsg = findViewById(R.id.edit_msg);		
		editMsg.setText(mInitialMsg);
		
		editMsg.addTextChangedListener(new TextWatcher() {			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			// The context must be a LedBeltActivity, or this cast throws on the first edit.
			@Override
			public void afterTextChanged(Editable s) {
				((LedBeltActivity) mContext).setMessage(s.toString());
			}
		});		
	}
	
	/**
	 * Returns the constructor's value, not the text now in the field.
	 */
	public String getInitialMsg() {
		return mInitialMsg;
	}
}
