/*
 * Draws a scrolling LED-style sign on an Android view as a grid of round dots, nine rows high,
 * sized to fit the view's height. `init()` and size changes recompute the dot radius and column
 * count, then create or resize the shared `DotMatrixScreen`. They also reload the upper-cased
 * message and reset its start coordinates. `scroll()` steps the message on that screen, and
 * `onDraw` paints every dot in the on or off color. `scroll()` relies on `init()` having created
 * the screen first.
 */
package com.solteto.ledbelt.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.solteto.ledbelt.dotmatrix.DotMatrixScreen;
import com.solteto.ledbelt.dotmatrix.DotMatrixUtils;

import java.util.Locale;

public class LedBeltView extends View {
	protected static final int SCROLL_LEFT = 0;
	protected static final int SCROLL_RIGHT = 1;

	protected int mScrollType = SCROLL_LEFT;
	
	protected String mMsg = "";
	
	private int mColorBackground = Color.BLACK;
	private int mColorDotOff = 0xff111111; // Dark gray
	private int mColorDotOn = Color.RED;
	
	protected static final int NUM_V_DOTS = 9;
	
	private int mHeight;
	private int mWidth;
	private int mDotRadius;
	private Paint mPaintDot;
	
	private DotMatrixScreen mDotMatrixScreen;
	
	public LedBeltView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/*
	 * 	Setters and getters
	 */
	public void setColorDotOn(int color) {
		mColorDotOn = color;
	}
	
	public int getColorDotOn() {
		return mColorDotOn;
	}
	
	public void setColorDotOff(int color) {
		mColorDotOff = color;
	}
	
	public int getColorDotOff() {
		return mColorDotOff;
	}
	
	public void setMessage(String msg) {
		// The new text reaches the dot matrix only when `calculateMeasures` next runs, through
		// `refresh`, `restart` or a size change.
		mMsg = msg.toUpperCase(Locale.getDefault());
	}
	
	public String getMessage() {
		return mMsg;
	}
	
	/*
	 * Constructors, initializers and refresh methods
	 */
	public LedBeltView(Context context) {
		this(context, null);
	}
	
	public LedBeltView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public void init() {
		DotMatrixUtils.initDotMatrixCharTable();
		setBackgroundColor(mColorBackground);
		mPaintDot = new Paint();
		calculateMeasures();
	}
	
	public void refresh() {
		init();
	}
	
	/**
	 * Starts the message over from its initial coordinates, with new cursors.
	 */
	public void restart() {
		// With the screen cleared, `calculateMeasures` builds a new `DotMatrixScreen` instead of
		// resizing the old one, which discards the previous scroll position.
		mDotMatrixScreen = null;
		init();
	}
	
	public void scroll(int yStep, int xStep) {
		int scrollType = mScrollType;
		
		// A positive `xStep` selects leftward scrolling and a negative one rightward, while zero
		// keeps the current direction. On a change of direction, the start coordinates are reset
		// before stepping.
		if(xStep > 0) {
			scrollType = SCROLL_LEFT;
		}
		if(xStep < 0) {
			scrollType = SCROLL_RIGHT;
		}
		
		if(mScrollType != scrollType) {
			mScrollType = scrollType;
			setInitCoordinates();
		} else {
			mScrollType = scrollType;
		}
		
		mDotMatrixScreen.scrollMsg(yStep, xStep);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// Iterate through the dot matrix image and paint the dots
		mPaintDot.setColor(mColorDotOff);
		// The color set just above is replaced for each dot inside `drawDotMatrixScreen`.
		drawDotMatrixScreen(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The spec mode is ignored, so the view takes whatever size its parent offers.
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
		calculateMeasures();
	}
	
	/*
	 * Calculations
	 */
	protected void calculateMeasures() {
		// Use the view's size, or the device screen dimension until the view is laid out
		mHeight = getHeight() > 0 ? getHeight() : getContext().getResources().getDisplayMetrics().heightPixels;
		mWidth = getWidth() > 0 ? getWidth() : getContext().getResources().getDisplayMetrics().widthPixels;
		
		// Calculate the dot radius
		mDotRadius = (mHeight / NUM_V_DOTS) / 2;
		
		int rows = NUM_V_DOTS;
		// The integer division runs before `ceil`, so `ceil` changes nothing. A width of 1080 with
		// radius 50 gives 1080 / 100 = 10, plus one extra column for the partly visible dot at the
		// edge, making 11.
		int cols = (int) Math.ceil(mWidth / (mDotRadius * 2)) + 1;
		if (mDotMatrixScreen == null) {
			mDotMatrixScreen = new DotMatrixScreen(rows, cols);
		} else {
			mDotMatrixScreen.resize(rows, cols);
		}
		
		Log.d("LedBeltView", "Screen: " + rows + "x" + cols);
		
		// The message and start coordinates must be set before `refreshScreen` so the rebuilt
		// screen shows the current text.
		mDotMatrixScreen.reset();
		
		mDotMatrixScreen.setMessage(mMsg, 1);
		setInitCoordinates();
		mDotMatrixScreen.refreshScreen();
	}
	
	protected void setInitCoordinates() {
		switch(mScrollType) {
		case SCROLL_LEFT:
			mDotMatrixScreen.setInitCoordinates(1, 0, 0, -mDotMatrixScreen.getCols());
			break;
		case SCROLL_RIGHT:
			mDotMatrixScreen.setInitCoordinates(1, 0, 0, mDotMatrixScreen.getMessageMatrix().getCols() - 1);
			break;
		}
	}
	
	/*
	 * Helpers
	 */
	protected void drawDotMatrixScreen(Canvas canvas) {
		// `getPoint` takes the row first, then the column. Dot centers sit one diameter apart
		// starting one radius in, so with radius 50 the center of column 2 is at x = 50 + 200 =
		// 250.
		for (int i = 0; i < mDotMatrixScreen.getCols(); i++) {
			for (int j = 0; j < mDotMatrixScreen.getRows(); j++) {
				
				// Choose the color according to the contents of the dot
				mPaintDot.setColor(mDotMatrixScreen.getPoint(j, i) ? mColorDotOn : mColorDotOff);
				
				// Offset each dot's center by one radius plus its diameter
				// multiplied by the iteration
				canvas.drawCircle(mDotRadius + mDotRadius * i * 2, mDotRadius + mDotRadius * j * 2, mDotRadius, mPaintDot);
			}
		}
	}
}
