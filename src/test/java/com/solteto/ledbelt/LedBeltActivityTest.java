package com.solteto.ledbelt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.solteto.ledbelt.dotmatrix.DotMatrix;
import com.solteto.ledbelt.dotmatrix.DotMatrixUtils;
import com.solteto.ledbelt.views.LedBeltView;

import java.time.Duration;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LedBeltActivityTest {
    /** The belt's first refresh delay. */
    static final int TICK_MILLIS = 500;
    static final int ROWS = 9;

    LedBeltActivity activity;
    LedBeltView belt;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(LedBeltActivity.class).setup().get();
        belt = activity.findViewById(R.id.led_belt_view);
    }

    static void idle(int millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    static int radius(View belt) {
        return belt.getResources().getDisplayMetrics().heightPixels / ROWS / 2;
    }

    static int cols(View belt) {
        return belt.getResources().getDisplayMetrics().widthPixels / (2 * radius(belt)) + 1;
    }

    /** Draws the belt as the screen would and reads the colour at each dot's centre. */
    static int[][] drawnDots(LedBeltView belt) {
        int radius = radius(belt);
        int cols = cols(belt);
        Bitmap bitmap = Bitmap.createBitmap(cols * 2 * radius, ROWS * 2 * radius, Bitmap.Config.ARGB_8888);
        belt.draw(new Canvas(bitmap));
        assertEquals("background", Color.BLACK, bitmap.getPixel(0, 0));
        int[][] dots = new int[ROWS][cols];
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < cols; col++) {
                dots[row][col] = bitmap.getPixel(radius + 2 * radius * col, radius + 2 * radius * row);
            }
        }
        return dots;
    }

    /** The dots of the message after the given number of ticks: it enters from the right, one row down. */
    static int[][] expectedDots(LedBeltView belt, String message, int ticks, int on) {
        DotMatrix msg = DotMatrixUtils.String2DotMatrix(message.toUpperCase(Locale.getDefault()), 1);
        int cols = cols(belt);
        int[][] dots = new int[ROWS][cols];
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < cols; col++) {
                int msgRow = row - 1, msgCol = col - cols + ticks;
                boolean lit = msgRow >= 0 && msgRow < msg.getRows() && msgCol >= 0 && msgCol < msg.getCols()
                        && msg.get()[msgRow][msgCol];
                dots[row][col] = lit ? on : belt.getColorDotOff();
            }
        }
        return dots;
    }

    static void touch(LedBeltActivity activity, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 100, 100, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    static void tap(LedBeltActivity activity) {
        touch(activity, MotionEvent.ACTION_DOWN);
        touch(activity, MotionEvent.ACTION_UP);
    }

    @Test
    public void startScrollsTheStartMessageInRedOnBlack() {
        String message = activity.getString(R.string.init_msg);
        assertEquals(Color.RED, belt.getColorDotOn());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(View.GONE, activity.findViewById(R.id.fullscreen_content_controls).getVisibility());

        for (int ticks = 0; ticks <= cols(belt) + 3; ticks++) {
            assertArrayEquals("after " + ticks + " ticks",
                    expectedDots(belt, message, ticks, Color.RED), drawnDots(belt));
            idle(TICK_MILLIS);
        }
    }

    @Test
    public void singleTapTogglesTheMenu() {
        View menu = activity.findViewById(R.id.fullscreen_content_controls);
        tap(activity);
        idle(400);
        assertEquals(View.VISIBLE, menu.getVisibility());
        tap(activity);
        idle(400);
        assertEquals(View.GONE, menu.getVisibility());
    }

    @Test
    public void doubleTapRestartsTheMessage() {
        String message = activity.getString(R.string.init_msg);
        for (int i = 0; i < 10; i++) {
            idle(TICK_MILLIS);
        }
        assertArrayEquals(expectedDots(belt, message, 10, Color.RED), drawnDots(belt));

        tap(activity);
        idle(100);
        tap(activity);
        assertArrayEquals(expectedDots(belt, message, 0, Color.RED), drawnDots(belt));
        idle(TICK_MILLIS);
        assertArrayEquals(expectedDots(belt, message, 1, Color.RED), drawnDots(belt));
        assertEquals(View.GONE, activity.findViewById(R.id.fullscreen_content_controls).getVisibility());
    }

    @Test
    public void exitButtonEndsTheActivity() {
        activity.findViewById(R.id.btn_exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyALongPressOfKey84EndsTheActivity() {
        assertFalse(activity.onKeyLongPress(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
        assertTrue(activity.onKeyLongPress(84, new KeyEvent(KeyEvent.ACTION_DOWN, 84)));
        assertTrue(activity.isFinishing());
    }
}
