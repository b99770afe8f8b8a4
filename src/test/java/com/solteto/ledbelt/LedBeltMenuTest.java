/*
 * Checks the full flavour's menu dialogs and drag gestures against the belt. The message and speed
 * dialogs apply each edit at once, keep it on OK and restore the old value on Cancel. The reverse
 * button flips the scroll direction. Horizontal drags step the refresh delay, stop at the slowest
 * delay, and flip the direction when pushed past it. The current delay is read back by opening the
 * speed dialog.
 */
package com.solteto.ledbelt;

import static com.solteto.ledbelt.dotmatrix.DotMatrixUtils.String2DotMatrix;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.SeekBar;

import com.solteto.ledbelt.dialogs.SetMessageDialog;
import com.solteto.ledbelt.dialogs.SetSpeedDialog;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The full flavour's menu: message, speed, reverse, and dragging to change the speed. */
@RunWith(RobolectricTestRunner.class)
public class LedBeltMenuTest extends BeltTestBase {

    AlertDialog openDialog(int button) {
        activity.findViewById(button).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The delay that the speed dialog opens at; the dialog is closed without a button. */
    int currentDelay() {
        AlertDialog dialog = openDialog(R.id.btn_speed);
        int delay = ((SeekBar) dialog.findViewById(R.id.bar_refresh_rate)).getProgress();
        dialog.dismiss();
        return delay;
    }

    @Test
    public void messageDialogShowsEachEditAtOnceOkKeepsItAndCancelRestores() {
        idle(8 * TICK_MILLIS);
        AlertDialog dialog = openDialog(R.id.btn_msg);
        assertEquals(SetMessageDialog.class, dialog.getClass());
        EditText edit = dialog.findViewById(R.id.edit_msg);
        // Appending shows that the field opens on the current message. The belt stores it in upper
        // case.
        edit.append("!");
        assertEquals("the field opens on the message", message.toUpperCase(Locale.getDefault()) + "!", belt.getMessage());
        edit.setText("hi, you");
        assertArrayEquals(expectedDots(belt, "hi, you", 8, Color.RED), drawnDots(belt));
        edit.setText("ok");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertEquals("OK", belt.getMessage());
        assertArrayEquals(expectedDots(belt, "ok", 8, Color.RED), drawnDots(belt));

        dialog = openDialog(R.id.btn_msg);
        ((EditText) dialog.findViewById(R.id.edit_msg)).setText("no");
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("OK", belt.getMessage());
    }

    @Test
    public void speedDialogAppliesEachMoveStopsAtTheMaximumAndCancelRestores() {
        idle(8 * TICK_MILLIS);
        AlertDialog dialog = openDialog(R.id.btn_speed);
        assertEquals(SetSpeedDialog.class, dialog.getClass());
        SeekBar bar = dialog.findViewById(R.id.bar_refresh_rate);
        assertEquals(3000, bar.getMax());
        assertEquals(500, bar.getProgress());

        // The tick already due at 500 ms still fires, giving tick 9. The next one comes 1000 ms
        // later, so the frame stays at 9 after another 500 ms and reaches 10 only after a further
        // 500 ms.
        bar.setProgress(1000);
        idle(TICK_MILLIS);
        assertArrayEquals("a tick already due still comes", expectedDots(9), drawnDots(belt));
        idle(TICK_MILLIS);
        assertArrayEquals(expectedDots(9), drawnDots(belt));
        idle(TICK_MILLIS);
        assertArrayEquals(expectedDots(10), drawnDots(belt));

        // A delay of 3000, the bar's maximum, stops the belt. Ten seconds pass with no tick.
        bar.setProgress(3000);
        idle(10000);
        assertArrayEquals("stopped", expectedDots(10), drawnDots(belt));
        // Setting 200 restarts it, and one tick follows 200 ms later.
        bar.setProgress(200);
        idle(200);
        assertArrayEquals("restarted", expectedDots(11), drawnDots(belt));

        bar.setProgress(3000);
        // Cancel brings back the 500 ms delay the dialog opened with, so one tick follows after
        // 500 ms.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(500, currentDelay());
        idle(TICK_MILLIS);
        assertArrayEquals(expectedDots(12), drawnDots(belt));
    }

    @Test
    public void aDragRestartsABeltStoppedAtTheMaximum() {
        AlertDialog dialog = openDialog(R.id.btn_speed);
        ((SeekBar) dialog.findViewById(R.id.bar_refresh_rate)).setProgress(3000);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        idle(10000);
        assertArrayEquals("stopped", expectedDots(0), drawnDots(belt));
        // Dragging left by 20 px takes 200 ms off the stopped 3000, which leaves 2800. So one tick
        // comes after 2800 ms.
        drag(200, 100, 180, 100);
        idle(2800);
        assertArrayEquals(expectedDots(1), drawnDots(belt));
    }

    /**
     * Eight ticks forward, then two back gives 6, and one forward again gives 7.
     */
    @Test
    public void reverseFlipsTheScrollDirection() {
        idle(8 * TICK_MILLIS);
        activity.findViewById(R.id.btn_reverse).performClick();
        idle(2 * TICK_MILLIS);
        assertArrayEquals(expectedDots(6), drawnDots(belt));
        activity.findViewById(R.id.btn_reverse).performClick();
        idle(TICK_MILLIS);
        assertArrayEquals(expectedDots(7), drawnDots(belt));
    }

    @Test
    public void horizontalDragChangesTheDelayAndPastTheSlowestFlipsTheDirection() {
        // The expected delays move 10 ms per pixel of horizontal drag. For example, −20 px changes
        // 500 to 300, +60 px changes 300 to 900, and −100 px would give −100 but is clamped to 0.
        drag(200, 100, 180, 100);
        assertEquals(300, currentDelay());
        drag(200, 100, 200, 140);
        assertEquals("a vertical drag changes nothing", 300, currentDelay());
        drag(200, 100, 260, 100);
        assertEquals(900, currentDelay());
        drag(100, 100, 0, 100);
        assertEquals("clamped at the fastest", 0, currentDelay());

        // +310 px from 0 would give 3100, past the slowest 3000. So the delay stays at 3000 and
        // the scroll direction flips.
        drag(0, 100, 310, 110);
        assertEquals(3000, currentDelay());
        idle(TICK_MILLIS + 3000);
        // The direction is flipped: the message wraps to its end and scrolls back, a tick each 3 s.
        int ticks = String2DotMatrix(message.toUpperCase(Locale.getDefault()), 1).getCols() + cols(belt) - 3;
        assertArrayEquals(expectedDots(ticks), drawnDots(belt));
    }
}
