/*
 * Creates an MLBBUtils view whose attribute set holds only a 24dp layout_width. It then sets every
 * SkinTag value in turn and checks, through the shadow drawable, which resource the view's
 * drawable was created from.
 */
package com.rm.mlbb.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MLBBUtilsTest {

    @Test
    public void showsTheDrawableOfEachTag() {
        // One drawable a tag, in the order of SkinTag's values; NORMAL and ORIGINAL share one.
        int[] drawables = {R.drawable.ic_wifi_white_24dp, R.drawable.ic_wifi_white_24dp, R.drawable.btn_radio_on_mtrl,
            R.drawable.icon_1, R.drawable.btn_radio_on_to_off_mtrl_animation, R.drawable.icon_2, R.drawable.annual_starlight_skin_tag,
            R.drawable.btn_checkbox_unchecked_mtrl, R.drawable.design_fab_background, R.drawable.btn_red_pressed, R.drawable.collector_skin_tag,
            R.drawable.btn_red_normal, R.drawable.close, R.drawable.lightborn_skin_tag, R.drawable.limited_skin_tag,
            R.drawable.ic_arrow_forward_white, R.drawable.icon, R.drawable.default_image, R.drawable.images,
            R.drawable.images_1, R.drawable.images_2};
        // The application context is enough here; no activity is needed because nothing is shown.
        MLBBUtils view = new MLBBUtils(RuntimeEnvironment.getApplication(),
            Robolectric.buildAttributeSet().addAttribute(android.R.attr.layout_width, "24dp").build());
        for (SkinTag tag : SkinTag.values()) {
            view.setSkinTags(tag);
            // The expected drawable is found by the tag's ordinal, and the tag's name labels any
            // failure. Reordering SkinTag therefore needs the same change in the 21-entry table,
            // and a 22nd value would overrun it.
            assertEquals(tag.name(), drawables[tag.ordinal()], shadowOf(view.getDrawable()).getCreatedFromResId());
        }
    }
}
