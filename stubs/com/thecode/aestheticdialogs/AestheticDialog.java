// Stand-in for the AestheticDialogs library, which no registry here serves: only what the skin
// screens call, written from their calls.
package com.thecode.aestheticdialogs;

import android.app.Activity;
import android.app.AlertDialog;

public class AestheticDialog {

    /** Shows a cancelable dialog with a title and a message in the activity. */
    public static class Builder {
        private final AlertDialog.Builder dialog;

        public Builder(Activity activity, DialogStyle style, DialogType type) {
            dialog = new AlertDialog.Builder(activity).setCancelable(true);
        }

        public Builder setTitle(String title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            dialog.setMessage(message);
            return this;
        }

        public void show() {
            dialog.show();
        }
    }
}
