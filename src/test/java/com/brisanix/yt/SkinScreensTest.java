/*
 * Runs every test once for each skin screen listed in screens(), launching that screen through
 * Robolectric and pressing its buttons and dialog buttons. The first serve() call starts one local
 * HTTP server and installs a URL stream handler factory that sends each https URL to that server.
 * The server records every raw request path in requests, and a test can set status and truncated
 * to make the .zip answers fail. After each click the tests poll the main looper until the
 * download area hides. They then check the files unpacked under external storage and the dialogs
 * and toasts that follow.
 */
package com.brisanix.yt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Starts each skin screen as the launcher would. The code's https URLs are routed to an HTTP
 * server on 127.0.0.1 that serves, for each .zip path, an archive naming that path.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class SkinScreensTest {
    /**
     * The permissions that start grants and that the screen must request, in this order, since
     * asksForStorageAndStartsOnTheAnswer compares the whole array.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Synchronized because the server's handler thread adds paths while the test thread reads them
     * in await and containsAll; serve clears it before every test.
     */
    private static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /**
     * HTTP code sent for .zip paths; any value other than 200 also empties the body. It is
     * volatile because the test thread writes it and the server thread reads it.
     */
    private static volatile int status = 200;
    /**
     * When set, each body is cut to its first half, for example 300 bytes to 150, which drops the
     * end of the archive where a zip keeps its central directory.
     */
    private static volatile boolean truncated;
    /**
     * Created by the first serve call and reused by every later test, so the port the https
     * handler reads stays valid.
     */
    private static HttpServer server;

    /**
     * Each run is named by its screen class. A row holds the screen, its backup archive path, its
     * cards (button id, confirm title, archive path) and the preview paths requested at launch.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        // The paths stay percent-encoded because the server records getRawPath. Lancelot has two
        // cards with the same title but different archives, so the archive path is the only thing
        // that tells them apart.
        return Arrays.asList(new Object[][] {
            {"AldousActivity", "/main/Aldous%20Backup.zip", new Object[][] {
                {R.id.button2, "ALDOUS STARLIGHT", "/main/Aldous%20Starlight.zip"},
                {R.id.button6, "ALDOUS M1", "/main/Aldous%20M1.zip"},
                {R.id.button7, "ALDOUS EPIC", "/main/Aldous%20Epic.zip"},
                {R.id.button8, "ALDOUS COLLECTOR", "/main/ALDOUS%20COLLECTOR.zip"}},
                new String[] {"/main/Remini20220129182711133.jpg", "/main/Remini20220129182801399.jpg", "/main/IMG_20220129_185031.jpg", "/main/IMG_20220129_190804.jpg"}},
            {"ClaudeActivity", "/patcher/CLAUDE%20BACKUP.zip", new Object[][] {
                {R.id.button2, "CLAUDE STARLIGHT", "/patcher/CLAUDE%20STARLIGHT.zip"},
                {R.id.button6, "CLAUDE EPIC", "/patcher/CLAUDE%20EPIC.zip"},
                {R.id.button7, "CLAUDE CHRISTMAS", "/patcher/CLAUDE%20CHRISTMAS.zip"},
                {R.id.button11, "CLAUDE SANRIO", "/xodus/CLAUDE%20SANRIO.zip"}},
                new String[] {"/patcher/Remini20220130175653864.jpg", "/patcher/Remini20220130175721240.jpg", "/patcher/Remini20220130182059210.jpg", "/patcher/IMG_20220130_182458.jpg", "/noxious/Remini20220402074003897.jpg"}},
            {"LancelotActivity", "/skins/raw/main/LANCELOT%20BACKUP.zip", new Object[][] {
                {R.id.button2, "LANCELOT EPIC", "/skins/raw/main/LANCELOT%20EPIC.zip"},
                {R.id.button6, "LANCELOT EPIC", "/skins/raw/main/LANCELOT%20EPIC2.zip"},
                {R.id.button7, "LANCELOT CHRISTMAS", "/skins/raw/main/LANCELOT%20CHRISTMAS.zip"},
                {R.id.button8, "LANCELOT ZODIAC", "/skins/raw/main/LANCELOT%20ZODIAC.zip"}},
                new String[] {"/skins/raw/main/Remini20220127203128227.jpg", "/skins/raw/main/Remini20220127203232145.jpg", "/skins/raw/main/Remini20220128014804781.jpg", "/skins/raw/main/Remini20220128014902978.jpg"}},
        });
    }

    private final String screen, backup;
    private final Object[][] cards;
    private final String[] previews;

    /**
     * The runner passes each row's four values in the same order as the table.
     */
    public SkinScreensTest(String screen, String backup, Object[][] cards, String[] previews) {
        this.screen = screen;
        this.backup = backup;
        this.cards = cards;
        this.previews = previews;
    }

    @Before
    public void serve() throws IOException {
        // Shared state is reset before the early return, so a failed status or truncation from an
        // earlier test never carries over.
        requests.clear();
        status = 200;
        truncated = false;
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getRawPath();
            requests.add(path);
            // A .zip answer is an archive with the folder skin/, a name.txt whose text is the
            // requested path itself, and a nested b.txt holding beta. This lets assertInjected
            // tell which archive was unpacked. Previews and failed answers get no bytes.
            byte[] body = path.endsWith(".zip") && status == 200 ? zip("skin/", "skin/files/name.txt", path, "skin/files/deep/b.txt", "beta") : new byte[0];
            if (truncated) body = Arrays.copyOf(body, body.length / 2);
            // Paths that are not .zip always get 404, so previews are only recorded. A length of
            // -1 tells HttpServer there is no body; 0 would mean chunked.
            exchange.sendResponseHeaders(path.endsWith(".zip") ? status : 404, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // The factory returns null for other protocols so their default handlers stay in
            // place. For https it keeps url.getFile(), which is the path plus any query, and
            // reconnects over plain http to the local server.
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    return new URL("http", "127.0.0.1", server.getAddress().getPort(), url.getFile()).openConnection();
                }
            });
        } catch (Error alreadySet) {
            // set by an earlier sandbox of this JVM
        }
    }

    /** A zip of the given entries: names ending in / are folders, the others are followed by their text. */
    static byte[] zip(String... entries) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (int i = 0; i < entries.length; i++) {
                out.putNextEntry(new ZipEntry(entries[i]));
                if (!entries[i].endsWith("/")) out.write(entries[++i].getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        // Read only after the try block closes the stream, because the archive's closing records
        // are written on close.
        return bytes.toByteArray();
    }

    static Activity start(String screen, boolean granted) throws ClassNotFoundException {
        // Without granted, no permission is given, so the screen has to ask. setup() drives the
        // activity through create, start and resume before it is returned.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        return Robolectric.buildActivity(Class.forName("com.brisanix.yt." + screen).asSubclass(Activity.class)).setup().get();
    }

    /**
     * Polls every 10 ms for up to 20 s. Each pass idles the main looper so that callbacks posted
     * from background threads run. The condition is checked at least once, and the final assert
     * fails the test on timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
        assertTrue(done.getAsBoolean());
    }

    private static void awaitDownload(Activity activity) throws InterruptedException {
        View area = activity.findViewById(R.id.progresslinear2);
        await(() -> area.getVisibility() == View.GONE);
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** The archive of path is unpacked into both folders, and the downloaded archive is gone. */
    private static void assertInjected(Activity activity, String path) throws IOException {
        File storage = Environment.getExternalStorageDirectory();
        // The archive counts only if it was actually requested from the server.
        assertTrue(requests.contains(path));
        for (File target : new File[] {new File(storage, "Android/data"), new File(storage, "NOXIOUS2022")}) {
            // name.txt holds the archive's own path, so a stale file from an earlier card in the
            // same activity would fail this check.
            assertEquals(path, read(new File(target, "skin/files/name.txt")));
            assertEquals("beta", read(new File(target, "skin/files/deep/b.txt")));
        }
        // The Android folder must list exactly data, so any archive or other file the download
        // left there fails this check.
        assertArrayEquals(new String[] {"data"}, new File(storage, "Android").list());
        assertEquals("100% Downloaded", ((TextView) activity.findViewById(R.id.textview2)).getText().toString());
    }

    /** The result sheet is open; the given button closes it and shows the success dialog. */
    private static void assertSheetCloses(int button) {
        // The result sheet is taken as the most recent dialog of any kind, and the success alert
        // as the most recent AlertDialog after the sheet closes.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(button).performClick();
        assertFalse(sheet.isShowing());
        AlertDialog success = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(success.isShowing());
        assertEquals("SUCCESS", shadowOf(success).getTitle());
        assertEquals("THE SKIN HAS BEEN INJECTED", shadowOf(success).getMessage());
    }

    @Test
    public void opensWithPermissionAndLoadsPreviews() throws Exception {
        // With permission granted at launch, the backup button is expected to have a
        // GradientDrawable background in the color 0xFF151515. The download area should still be
        // visible, and every preview should be requested, in any order.
        Activity activity = start(screen, true);
        GradientDrawable background = (GradientDrawable) activity.findViewById(R.id.button1).getBackground();
        assertEquals(0xFF151515, background.getColor().getDefaultColor());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progresslinear2).getVisibility());
        await(() -> requests.containsAll(Arrays.asList(previews)));
    }

    @Test
    public void asksForStorageAndStartsOnTheAnswer() throws Exception {
        // Without permission, the screen must request both storage permissions with code 1000. It
        // must not style the backup button until a result arrives; the grant results of 0 mean
        // granted.
        Activity activity = start(screen, false);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1000, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        View backupButton = activity.findViewById(R.id.button1);
        assertFalse(backupButton.getBackground() instanceof GradientDrawable);
        activity.onRequestPermissionsResult(1000, STORAGE, new int[] {0, 0});
        assertTrue(backupButton.getBackground() instanceof GradientDrawable);
    }

    @Test
    public void yesOnEachCardInjectsItsSkin() throws Exception {
        // All cards run in one activity, one after another. Each confirm dialog must be
        // non-cancelable, and its positive button must start the download. The sheet is checked
        // only once, after the last card.
        Activity activity = start(screen, true);
        for (Object[] card : cards) {
            activity.findViewById((int) card[0]).performClick();
            AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(card[1], shadowOf(confirm).getTitle());
            assertEquals("DO YOU WANT TO INJECT THIS SKIN?", shadowOf(confirm).getMessage());
            assertFalse(shadowOf(confirm).isCancelable());
            confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            awaitDownload(activity);
            assertFalse(confirm.isShowing());
            assertInjected(activity, (String) card[2]);
        }
        assertSheetCloses(R.id.linear5);
    }

    @Test
    public void noOnEachCardClosesAndDownloadsNothing() throws Exception {
        Activity activity = start(screen, true);
        for (Object[] card : cards) {
            activity.findViewById((int) card[0]).performClick();
            AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
            // The negative button is pressed, then the looper is idled so the dismissal runs
            // before it is checked.
            confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(confirm.isShowing());
        }
        // Gives any wrongly started download 200 ms to reach the server. Preview requests may
        // appear in the list, but no .zip request may.
        Thread.sleep(200);
        for (String path : requests) assertFalse(path, path.endsWith(".zip"));
    }

    @Test
    public void backupButtonRestoresWithoutAsking() throws Exception {
        Activity activity = start(screen, true);
        // The backup button downloads at once: no confirm dialog may have been created.
        activity.findViewById(R.id.button1).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        awaitDownload(activity);
        assertInjected(activity, backup);
        // The latest toast text must be empty, which also rules out the error text checked in the
        // next test.
        assertEquals("", ShadowToast.getTextOfLatestToast());
        assertSheetCloses(R.id.linear7);
    }

    @Test
    public void serverErrorOrBrokenArchiveShowsTheErrorAndNoSheet() throws Exception {
        Activity activity = start(screen, true);
        // First case: a 500 answer with no body. Second case: a 200 answer cut in half. Both
        // clicks happen in the same activity, and each must end with the download area hidden, the
        // error toast and no dialog at all.
        status = 500;
        activity.findViewById(R.id.button1).performClick();
        awaitDownload(activity);
        assertEquals("There was an error", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        status = 200;
        truncated = true;
        activity.findViewById(R.id.button1).performClick();
        awaitDownload(activity);
        assertEquals("There was an error", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
