/*
 * Checks AndroidRelease from two sides. verify must refuse a root signed by another key, one with
 * another algorithm, and one with a malformed signature or payload. The JSON constructor must
 * accept a valid payload and reject each field that breaks its rule. compare must order dotted
 * versions by numeric parts.
 */
package fr.torlanor.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.json.JSONObject;
import org.junit.Test;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

public class AndroidReleaseTest {
    /**
     * A payload the constructor accepts; each refused case below changes or removes exactly one of
     * its fields, so a refusal can only come from that field.
     */
    private static JSONObject payload() throws Exception {
        return new JSONObject().put("version", "1.0.5").put("version_code", 1561187877L)
                .put("platform", "android").put("package", AndroidConfig.PACKAGE)
                .put("file", "TORLANOR_YOUTUBE_ANDROID_1_0_5.apk").put("size", 5_000_000)
                .put("sha256", "9f86d081884c7d659a2feaa0c55ad015a3bf4f1b2b0b822cd15d6c15b0f00a08")
                .put("apk_signer_sha256", AndroidConfig.APK_SIGNER).put("min_api", 26)
                .put("notes", "Corrections").put("issued_at", 1765000000L);
    }

    // The constructor is what verify calls once the signature holds; it is reached here directly.
    private static AndroidRelease parse(JSONObject payload) throws Exception {
        Constructor<AndroidRelease> constructor = AndroidRelease.class.getDeclaredConstructor(JSONObject.class);
        constructor.setAccessible(true);
        try {
            return constructor.newInstance(new JSONObject(payload.toString()));
        } catch (InvocationTargetException e) {
            // newInstance wraps whatever the constructor throws; rethrowing the cause lets tests
            // catch IllegalArgumentException or JSONException directly.
            throw (Exception) e.getCause();
        }
    }

    /**
     * Returns null when verify accepts the root, otherwise the simple class name and message
     * joined by a colon; a message-less exception reads as IllegalArgumentException: null.
     */
    private static String refusal(JSONObject root) {
        try {
            AndroidRelease.verify(root);
            return null;
        } catch (Exception e) {
            return e.getClass().getSimpleName() + ": " + e.getMessage();
        }
    }

    @Test
    public void releasesNotSignedByTheConfiguredKeyAreRefused() throws Exception {
        byte[] body = payload().toString().getBytes(StandardCharsets.UTF_8);
        // A fresh 3072-bit RSA key, not the configured one, so the signature is well formed but
        // made by the wrong key.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(3072);
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(generator.generateKeyPair().getPrivate());
        signer.update(body);
        Base64.Encoder base64 = Base64.getEncoder();
        JSONObject root = new JSONObject().put("algorithm", "rsa-sha256")
                .put("payload", base64.encodeToString(body)).put("signature", base64.encodeToString(signer.sign()));
        assertEquals("IllegalArgumentException: La signature de la publication est invalide.", refusal(root));
        // Only the algorithm name changes, yet the message differs, so the algorithm is checked on
        // its own.
        assertEquals("IllegalArgumentException: Publication Android invalide. Installez le panel 1.0.0 de cette livraison.",
                refusal(new JSONObject(root.toString()).put("algorithm", "rsa-sha512")));
        // A zero-filled 256-byte signature and a 12,004-character payload of A both fail with an
        // exception that has no message.
        assertEquals("IllegalArgumentException: null",
                refusal(new JSONObject(root.toString()).put("signature", base64.encodeToString(new byte[256]))));
        assertEquals("IllegalArgumentException: null",
                refusal(new JSONObject(root.toString()).put("payload", "A".repeat(12_004))));
    }

    @Test
    public void everyPayloadFieldIsChecked() throws Exception {
        AndroidRelease release = parse(payload());
        assertEquals("1.0.5", release.apkVersionName);
        assertEquals(26, release.minimumApi);
        // An explicit version_name equal to AndroidConfig.ENGINE_VERSION is taken over the version
        // field.
        assertEquals(AndroidConfig.ENGINE_VERSION, parse(payload().put("version_name", AndroidConfig.ENGINE_VERSION)).apkVersionName);
        // Edge values that must pass; the list below sits one step past them: size 1023, min_api
        // 101, 2001 notes characters, plus min_api 25 below the fixture's 26.
        parse(payload().put("version_name", "1.0.5-FR").put("size", 1024).put("min_api", 100).put("notes", "é".repeat(2000)));
        // 2147483648 is one above Integer.MAX_VALUE; the hex digests differ from the fixture only
        // in letter case.
        Object[][] refused = {{"version", "1.0"}, {"version", "01.0.5"}, {"version", "1.0.70000"}, {"version_name", "1.0.4"},
                {"version_code", 0}, {"version_code", 2147483648L}, {"version_code", "1561187877"}, {"platform", "ios"},
                {"package", "fr.torlanor.other"}, {"file", "TORLANOR_YOUTUBE_ANDROID_1_0_4.apk"}, {"size", 1023},
                {"size", AndroidRelease.MAX_SIZE + 1}, {"size", 2048.5}, {"sha256", "9F86D081884C7D659A2FEAA0C55AD015A3BF4F1B2B0B822CD15D6C15B0F00A08"},
                {"apk_signer_sha256", AndroidConfig.APK_SIGNER.toUpperCase()}, {"min_api", 25}, {"min_api", 101},
                {"notes", "é".repeat(2001)}, {"issued_at", 0}, {"sha256", JSONObject.NULL}};
        for (Object[] field : refused) {
            JSONObject changed = payload().put((String) field[0], field[1]);
            // put with JSONObject.NULL would store a null marker, so the key is removed to test a
            // missing sha256.
            if (field[1] == JSONObject.NULL) changed.remove((String) field[0]);
            try {
                // Either IllegalArgumentException or JSONException counts as a refusal.
                parse(changed);
                fail(field[0] + "=" + field[1]);
            } catch (IllegalArgumentException | org.json.JSONException expected) {
            }
        }
    }

    @Test
    public void versionsCompareByPartsAndCode() throws Exception {
        // 10 beats 9 numerically even though 1.10.0 sorts before 1.9.0 as text.
        assertTrue(AndroidRelease.compare("1.10.0", "1.9.0") > 0);
        assertTrue(AndroidRelease.compare("1.0.4", "1.0.5") < 0);
        assertEquals(0, AndroidRelease.compare("2.0.0", "2.0.0"));
        AndroidRelease release = parse(payload());
        assertTrue(release.newerThan(AndroidConfig.VERSION, AndroidConfig.VERSION_CODE));
        assertFalse(release.newerThan("9.0.0", 1561187877L));
        // compare throws for two or four parts, a part of 65536 and a letter prefix.
        for (String bad : new String[] {"1.0", "1.0.0.1", "65536.0.0", "v1.0.0"}) {
            try {
                AndroidRelease.compare(bad, "1.0.0");
                fail(bad);
            } catch (IllegalArgumentException expected) {
            }
        }
        try {
            release.newerThan("1.0", 1);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
