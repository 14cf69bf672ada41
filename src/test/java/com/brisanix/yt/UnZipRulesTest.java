/*
 * Writes a two-entry archive into the app cache. Its first entry name climbs one folder out of
 * target, and its second stays inside. The test builds a screen without running its lifecycle and
 * calls its public _UnZip(zipPath, targetPath) through reflection. Both tests require that
 * outside.txt never appears beside target. They differ on the later entry: Aldous must still write
 * inside.txt, while Lancelot must write nothing after the escaping entry.
 */
package com.brisanix.yt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** How the screens' unzip routines treat an entry that points outside the target folder. */
@RunWith(RobolectricTestRunner.class)
public class UnZipRulesTest {
    private final File parent = RuntimeEnvironment.getApplication().getCacheDir();
    private final File target = new File(parent, "target");

    private void unzip(Class<? extends Activity> screen) throws Exception {
        target.mkdirs();
        File zip = new File(parent, "skin.zip");
        Files.write(zip.toPath(), SkinScreensTest.zip("../outside.txt", "out", "inside.txt", "in"));
        // get() without setup(), so no lifecycle method runs before _UnZip.
        Activity activity = Robolectric.buildActivity(screen).get();
        screen.getMethod("_UnZip", String.class, String.class).invoke(activity, zip.getPath(), target.getPath());
        assertFalse(new File(parent, "outside.txt").exists());
    }

    @Test
    public void aldousSkipsTheEntryAndGoesOn() throws Exception {
        unzip(AldousActivity.class);
        assertEquals("in", new String(Files.readAllBytes(new File(target, "inside.txt").toPath()), "UTF-8"));
    }

    @Test
    public void lancelotStopsAtTheEntry() throws Exception {
        unzip(LancelotActivity.class);
        assertFalse(new File(target, "inside.txt").exists());
    }
}
