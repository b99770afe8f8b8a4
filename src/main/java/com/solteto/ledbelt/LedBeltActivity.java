/*
 * Runs a full-screen scrolling LED message display. A runnable posted on a Handler scrolls the
 * LedBeltView by one step per tick and then reposts itself, waiting mAutoUpdateMillis between
 * ticks; the sign of mScrollStepCol sets the direction. Touches go through a
 * GestureDetectorCompat: a single tap toggles the controls panel, a double tap restarts the view,
 * and in the full version a horizontal drag changes the delay. The controls open dialogs for
 * message, color and speed, where OK applies the chosen value and Cancel reapplies the starting
 * one. The lite build, recognised by its package name, loads ads and shows a buy dialog instead of
 * the color, speed and reverse features.
 */
package com.solteto.ledbelt;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.GestureDetectorCompat;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.solteto.ledbelt.colorpicker.ColorPickerDialog;
import com.solteto.ledbelt.dialogs.BuyDialog;
import com.solteto.ledbelt.dialogs.SetMessageDialog;
import com.solteto.ledbelt.dialogs.SetSpeedDialog;
import com.solteto.ledbelt.views.LedBeltView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.crash.FirebaseCrash;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as its own surface callback and its own gesture and double-tap listener, so one object
 * receives every input event; the surface callbacks only log.
 */
public class LedBeltActivity extends Activity implements SurfaceHolder.Callback, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener{
    /**
     * Whether the menu is toggled by a single tap.
     */
    private static final boolean TOGGLE_MENU_ON_CLICK = true;

    private static final boolean DBG_SET_FULL_VERSION = false;
    private static final String DBG_TAG = LedBeltActivity.class.getSimpleName();

    /**
     * Delay used when scheduling the menu hide runnable.
     */
    private static final int AUTO_HIDE_MENU_DELAY_MILLIS = 1000;

    /**
     * Bounds for the tick delay: at 0 ticks are posted with no wait, and the maximum of 3000 is
     * the value at which setRefreshRate stops the loop and onScroll flips the direction.
     */
    private final static int MIN_AUTO_UPDATE_MILLIS = 0;
    private final static int MAX_AUTO_UPDATE_MILLIS = 3000;
    /**
     * Converts drag distance in pixels into milliseconds of delay: a drag of 5 pixels changes the
     * delay by 50 ms.
     */
    private static final int SCROLL_MULTIPLIER = 10;
    /**
     * Refers to this activity; the dialog listeners cast it back to LedBeltActivity to call its
     * setters.
     */
    final Context context = this;
    private static final String DBG_GESTURE_TAG = "Gestures";
    /**
     * The instance of the {@link GestureDetectorCompat} to handle touch events.
     */
    private GestureDetectorCompat mDetector;
    private LedBeltView mLedBeltView;
    private View mControlsView;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    /**
     * Milliseconds between scroll steps. The refresh runnable reads it each time it reposts, so a
     * new value takes effect from the next tick without restarting the loop.
     */
    private int mAutoUpdateMillis = 500;
    /**
     * Columns moved per tick. reverseScrollDirection only negates it, so it stays at 1 or -1, and
     * its sign is the scroll direction.
     */
    private int mScrollStepCol = 1;


    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Case-insensitive substring test on the package name: any package containing "lite" in any
     * letter case counts as lite. It is re-evaluated on every gesture and button press rather than
     * cached.
     */
    public boolean isLite() {
        String fullpkg = getPackageName();
        // The lite version is told apart by its package name
        String buyPkg = fullpkg.toLowerCase(Locale.getDefault());

        boolean myIsLite = false;
        if (buyPkg.contains("lite")) {
            myIsLite = true;
        }
        return myIsLite;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_led_belt);

        mControlsView = findViewById(R.id.fullscreen_content_controls);
        mLedBeltView = findViewById(R.id.led_belt_view);

        // TOGGLE_MENU_ON_CLICK is the constant true, so the controls start hidden and appear only
        // after a single tap.
        if (TOGGLE_MENU_ON_CLICK) {
            hideMenu();
        } else {
            showMenu();
        }

        // Instantiate the gesture detector with the
        // application context and an implementation of
        // GestureDetector.OnGestureListener
        mDetector = new GestureDetectorCompat(this,this);
        // Set the gesture detector as the double tap
        // listener.
        mDetector.setOnDoubleTapListener(this);


