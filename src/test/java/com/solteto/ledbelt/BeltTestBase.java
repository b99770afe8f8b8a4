/*
 * Builds and starts the belt activity afresh before each test, and gives the subclasses shared
 * helpers. Some helpers work out the dot grid from the belt view's size, draw the view into a
 * bitmap and sample each dot's centre. Others build the grid the scrolling message should show
 * after a given number of ticks. Tests compare the two grids, advance the main looper clock to
 * make ticks happen, and send taps, drags and dialog button presses through the activity.
 */
package com.solteto.ledbelt;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.solteto.ledbelt.dotmatrix.DotMatrix;
import com.solteto.ledbelt.dotmatrix.DotMatrixUtils;
import com.solteto.ledbelt.views.LedBeltView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Starts the belt for each test, and reads and drives it as a user would. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class BeltTestBase {
    /** The belt's first refresh delay. */
    static final int TICK_MILLIS = 500;
    /**
     * A 7-row glyph shifted down one row fills rows 1 to 7 of these 9.
     */
    static final int ROWS = 9;

    ActivityController<LedBeltActivity> controller;
    LedBeltActivity activity;
    LedBeltView belt;
    String message;

    @Before
    public void startBelt() {
        controller = Robolectric.buildActivity(LedBeltActivity.class).setup();
        activity = controller.get();
        belt = activity.findViewById(R.id.led_belt_view);
        message = activity.getString(R.string.init_msg);
    }

    /**
     * Advances the paused main looper's clock and runs every task that becomes due. With 0 it runs
     * only tasks already due.
     */
    static void idle(int millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    static int radius(View belt) {
        return belt.getHeight() / ROWS / 2;
    }

    /**
     * Counts one column more than fit whole. For example, a width of 400 with radius 10 gives 400
     * / 20 + 1 = 21, so a column cut by the right edge is included.
     */
    static int cols(View belt) {
        return belt.getWidth() / (2 * radius(belt)) + 1;
    }

    /** Draws the belt as the screen would and reads the colour at each dot's centre. */
    static int[][] drawnDots(LedBeltView belt) {
        int radius = radius(belt);
        int cols = cols(belt);
        // The bitmap is cols * 2 * radius wide, which can be wider than the view, so the last
        // column's centre always lies inside it.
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
                // At tick t the message's first column sits at screen column cols - t. For
                // example, with 21 columns and 3 ticks, screen column 18 shows message column 0.
                // Row 0 and any row below the glyph stay off.
                int msgRow = row - 1, msgCol = col - cols + ticks;
                boolean lit = msgRow >= 0 && msgRow < msg.getRows() && msgCol >= 0 && msgCol < msg.getCols()
                        && msg.get()[msgRow][msgCol];
                dots[row][col] = lit ? on : belt.getColorDotOff();
            }
        }
        return dots;
    }

    int[][] expectedDots(int ticks) {
        return expectedDots(belt, message, ticks, Color.RED);
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and the meta state is 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Down and up are sent back to back with no clock advance between them.
     */
    void tap() {
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_UP, 100, 100);
    }

    /**
     * A single move event carries the whole distance, so the listener sees one jump from start to
     * end.
     */
    void drag(float fromX, float fromY, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    /** Presses a dialog button; its listener runs on the main looper. */
    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle(0);
    }
}
