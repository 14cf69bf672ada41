/*
 * Draws a horizontal progress bar as a custom View: a full-size rounded background, then a rounded
 * bar whose width is the progress share of the view width. Setters update the state and call
 * invalidate() so onDraw repaints.
 */
package com.rm.mlbb.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class MLBBProgress extends View{
    private Paint backgroundPaint = new Paint(),progressPaint = new Paint();
    private int progress = 0,max = 100;
    private int background_color = Color.parseColor("#B2EBF2"),progress_color = Color.parseColor("#26C6DA");
    private float round = 30f;

    public MLBBProgress(Context context) {
        super(context);
        backgroundPaint.setColor(background_color);
        progressPaint.setColor(progress_color);
        applyRound();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        canvas.drawRoundRect(0f,0f,getWidth(),getHeight(),round,round,backgroundPaint);

        // Example: width 300, progress 40, max 100 gives a bar 300 * 0.4 = 120 pixels wide;
        // progress of zero or less draws no bar.
        if(progress > 0){
            canvas.drawRoundRect(0f,0f,getWidth() * ((float) progress / max),getHeight(),round,round,progressPaint);
        }
    }

    /**
     * Clips the view to the outline of a white rounded background, so corners are cut at the
     * current radius; setProgressRound calls this again, while setRound only changes the radius of
     * the drawn rectangles.
     */
    protected void applyRound(){
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.WHITE);
        gd.setCornerRadius(round);
        setClipToOutline(true);
        setBackground(gd);
    }

    public void setProgressRound(float rad){
        round = rad;
        applyRound();
        invalidate();
    }

    public int getProgress(){
        return progress;
    }

    public int getMax(){
        return max;
    }

    public void setProgress(int prog){
        progress = prog;
        // Clamps only above max, and only against max as it is at this call.
        if(progress > max) progress = max;
        invalidate();
    }

    public void setMax(int maximum){
        max = maximum;
        invalidate();
    }

    public void setRound(float radius){
        round = radius;

        invalidate();
    }

    public void setProgressColor(int color){
        progressPaint.setColor(color);
        progress_color = color;
        invalidate();
    }

    public void setProgressBackgroundColor(int color){
        backgroundPaint.setColor(color);
        background_color = color;
        invalidate();
    }
}
