/*
 * Robolectric tests for the alert and input dialogs that TestBaseActivity shows. Each test takes
 * the newest dialog from ShadowDialog, checks its text views by resource id and clicks its
 * buttons. The one-button checks keep using the Dialog object fetched for the first alert, so they
 * pass only if showAlertOneButton reuses that same dialog. The input test also shows that typed
 * text is capped at six characters before it reaches the confirm listener.
 */
package com.ralreria.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralreria.commonlib.widget.akdialog.contact.IAKDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AkDialogTest {

    /**
     * Casts the found view to TextView. A wrong id gives null, so the call fails with a
     * NullPointerException, and a view that is not a TextView fails the cast.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void alertShowsItsTextsAndCallsTheButtonListeners() {
        TestBaseActivity activity = Robolectric.setupActivity(TestBaseActivity.class);
        List<String> clicks = new ArrayList<>();
        // The arguments go title, message, positive text, negative text, positive listener,
        // negative listener. Each listener appends a marker, so the list checked below shows which
        // button called which listener.
        activity.showAlert("Leave", "Leave the meeting?", "Yes", "No",
                dialog -> clicks.add("yes"), dialog -> clicks.add("no"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Leave", text(dialog, R.id.tv_title));
        assertEquals("Leave the meeting?", text(dialog, R.id.tv_message));
        assertEquals("Yes", text(dialog, R.id.tv_positive));
        assertEquals("No", text(dialog, R.id.tv_negative));
        // Positive is clicked first, then negative, so the expected order is yes then no.
        dialog.findViewById(R.id.tv_positive).performClick();
        dialog.findViewById(R.id.tv_negative).performClick();
        assertEquals(List.of("yes", "no"), clicks);

        // One button, default texts: the cancel side is hidden and confirm just closes.
        activity.showAlertOneButton(R.string.dialog_prompt, R.string.prompt_permission);
        // The reference still comes from the first getLatestDialog call, and it now shows the
        // one-button content.
        assertEquals(View.GONE, dialog.findViewById(R.id.negative_group).getVisibility());
        assertEquals(activity.getString(R.string.dialog_button_confirm), text(dialog, R.id.tv_positive));
        assertEquals(activity.getString(R.string.prompt_permission), text(dialog, R.id.tv_message));
        // No listener was passed, so the default confirm action must dismiss the dialog.
        dialog.findViewById(R.id.tv_positive).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void inputHandsTheTypedTextToTheConfirmListener() {
        TestBaseActivity activity = Robolectric.setupActivity(TestBaseActivity.class);
        List<Object> result = new ArrayList<>();
        // The boolean argument is the one whose effect the test checks at the icon view, which
        // must be visible.
        activity.showInputDialog("Chairman password", "6 digits", true, (IAKDialog dialog, String text) -> {
            result.add(dialog);
            result.add(text);
        });

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Chairman password", text(dialog, R.id.tv_title));
        EditText input = dialog.findViewById(R.id.et_content);
        assertEquals("6 digits", input.getHint().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_icon).getVisibility());
        // Eight digits go in and six stay: "12345678" becomes "123456", so the field caps its
        // length at six.
        input.setText("12345678");
        assertEquals("123456", input.getText().toString());
        dialog.findViewById(R.id.tv_positive).performClick();
        // The IAKDialog passed to the listener is the very Dialog on screen, not a copy or a
        // wrapper.
        assertSame(dialog, result.get(0));
        assertEquals("123456", result.get(1));
    }
}
