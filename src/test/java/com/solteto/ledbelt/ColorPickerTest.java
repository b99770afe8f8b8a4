/*
 * Drives the colour picker from its three entry points and checks what each keeps. From the belt's
 * colour button, a dialog without alpha sets the dot colour. From the first settings entry, a
 * dialog with alpha stores its colour. From the second settings entry, ColorPickerActivity is
 * started for a result that the settings screen stores. Each path is checked to keep the colour
 * only on OK. Sliders are read and set directly by child position.
 */
package com.solteto.ledbelt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;

import com.solteto.ledbelt.colorpicker.ColorPickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The colour picker, from the belt's colour button, the settings screen and its own activity. */
@RunWith(RobolectricTestRunner.class)
public class ColorPickerTest extends BeltTestBase {
    /**
     * These match the picker view's child order, because its sliders are its first four children.
     */
    static final int ALPHA = 0, RED = 1, GREEN = 2, BLUE = 3;

    static SeekBar slider(View root, int channel) {
        return (SeekBar) ((ViewGroup) root.findViewById(R.id.color_picker_view)).getChildAt(channel);
    }

    /** The colour that the picker's sliders show. */
    static int sliders(View root) {
        // This reads the alpha slider even when it is hidden. So it reflects the stored alpha
        // progress, not the forced-opaque value that getColor returns.
        return Color.argb(slider(root, ALPHA).getProgress(), slider(root, RED).getProgress(),
                slider(root, GREEN).getProgress(), slider(root, BLUE).getProgress());
    }

    /**
     * Clicks a list row by position and returns whichever AlertDialog was shown last. For a row
     * that starts an activity, that value can be an older dialog.
     */
    static AlertDialog clickPreference(SettingsActivity settings, int position) {
        ListView list = settings.getListView();
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void colourButtonPicksTheDotColourWithoutAlpha() {
        // Scrolling eight ticks first means the redraw check compares a moved message, not the
        // starting frame.
        idle(8 * TICK_MILLIS);

        activity.findViewById(R.id.btn_color).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(ColorPickerDialog.class, dialog.getClass());
        View picker = dialog.findViewById(R.id.color_picker_view);
        assertEquals(Color.RED, sliders(picker));
        assertEquals(View.GONE, slider(picker, ALPHA).getVisibility());
        // Alpha is hidden here, so this 0 is ignored. Red 255 plus green 255 still gives opaque
        // yellow.
        slider(picker, ALPHA).setProgress(0);
        slider(picker, GREEN).setProgress(255);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.YELLOW, belt.getColorDotOn());
        assertArrayEquals(expectedDots(belt, message, 8, Color.YELLOW), drawnDots(belt));

        activity.findViewById(R.id.btn_color).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Color.YELLOW, sliders(dialog.findViewById(R.id.color_picker_view)));
        slider(dialog.findViewById(R.id.color_picker_view), RED).setProgress(0);
        // Cancel drops the red change, so the dot colour stays yellow.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertEquals(Color.YELLOW, belt.getColorDotOn());
    }

    @Test
    public void dialogPreferencePicksWithAlphaAndStoresOnlyOk() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);

        AlertDialog dialog = clickPreference(settings, 0);
        View picker = dialog.findViewById(R.id.color_picker_view);
        assertEquals(View.VISIBLE, slider(picker, ALPHA).getVisibility());
        // Alpha is shown here, so it is kept. Alpha 0x80 with blue cleared from white gives
        // 0x80FFFF00, which is stored under the key "dialog".
        assertEquals("white when none is stored", Color.WHITE, sliders(picker));
        slider(picker, ALPHA).setProgress(0x80);
        slider(picker, BLUE).setProgress(0);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0x80FFFF00, prefs.getInt("dialog", 0));

        dialog = clickPreference(settings, 0);
        picker = dialog.findViewById(R.id.color_picker_view);
        assertEquals(0x80FFFF00, sliders(picker));
        slider(picker, RED).setProgress(0);
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0x80FFFF00, prefs.getInt("dialog", 0));
    }

    /** Opens the picker activity from the settings screen, lets it pick and hands its result back. */
    static ShadowActivity pickInActivity(SettingsActivity settings, int expectedStart, int green, int button) {
        // The returned dialog is not used. This row starts ColorPickerActivity for a result
        // instead.
        clickPreference(settings, 1);
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(ColorPickerActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(expectedStart, request.intent.getIntExtra("color", 0));

        ColorPickerActivity picker = Robolectric.buildActivity(ColorPickerActivity.class, request.intent).setup().get();
        // The decor view is the root, so slider() can find the picker inside the activity's
        // content.
        View root = picker.getWindow().getDecorView();
        assertEquals(expectedStart, sliders(root));
        slider(root, GREEN).setProgress(green);
        picker.findViewById(button).performClick();
        assertTrue(picker.isFinishing());
        ShadowActivity result = shadowOf(picker);
        // The result is stored only when it is handed back to the settings screen here. Without
        // this step the preference would never change.
        shadowOf(settings).receiveResult(request.intent, result.getResultCode(), result.getResultIntent());
        return result;
    }

    @Test
    public void activityPreferenceStoresOnlyAnOkResult() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);

        // The run starts from black, 0xFF000000. Green 255 makes it 0xFF00FF00, which equals
        // Color.GREEN. The second run starts from that stored green.
        ShadowActivity ok = pickInActivity(settings, Color.BLACK, 255, R.id.ok_button);
        assertEquals(Activity.RESULT_OK, ok.getResultCode());
        assertEquals(Color.GREEN, ok.getResultIntent().getIntExtra("color", 0));
        assertEquals(Color.GREEN, prefs.getInt("activity", 0));

        ShadowActivity cancelled = pickInActivity(settings, Color.GREEN, 0, R.id.cancel_button);
        assertEquals(Activity.RESULT_CANCELED, cancelled.getResultCode());
        assertEquals(Color.GREEN, prefs.getInt("activity", 0));
    }
}
