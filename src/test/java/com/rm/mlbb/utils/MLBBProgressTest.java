/*
 * Lays out an MLBBProgress at 400 by 40 pixels and draws it into a bitmap. Native graphics mode
 * makes the pixels real, so the test can read them. Colors are read on row 20, the vertical
 * middle, to find where the fill stops.
 */
package com.rm.mlbb.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MLBBProgressTest {
    private static final int FILL = 0xFF26C6DA, BACKGROUND = 0xFFB2EBF2;
    private final MLBBProgress progress = new MLBBProgress(RuntimeEnvironment.getApplication());

    private Bitmap draw() {
        progress.layout(0, 0, 400, 40);
        Bitmap bitmap = Bitmap.createBitmap(400, 40, Bitmap.Config.ARGB_8888);
        progress.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void fillsProgressOverMaxOfItsWidth() {
        // Pixels 90 and 110 bracket a boundary near 100 px, which is 25/100 of 400, so the fill
        // width follows progress over max times the width.
        progress.setProgress(25);
        Bitmap bitmap = draw();
        assertEquals(FILL, bitmap.getPixel(90, 20));
        assertEquals(BACKGROUND, bitmap.getPixel(110, 20));
        assertEquals(BACKGROUND, bitmap.getPixel(390, 20));
    }

    @Test
    public void capsProgressAtMax() {
        // The max is set first; 80 above a max of 50 is stored as 50, so the fill reaches the
        // right edge at pixel 390.
        progress.setMax(50);
        progress.setProgress(80);
        assertEquals(50, progress.getProgress());
        assertEquals(FILL, draw().getPixel(390, 20));
    }
}
