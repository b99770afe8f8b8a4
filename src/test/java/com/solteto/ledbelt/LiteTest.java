/*
 * Runs the belt in the lite flavour through LiteTestRunner. It checks that the ad banner shows,
 * and that the colour, speed and reverse buttons each open the buy prompt and change nothing. It
 * also checks that OK on the prompt starts a view intent for the store page, and that drags leave
 * the speed while the message dialog still works.
 */
package com.solteto.ledbelt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solteto.ledbelt.dialogs.BuyDialog;
import com.solteto.ledbelt.dialogs.SetMessageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

/** The lite flavour: ads, and a buy prompt for each paid feature. */
@RunWith(LiteTestRunner.class)
public class LiteTest extends BeltTestBase {

    @Test
    public void showsAnAdBanner() {
        assertTrue(activity.isLite());
        TextView ad = activity.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals("Ad", ad.getText().toString());
    }

    @Test
    public void paidButtonsOpenTheBuyPromptAndChangeNothing() {
        // For each paid button, Cancel closes the prompt without starting any activity.
        for (int button : new int[] {R.id.btn_color, R.id.btn_speed, R.id.btn_reverse}) {
            activity.findViewById(button).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(BuyDialog.class, dialog.getClass());
            press(dialog, DialogInterface.BUTTON_NEGATIVE);
            assertFalse(dialog.isShowing());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        // Nine ticks at the default 500 ms, forward and in red, show that none of the buttons
        // changed the belt.
        idle(9 * TICK_MILLIS);
        assertArrayEquals(expectedDots(9), drawnDots(belt));
    }

    @Test
    public void buyPromptOkOpensTheFullAppsStorePage() {
        activity.findViewById(R.id.btn_speed).performClick();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.solteto.ledbelt", store.getDataString());
    }

    @Test
    public void dragLeavesTheSpeedAndMessageButtonStillWorks() {
        // In the full flavour this 20 px drag would set 300 ms. Here four ticks still take 4 × 500
        // ms.
        drag(200, 100, 180, 100);
        idle(4 * TICK_MILLIS);
        assertArrayEquals(expectedDots(4), drawnDots(belt));

        activity.findViewById(R.id.btn_msg).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(SetMessageDialog.class, dialog.getClass());
        ((TextView) dialog.findViewById(R.id.edit_msg)).setText("lite");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // The message is stored in upper case, as in the full flavour.
        assertEquals("LITE", belt.getMessage());
    }
}
