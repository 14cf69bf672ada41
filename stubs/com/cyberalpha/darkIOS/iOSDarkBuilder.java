// Stand-in for the darkIOS dialog library, which no registry here serves: only what the skin
// screens call, written from their calls.
package com.cyberalpha.darkIOS;

import android.content.Context;

/** Collects a confirmation dialog's texts and listeners; build() makes the dialog. */
public class iOSDarkBuilder {
    final Context context;
    String title, subtitle, positiveLabel, negativeLabel;
    boolean boldPositiveLabel, cancelable = true;
    iOSDarkClickListener positiveListener, negativeListener;

    public iOSDarkBuilder(Context context) {
        this.context = context;
    }

    public iOSDarkBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public iOSDarkBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public iOSDarkBuilder setBoldPositiveLabel(boolean bold) {
        this.boldPositiveLabel = bold;
        return this;
    }

    public iOSDarkBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public iOSDarkBuilder setPositiveListener(String label, iOSDarkClickListener listener) {
        this.positiveLabel = label;
        this.positiveListener = listener;
        return this;
    }

    public iOSDarkBuilder setNegativeListener(String label, iOSDarkClickListener listener) {
        this.negativeLabel = label;
        this.negativeListener = listener;
        return this;
    }

    public iOSDark build() {
        return new iOSDark(this);
    }
}
