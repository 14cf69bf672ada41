/*
 * Builds and controls one Android dialog from the dialog_drake_error layout: the constructor
 * inflates it, styles the window, looks up the title, message, okay and cancel views, then
 * attaches click handlers. The handlers read the listener fields at click time, so listeners set
 * later still take effect, and each listener receives this builder so it can dismiss the dialog.
 * The cancel icon is shown only if a non-null cancel listener was set before show().
 */
package com.rm.mlbb.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MLBBDialogBuilder {
    private Dialog dialog;
    private RelativeLayout container;
    private TextView okayTextButton,title_text,message_text;
    private ImageView cancelButton;
    private MLBBDialogClickListener positiveListener,negativeListener;

    private static final String LOG_ERROR = "MLBBDialogBuilder_ERROR";
    private boolean negativeExist = false;

    /**
     * Order matters: initViews must run before setTitle, setMessage and initEvents, which all use
     * the view fields it fills. The transparent window background lets the layout's own shape show
     * instead of the default dialog frame.
     */
    public MLBBDialogBuilder(Context context,String title, String message, boolean cancelable){
        this.dialog = new Dialog(context);
        this.dialog.setContentView(R.layout.dialog_drake_error);
        if(this.dialog != null) {
            this.dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        
        this.initViews();
        this.dialog.setCancelable(cancelable);
        this.setTitle(title);
        this.setMessage(message);
        this.initEvents();
    }

    public void setOkayButton(String text, MLBBDialogClickListener clickListener) {
        this.positiveListener = clickListener;
        this.dismiss();
        this.setOkayText(text);
    }

    /**
     * A null listener is ignored, leaving negativeExist false, so show() hides the cancel icon.
     */
    public void setCancelButton(String text,MLBBDialogClickListener clickListener) {
        if(clickListener != null){
            this.negativeListener = clickListener;
            this.dismiss();
            this.negativeExist = true;
        }
    }

    public void show() {
        // GONE also removes the icon's space from the layout, not just its drawing.
        if(!this.negativeExist){
            cancelButton.setVisibility(View.GONE);
        }
        this.dialog.show();
    }

    public void dismiss() {
        this.dialog.dismiss();
    }

    public void setTitle(String title) {
        this.title_text.setText(title);
    }

    public void setMessage(String message){
        this.message_text.setText(message);
    }

    private void setOkayText(String text){
        this.okayTextButton.setText(text);
    }

    private void initViews(){
        this.title_text = dialog.findViewById(R.id.linear111);
        this.message_text = dialog.findViewById(R.id.dragStart);
        this.okayTextButton = dialog.findViewById(R.id.hscroll14);
        this.cancelButton = dialog.findViewById(R.id.cardview18);
    }

    /**
     * The anonymous listeners pass MLBBDialogBuilder.this, so the callback gets the builder rather
     * than the clicked View; with no listener set, a click does nothing.
     */
    private void initEvents(){
        this.okayTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(positiveListener != null){
                    positiveListener.onClick(MLBBDialogBuilder.this);
                }
            }
        });

        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(negativeListener != null){
                    negativeListener.onClick(MLBBDialogBuilder.this);
                }
            }
        });
    }
}
