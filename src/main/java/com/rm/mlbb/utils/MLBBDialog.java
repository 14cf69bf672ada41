/*
 * Collects dialog settings through chained setters that each return this, then build() hands them
 * to a new MLBBDialogBuilder, which creates the real Android dialog; build() can be called again
 * to create another dialog from the same settings.
 */
package com.rm.mlbb.utils;

import android.content.Context;

public class MLBBDialog {
    private Context context;
    private String title,message,cancel,okay;
    private boolean cancelable;
    private MLBBDialogClickListener positiveListener,negativeListener;

    public MLBBDialog(Context context){
        this.context = context;
    }

    public MLBBDialog setTitle(String title){
        this.title = title;
        return this;
    }

    public MLBBDialog setMessage(String message){
        this.message = message;
        return this;
    }

    public MLBBDialog setCancelable(boolean cancelable){
        this.cancelable = cancelable;
        return this;
    }

    public MLBBDialog setCancelButton(String cancel, MLBBDialogClickListener clickListener){
        this.negativeListener = clickListener;
        return this;
    }

    public MLBBDialog setOkayButton(String okay, MLBBDialogClickListener clickListener){
        this.positiveListener = clickListener;
        this.okay = okay;
        return this;
    }

    /**
     * Creates a fresh dialog on each call; the buttons are applied after construction, so the
     * builder's views already exist when their texts and listeners are set.
     */
    public MLBBDialogBuilder build(){
        MLBBDialogBuilder builder = new MLBBDialogBuilder(context,title,message,cancelable);
        builder.setCancelButton(cancel,negativeListener);
        builder.setOkayButton(okay,positiveListener);

        return builder;
    }
}
