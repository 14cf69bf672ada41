/*
 * Builds a dialog through MLBBDialog's chained setters, turns it into an MLBBDialogBuilder with
 * build(), and shows it inside a fully set-up plain Activity. okayed and cancelled record the
 * builder each listener receives. The first test expects the title, message and okay label in the
 * views linear111, dragStart and hscroll14, and expects both buttons to pass the same builder that
 * build() returned. The second test expects a dialog without a cancel listener to hide cardview18
 * and to refuse cancellation.
 */
package com.rm.mlbb.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MLBBDialogTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private MLBBDialogBuilder okayed, cancelled;

    private MLBBDialog dialog() {
        return new MLBBDialog(activity).setTitle("Error").setMessage("No connection")
            .setOkayButton("RETRY", builder -> okayed = builder);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsItsTextsAndHandsTheBuilderToBothListeners() {
        // The cancel button is given an empty label, yet its view must still be visible, so
        // visibility depends on the listener rather than the text.
        MLBBDialogBuilder builder = dialog().setCancelable(true).setCancelButton("", b -> cancelled = b).build();
        builder.show();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals("Error", text(shown, R.id.linear111));
        assertEquals("No connection", text(shown, R.id.dragStart));
        assertEquals("RETRY", text(shown, R.id.hscroll14));
        assertTrue(shadowOf(shown).isCancelable());
        shown.findViewById(R.id.hscroll14).performClick();
        assertSame(builder, okayed);
        // Still null after the okay click, which shows that tapping okay does not also call the
        // cancel listener.
        assertNull(cancelled);
        View cancel = shown.findViewById(R.id.cardview18);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        assertSame(builder, cancelled);
    }

    @Test
    public void withoutACancelListenerHidesTheIconAndCannotBeCancelled() {
        // Neither setCancelable nor setCancelButton is called here, and the dialog must end up not
        // cancelable.
        dialog().build().show();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, shown.findViewById(R.id.cardview18).getVisibility());
        assertFalse(shadowOf(shown).isCancelable());
    }
}
