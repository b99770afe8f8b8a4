/*
 * Checks the full-flavour belt activity as a user meets it. It covers the start state and the
 * scrolling frames tick by tick, the menu shown and hidden by taps, and a restart by double tap.
 * It also covers relaying out the view, ending through the exit button with its refresh stopped,
 * and ending by long key press. Each expected frame comes from the base class's tick model,
 * checked against the drawn bitmap.
 */
package com.solteto.ledbelt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LedBeltActivityTest extends BeltTestBase {

    @Test
    public void startScrollsTheStartMessageInRedOnBlack() {
        assertEquals(Color.RED, belt.getColorDotOn());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(View.GONE, activity.findViewById(R.id.fullscreen_content_controls).getVisibility());
        assertEquals("the full app has no ads", View.GONE, activity.findViewById(R.id.adView).getVisibility());

        // The loop runs until the message has entered by more than the whole screen width, one 500
        // ms tick per frame.
        for (int ticks = 0; ticks <= cols(belt) + 3; ticks++) {
            assertArrayEquals("after " + ticks + " ticks", expectedDots(ticks), drawnDots(belt));
            idle(TICK_MILLIS);
        }
    }

    @Test
    public void singleTapTogglesTheMenuAndOneShownInTheFirstSecondHidesOnceByItself() {
        View menu = activity.findViewById(R.id.fullscreen_content_controls);
        tap();
        // The menu is checked 400 ms after the tap, and then again at one second, when it has
        // already hidden itself.
        idle(400);
        assertEquals(View.VISIBLE, menu.getVisibility());
        idle(600);
        assertEquals(View.GONE, menu.getVisibility());
        // Once it has hidden, no hide is left pending, so the menu shown by the next tap stays
        // until tapped again.
        assertFalse(activity.mHideHandler.hasCallbacks(activity.mHideRunnable));

        tap();
        idle(400);
        assertEquals(View.VISIBLE, menu.getVisibility());
        tap();
        idle(400);
        assertEquals(View.GONE, menu.getVisibility());
    }

    @Test
    public void theDotsFitTheViewTheBeltIsLaidOutIn() {
        int fullCols = cols(belt);
        // Half the height halves the dot radius, so about twice as many columns fit.
        belt.layout(0, 0, belt.getWidth(), belt.getHeight() / 2);
        idle(5 * TICK_MILLIS);
        // The message keeps its place, so it is as many ticks on as the view has more columns.
        assertArrayEquals(expectedDots(5 + cols(belt) - fullCols), drawnDots(belt));
    }

    @Test
    public void doubleTapRestartsTheMessage() {
        idle(10 * TICK_MILLIS);
        assertArrayEquals(expectedDots(10), drawnDots(belt));

        tap();
        // Two taps 100 ms apart count as a double tap. The frame resets to tick 0 at once, with no
        // clock advance.
        idle(100);
        tap();
        assertArrayEquals(expectedDots(0), drawnDots(belt));
        idle(TICK_MILLIS);
        assertArrayEquals(expectedDots(1), drawnDots(belt));
        assertEquals(View.GONE, activity.findViewById(R.id.fullscreen_content_controls).getVisibility());
    }

    @Test
    public void exitButtonEndsTheActivityAndItsRefresh() {
        activity.findViewById(R.id.btn_exit).performClick();
        assertTrue(activity.isFinishing());
        // Refresh callbacks are checked only after the activity has been through pause, stop and
        // destroy.
        controller.pause().stop().destroy();
        assertFalse(activity.mRefreshHandler.hasCallbacks(activity.mRefreshRunnable));
    }

    @Test
    public void onlyALongPressOfKey84EndsTheActivity() {
        // A long back press is not handled and leaves the activity running.
        assertFalse(activity.onKeyLongPress(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
        assertTrue(activity.onKeyLongPress(84, new KeyEvent(KeyEvent.ACTION_DOWN, 84)));
        assertTrue(activity.isFinishing());
    }
}
