// Stand-in for the mobile ads service's banner view: no ad network is reached. loadAd shows a
// plain placeholder banner in the view's place, and destroy takes the view off the screen.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.YELLOW);
		setVisibility(VISIBLE);
	}

	public void destroy() {
		setVisibility(GONE);
	}
}
