// Stand-in for the darkIOS dialog library, which no registry here serves: only what the skin
// screens call, written from their calls.
package com.cyberalpha.darkIOS;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;

/**
 * A dialog with a title, a subtitle and two labels. A tap on a label hands this dialog to that
 * label's listener.
 */
public class iOSDark {
    private final AlertDialog dialog;
    private final boolean boldPositiveLabel;

    iOSDark(final iOSDarkBuilder builder) {
        boldPositiveLabel = builder.boldPositiveLabel;
        dialog = new AlertDialog.Builder(builder.context)
            .setTitle(builder.title)
            .setMessage(builder.subtitle)
            .setCancelable(builder.cancelable)
            .setPositiveButton(builder.positiveLabel, listener(builder.positiveListener))
            .setNegativeButton(builder.negativeLabel, listener(builder.negativeListener))
            .create();
    }

    private DialogInterface.OnClickListener listener(final iOSDarkClickListener clickListener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                if (clickListener != null) {
                    clickListener.onClick(iOSDark.this);
                }
            }
        };
    }

    public void show() {
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(boldPositiveLabel ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
