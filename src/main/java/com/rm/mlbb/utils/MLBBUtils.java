/*
 * ImageView that shows a drawable chosen by a SkinTag; it has only the constructor taking an
 * AttributeSet, the one used when inflating from layout XML.
 */
package com.rm.mlbb.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MLBBUtils extends ImageView{
    public MLBBUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Maps each SkinTag constant to one drawable resource via a switch; every constant has its own
     * case, so no current value reaches the default branch, and a null tag throws
     * NullPointerException when the switch evaluates it.
     */
    public void setSkinTags(SkinTag tag){
        switch (tag) {
            case ANNUAL_STARLIGHT:
                this.setImageResource(R.drawable.annual_starlight_skin_tag);
                break;
            case COLLECTOR:
                this.setImageResource(R.drawable.collector_skin_tag);
                break;
            case EPIC:
                this.setImageResource(R.drawable.btn_radio_on_to_off_mtrl_animation);
                break;
            case ELITE:
                this.setImageResource(R.drawable.btn_radio_on_mtrl);
                break;
            case FIVE_ONE_FIVE:
                this.setImageResource(R.drawable.btn_red_normal);
                break;
            case HERO:
                this.setImageResource(R.drawable.btn_red_pressed);
                break;
            case KOF:
                this.setImageResource(R.drawable.close);
                break;
            case LEGEND:
                this.setImageResource(R.drawable.btn_checkbox_unchecked_mtrl);
                break;
            case LIGHTBORN:
                this.setImageResource(R.drawable.lightborn_skin_tag);
                break;
            case LIMITED:
                this.setImageResource(R.drawable.limited_skin_tag);
                break;
            case MPL:
                this.setImageResource(R.drawable.ic_arrow_forward_white);
                break;
            // NORMAL and ORIGINAL share the default drawable; default's place in the middle does
            // not change matching, since Java checks every case label first and each branch ends
            // in break.
            case NORMAL:
            case ORIGINAL:
            default:
                this.setImageResource(R.drawable.ic_wifi_white_24dp);
                break;
            // Cases after default are still matched normally; for example PACQUIAO selects
            // R.drawable.icon, not the default drawable.
            case PACQUIAO:
                this.setImageResource(R.drawable.icon);
                break;
            case SPECIAL:
                this.setImageResource(R.drawable.icon_1);
                break;
            case STARLIGHT:
                this.setImageResource(R.drawable.icon_2);
                break;
            case STAR_WARS:
                this.setImageResource(R.drawable.images);
                break;
            case STUN:
                this.setImageResource(R.drawable.images_1);
                break;
            case SUMMER:
                this.setImageResource(R.drawable.images_2);
                break;
            case TRANSFORMERS:
                this.setImageResource(R.drawable.default_image);
                break;
            case ZODIAC:
                this.setImageResource(R.drawable.design_fab_background);
                break;                
        }
    }
}
