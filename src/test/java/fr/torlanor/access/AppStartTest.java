/*
 * Boots the app under Robolectric and checks that the default locale becomes France. It also
 * checks that the updates provider serves one exactly named file from the private updates
 * directory, read-only, with a name and a size column. Other names, case changes, subdirectories,
 * queries, write modes and inserts are refused.
 */
package fr.torlanor.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

/** The app as Robolectric boots it from the manifest; also the README's start. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * The only name served; the refused list keeps its shape but changes letter case or digits.
     */
    private static final String NAME = "torlanor-update-0f8e2b6a-3c1d-4e5f-9a7b-1c2d3e4f5a6b.apk";

    private final Context app = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();

    /**
     * Uri.parse reads ?x=1 as a query string, so that refused case asks for the served name with a
     * query attached.
     */
    private Uri uri(String path) {
        return Uri.parse("content://" + AndroidConfig.PACKAGE + ".updates/" + path);
    }

    /**
     * Creates the updates directory if needed and writes the file the provider should read.
     */
    private File update(String name, String content) throws Exception {
        File file = new File(AndroidUpdates.directory(app), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void startsInFrench() {
        assertTrue(app instanceof AccessApplication);
        assertEquals(Locale.FRANCE, Locale.getDefault());
        // A context wrapped by UiLocale must also report France as its first configuration locale.
        assertEquals(Locale.FRANCE, UiLocale.wrap(app).getResources().getConfiguration().getLocales().get(0));
        System.out.println("Application : " + app.getClass().getName() + ", langue : " + Locale.getDefault());
    }

    @Test
    public void servesUpdateFileThroughResolver() throws Exception {
        update(NAME, "apk bytes");
        try (ParcelFileDescriptor descriptor = resolver.openFileDescriptor(uri(NAME), "r");
             FileInputStream in = new FileInputStream(descriptor.getFileDescriptor())) {
            assertEquals("apk bytes", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        try (Cursor cursor = resolver.query(uri(NAME), null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(NAME, cursor.getString(0));
            // The second column is the byte size: apk bytes is nine UTF-8 bytes.
            assertEquals(9, cursor.getLong(1));
        }
        assertEquals("application/vnd.android.package-archive", resolver.getType(uri(NAME)));
        System.out.println("Mise à jour lue par le ContentResolver : " + uri(NAME));
    }

    @Test
    public void refusesEverythingElse() throws Exception {
        update(NAME, "apk bytes");
        update("other.apk", "x");
        new File(AndroidUpdates.directory(app), "sub").mkdirs();
        // Another file, the served name in uppercase, the same shape with other digits, the name
        // inside a subdirectory, and the name with a query.
        String[] refused = {"other.apk", "torlanor-update-0F8E2B6A-3C1D-4E5F-9A7B-1C2D3E4F5A6B.apk",
                "torlanor-update-11111111-2222-3333-4444-555555555555.apk", "sub/" + NAME, NAME + "?x=1"};
        for (String path : refused) {
            // A refused path gives a null cursor, not an empty one, and opening it fails.
            assertNull(path, resolver.query(uri(path), null, null, null, null));
            assertOpenFails(uri(path), "r");
        }
        assertNull(resolver.query(uri("../" + NAME), null, null, null, null));
        // Only r opens; write modes fail even for the served name.
        assertOpenFails(uri(NAME), "w");
        assertOpenFails(uri(NAME), "rw");
        try {
            resolver.insert(uri(NAME), new ContentValues());
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        try (Cursor cursor = resolver.query(uri(NAME), new String[] {"_data", "_size"}, null, null, null)) {
            assertEquals(1, cursor.getColumnCount());
        }
    }

    /**
     * fail throws AssertionError, which catch Exception does not take, so a successful open still
     * fails the test; any other exception must be FileNotFoundException.
     */
    private void assertOpenFails(Uri target, String mode) {
        try {
            resolver.openFileDescriptor(target, mode).close();
            fail(target + " " + mode);
        } catch (Exception expected) {
            assertTrue(expected instanceof FileNotFoundException);
        }
    }
}
