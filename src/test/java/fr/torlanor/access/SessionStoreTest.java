/*
 * Checks SessionStore against the torlanor_access_v1 preferences. A saved token's text does not
 * appear in the stored session, yet it reads back whole and is cleared on its own, while username
 * and device id survive. A malformed or altered stored session reads as an empty token and its
 * entry is removed.
 */
package fr.torlanor.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import device.AndroidKeyStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.Security;

@RunWith(RobolectricTestRunner.class)
public class SessionStoreTest {
    /**
     * 64 hex characters; the non-hex token saved later reads back as empty.
     */
    private static final String TOKEN = "0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef";

    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("torlanor_access_v1", Context.MODE_PRIVATE);

    /**
     * Runs before each test; addProvider returns -1 and changes nothing when a provider of that
     * name is already installed.
     */
    @Before
    public void deviceKeyStore() {
        // The device registers its keystore provider; here the stand-in takes its place.
        Security.addProvider(new AndroidKeyStoreProvider());
    }

    @Test
    public void savesAndReadsSession() throws Exception {
        String device = SessionStore.device(app);
        SessionStore.save(app, TOKEN, "camille");
        assertFalse(prefs.getString("session", "").contains(TOKEN));
        assertEquals(TOKEN, SessionStore.token(app));
        assertEquals("camille", SessionStore.username(app));
        // The device id is 36 characters and stays the same across calls.
        assertEquals(36, device.length());
        assertEquals(device, SessionStore.device(app));
        SessionStore.clear(app);
        assertEquals("", SessionStore.token(app));
        assertEquals("camille", SessionStore.username(app));
    }

    @Test
    public void badStoredSessionIsClearedAlone() throws Exception {
        String device = SessionStore.device(app);
        SessionStore.save(app, TOKEN, "camille");
        String stored = prefs.getString("session", "");
        // Flips the character five past the first colon between A and B, keeping the length; the
        // other bad values are two short strings and the value without its part before the colon.
        int at = stored.indexOf(':') + 5;
        String[] bad = {stored.substring(0, at) + (stored.charAt(at) == 'A' ? 'B' : 'A') + stored.substring(at + 1),
                "zz", "%%:%%", stored.substring(stored.indexOf(':'))};
        for (String value : bad) {
            prefs.edit().putString("session", value).commit();
            assertEquals(value, "", SessionStore.token(app));
            assertFalse(prefs.contains("session"));
        }
        SessionStore.save(app, "not-a-hex-token", "camille");
        assertEquals("", SessionStore.token(app));
        assertEquals("camille", SessionStore.username(app));
        assertEquals(device, SessionStore.device(app));
    }
}