        // The surface holder registers this activity for surface events, which are only logged
        // here.
        surfaceView = findViewById(R.id.surface_view);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // Keeps the screen on while the window is shown, so the scrolling message is not cut off
        // by the device going to sleep.
        disablePhoneSleep();


        // The lite build initialises the ads SDK and requests a banner for the layout's ad view;
        // the full build destroys that view instead.
        if (isLite()) {
            MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else {
            AdView mAdView = findViewById(R.id.adView);
            mAdView.destroy();
        }

        // Schedules the first tick after the initial 500 ms; from then on the runnable keeps
        // itself going.
        startScreenRefresh(mAutoUpdateMillis);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Queues a hide one second after creation and cancels any earlier pending hide.
        delayedMenuHide(AUTO_HIDE_MENU_DELAY_MILLIS);

        // The starting message comes from resources and is set after onCreate has finished wiring
        // the views.
        String startMessageString = getResources().getString(R.string.init_msg);
        mLedBeltView.setMessage(startMessageString);
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseCrash.logcat(Log.INFO, DBG_TAG, "onResume");
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        FirebaseCrash.logcat(Log.INFO, DBG_TAG, "onPostResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        FirebaseCrash.logcat(Log.INFO, DBG_TAG, "onPause");
    }

    /**
     * Cancels the pending tick so the self-reposting runnable stops running once the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopScreenRefresh();
    }

    /**
     * A long press of the search key closes the activity; any other key returns false, so default
     * handling goes on.
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {

        boolean isKeyLongPressHandled = false;

        final int EXIT_KEYCODE = KeyEvent.KEYCODE_SEARCH;
        switch (keyCode) {
            case EXIT_KEYCODE:
                finish();
                isKeyLongPressHandled = true;
                break;

            default:
                isKeyLongPressHandled = false;
        }

        return isKeyLongPressHandled;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        FirebaseCrash.logcat(Log.INFO, DBG_TAG, "surfaceChanged");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        FirebaseCrash.logcat(Log.INFO, DBG_TAG, "surfaceCreated");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        FirebaseCrash.logcat(Log.INFO, DBG_TAG, "surfaceDestroyed");
    }

    /**
     * Feeds every touch to the detector, which drives the gesture callbacks below; the detector's
     * own result is ignored and the superclass result is returned.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event){
        this.mDetector.onTouchEvent(event);
        // Be sure to call the superclass implementation
        return super.onTouchEvent(event);
    }


    @Override
    public boolean onDown(MotionEvent event) {
        FirebaseCrash.logcat(Log.INFO, DBG_GESTURE_TAG,"onDown: " + event.toString());
        return true;
    }

    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2,
                           float velocityX, float velocityY) {
        FirebaseCrash.logcat(Log.INFO, DBG_GESTURE_TAG,"onFling: " + event1.toString()+event2.toString());
        return true;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        FirebaseCrash.logcat(Log.INFO, DBG_GESTURE_TAG,"onLongPress: " + event.toString());
    }

    /**
     * Only mostly-horizontal drags (|distanceX| > |distanceY|) change the delay, and the sign of
     * the step decides whether the drag shortens or lengthens it. The compound assignment
     * truncates the float result to int: with a delay of 500, step +1 and distanceX 2.35, 500 -
     * 23.5 gives 476. The result is clamped to 0..3000, and overshooting the top also reverses the
     * direction.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        FirebaseCrash.logcat(Log.INFO, DBG_GESTURE_TAG,
                "onScroll ("+distanceX+", "+distanceY+"): " + e1.toString()+e2.toString());

        // Take all gestures out if lite version
        if (!isLite()) {
            int lastAutoUpdateMillis = mAutoUpdateMillis;
            if ((mScrollStepCol > 0) && (Math.abs(distanceX) > Math.abs(distanceY))) {
                mAutoUpdateMillis -= distanceX * SCROLL_MULTIPLIER;
            }
            if ((mScrollStepCol < 0) && (Math.abs(distanceX) > Math.abs(distanceY))) {
                mAutoUpdateMillis += distanceX * SCROLL_MULTIPLIER;
            }
            // check range
            if (mAutoUpdateMillis < MIN_AUTO_UPDATE_MILLIS) {
                mAutoUpdateMillis = MIN_AUTO_UPDATE_MILLIS;
            }
            if (mAutoUpdateMillis > MAX_AUTO_UPDATE_MILLIS) {
                mAutoUpdateMillis = MAX_AUTO_UPDATE_MILLIS;
                // reverse scroll direction
                reverseScrollDirection();
            }
            // restart if it was stopped
            if ((lastAutoUpdateMillis == MAX_AUTO_UPDATE_MILLIS) &&
                    (mAutoUpdateMillis < MAX_AUTO_UPDATE_MILLIS)) {
                startScreenRefresh(mAutoUpdateMillis);
            }
        }

        FirebaseCrash.logcat(Log.DEBUG, DBG_GESTURE_TAG,
                "mAutoUpdateMillis: " + mAutoUpdateMillis);
        return true;
    }

    @Override
    public void onShowPress(MotionEvent event) {
        FirebaseCrash.logcat(Log.INFO, DBG_GESTURE_TAG,"onShowPress: " + event.toString());
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        FirebaseCrash.logcat(Log.INFO, DBG_GESTURE_TAG,"onSingleTapUp: " + event.toString());
        return true;
    }

    /**
     * A double tap restarts the message on the view.
     */
    @Override
    public boolean onDoubleTap(MotionEvent event) {
        FirebaseCrash.logcat(Log.INFO, DBG_GESTURE_TAG,"onDoubleTap: " + event.toString());
        shakeStartOver();
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        FirebaseCrash.logcat(Log.INFO, DBG_GESTURE_TAG,"onDoubleTapEvent: " + event.toString());
        return true;
    }

    /**
     * The detector fires this only after it has ruled out a double tap, so a double tap does not
     * also toggle the controls.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        FirebaseCrash.logcat(Log.INFO, DBG_GESTURE_TAG,"onSingleTapConfirmed: " + event.toString());
        toggleMenu();
        return true;
    }

    public void shakeStartOver() {
        mLedBeltView.restart();
    }

    public void showMenu() {
        // Show the menu controls
        mControlsView.setVisibility(View.VISIBLE);
    }

    public void hideMenu() {
        // Hide the menu controls
        mControlsView.setVisibility(View.GONE);
    }

    /**
     * Created in a field initializer, so it is bound to the looper of the thread that constructs
     * the activity, which is the one that also touches the controls view.
     */
    Handler mHideHandler = new Handler();
    Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hideMenu();
        }
    };

    /**
     * Schedules mHideRunnable in [delay] milliseconds, canceling any
     * previously scheduled calls.
     */
    private void delayedMenuHide(int delayMillis) {
        mHideHandler.removeCallbacks(mHideRunnable);
        mHideHandler.postDelayed(mHideRunnable, delayMillis);
    }

    public void toggleMenu() {
        if (isMenuVisible()) {
            hideMenu();
        } else {
            showMenu();
        }
    }

    public boolean isMenuVisible() {
        return mControlsView.getVisibility() == View.VISIBLE;
    }


    /**
     * The dialog starts with the current message. OK applies the text of edit_msg, while Cancel
     * reapplies the message the dialog opened with and then dismisses it.
     */
    public void onSetMessageClick(View view){
        final SetMessageDialog dialog = new SetMessageDialog(context, mLedBeltView.getMessage());
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getText(R.string.btn_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                EditText editMsg = ((SetMessageDialog) dialog).findViewById(R.id.edit_msg);
                String msg = editMsg.getText().toString();

                ((LedBeltActivity) context).setMessage(msg);
            }
        });

        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getText(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                ((LedBeltActivity) context).setMessage(((SetMessageDialog) dialog).getInitialMsg());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Color picking is full-version only. The picker opens on the current lit-dot color with alpha
     * hidden; OK applies the picked color and Cancel restores the starting color.
     */
    public void onSetColorClick(View view) {
        if (isLite()) {
            displayBuyAlert();

        } else {

            final ColorPickerDialog colorDialog = new ColorPickerDialog(this, mLedBeltView.getColorDotOn());
            colorDialog.setAlphaSliderVisible(false);

            colorDialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getText(R.string.btn_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    int color = ((ColorPickerDialog) dialog).getColor();
                    ((LedBeltActivity) context).setColor(color);
                }
            });

            colorDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getText(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    int color = ((ColorPickerDialog) dialog).getInitialColor();
                    ((LedBeltActivity) context).setColor(color);
                    dialog.dismiss();
                }
            });
            colorDialog.show();
        }

    }
    public void onSetSpeedClick(View view) {
        if (isLite()) {
            displayBuyAlert();

        } else {

            // The speed dialog gets the current delay and the maximum as its bound; OK applies the
            // dialog's value through setRefreshRate, and Cancel reapplies the value it started
            // with.
            final SetSpeedDialog dialog = new SetSpeedDialog(context, mAutoUpdateMillis, MAX_AUTO_UPDATE_MILLIS);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getText(R.string.btn_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    int refreshRate = ((SetSpeedDialog) dialog).getRefresh();
                    ((LedBeltActivity) context).setRefreshRate(refreshRate);
                }
            });

            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getText(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    int refreshRate = ((SetSpeedDialog) dialog).getInitialRefresh();
                    ((LedBeltActivity) context).setRefreshRate(refreshRate);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

    }

    public void onReverseClick(View view){
        if (isLite()) {
            displayBuyAlert();

        } else {
            reverseScrollDirection();
        }
    }

    public void onExitClick(View view){
        finish();
    }

    public void setMessage(String message){
        mLedBeltView.setMessage(message);
        mLedBeltView.refresh();
    }

    public void setColor(int color){
        mLedBeltView.setColorDotOn(color);
        mLedBeltView.refresh();
    }

    /**
     * Compares with the old delay before assigning it. For example, old 3000 and new 800 restarts
     * the loop at 800, while new 3000 stops it. Any other value is picked up by the running loop
     * on its next repost.
     */
    public void setRefreshRate(int milliseconds){
        // restart if it was stopped
        if ((mAutoUpdateMillis == MAX_AUTO_UPDATE_MILLIS) &&
                (milliseconds < MAX_AUTO_UPDATE_MILLIS)) {
            startScreenRefresh(milliseconds);
        }
        // stop at the maximum
        if (milliseconds == MAX_AUTO_UPDATE_MILLIS) {
            stopScreenRefresh();
        }

        mAutoUpdateMillis = milliseconds;
    }

    /**
     * Negation keeps the step at 1 or -1; it is called from the reverse button and when onScroll
     * overshoots the maximum delay.
     */
    public void reverseScrollDirection() {
        mScrollStepCol = -mScrollStepCol;
    }

    Handler mRefreshHandler = new Handler();
    /**
     * Each tick scrolls the view by mScrollStepCol columns, asks for a redraw through
     * postInvalidate, and schedules the next tick with the current delay.
     */
    Runnable mRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            mLedBeltView.scroll(0, mScrollStepCol);
            mLedBeltView.postInvalidate();
            mRefreshHandler.postDelayed(mRefreshRunnable, mAutoUpdateMillis);
        }
    };

    /**
     * Removing any pending tick first keeps exactly one tick queued, so repeated starts do not
     * stack up and speed the scroll.
     */
    private void startScreenRefresh(int millisec) {
        mRefreshHandler.removeCallbacks(mRefreshRunnable);
        mRefreshHandler.postDelayed(mRefreshRunnable, millisec);
    }

    /**
     * Removes the queued tick; since each tick queues the next, this ends the loop until
     * startScreenRefresh is called again.
     */
    private void stopScreenRefresh() {
        mRefreshHandler.removeCallbacks(mRefreshRunnable);
    }

    private void disablePhoneSleep() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Shown in place of full-version features. OK calls the dialog's goPlayStore, and Cancel only
     * dismisses the dialog.
     */
    private void displayBuyAlert() {

        final BuyDialog dialog = new BuyDialog(context);

        Map<String, String> menuClickedParams0 = new HashMap<String,String>();
        menuClickedParams0.put("Type", "Buy Dialog");

                dialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getText(R.string.btn_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        ((BuyDialog) dialog).goPlayStore();

                    Map<String, String> menuClickedParams = new HashMap<String,String>();
                    menuClickedParams.put("Type", "Play Store");
                    }
                });
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getText(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
}
