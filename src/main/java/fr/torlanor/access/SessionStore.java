/*
 * Keeps one session token in private shared preferences, encrypted with an AES-GCM key held in the
 * Android Keystore, next to a plaintext username and a random device identifier. save encrypts the
 * token and writes it with the username in one commit. token reads it back, decrypts it and
 * accepts only 64 lowercase hex digits; otherwise it wipes the stored session and returns an empty
 * string. The key, the device identifier and the stored token are all created lazily. device,
 * token, save and clear hold the class lock, and username does not.
 */
package fr.torlanor.access;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

final class SessionStore {
    /**
     * Keystore alias of the encryption key. Changing it leads to a new key, so sessions already
     * stored fail authentication on the next read and are cleared.
     */
    private static final String ALIAS = "torlanor_youtube_session_v1";

    private static SharedPreferences prefs(Context c) {
        // Each call reopens the same preference file by name, so every method sees the same stored
        // values.
        return c.getSharedPreferences("torlanor_access_v1", Context.MODE_PRIVATE);
    }

    // Clé AES-GCM conservée dans l'Android Keystore, créée au premier appel.
    private static synchronized SecretKey key() throws Exception {
        KeyStore k = KeyStore.getInstance("AndroidKeyStore");
        // The Android Keystore must be loaded with null parameters before aliases can be checked
        // or keys read.
        k.load(null);
        // The class lock held by this method and its callers stops two first calls from both
        // generating a key.
        if (!k.containsAlias(ALIAS)) {
            KeyGenerator g = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // The key is usable only with GCM and no padding, which matches the AES/GCM/NoPadding
            // transformation used by token and save.
            g.init(new KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build());
            g.generateKey();
        }
        return (SecretKey) k.getKey(ALIAS, null);
    }

    static synchronized String device(Context c) {
        // An empty string doubles as the missing marker, so a stored empty value also leads to a
        // fresh identifier.
        String d = prefs(c).getString("device", "");
        if (d.isEmpty()) {
            d = UUID.randomUUID().toString();
            // commit writes synchronously, so the identifier is on disk before it is returned; its
            // boolean result is not looked at here.
            prefs(c).edit().putString("device", d).commit();
        }
        return d;
    }

    static synchronized String token(Context c) {
        String raw = prefs(c).getString("session", "");
        // With no stored session this returns at once, without touching the keystore.
        if (raw.isEmpty()) return "";
        try {
            // Format enregistré : IV et texte chiffré en Base64, séparés par ':'.
            String[] s = raw.split(":", 2);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // 128 is the GCM tag length in bits. A tampered value or a different key makes doFinal
            // throw, which lands in the catch below.
            cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, Base64.decode(s[0], Base64.NO_WRAP)));
            String t = new String(cipher.doFinal(Base64.decode(s[1], Base64.NO_WRAP)), StandardCharsets.UTF_8);
            // Only exactly 64 lowercase hex digits pass; any other plaintext is handled like a
            // decryption failure.
            if (!t.matches("[a-f0-9]{64}")) throw new IllegalStateException();
            return t;
        } catch (Exception e) {
            // Any failure clears the session, so later calls return empty at once. This includes a
            // stored value without ':', where s[1] is out of range.
            clear(c);
            return "";
        }
    }

    static synchronized void save(Context c, String session, String user) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // No IV is passed, so the cipher makes a fresh random one at init. It is read back with
        // getIV and stored before the ciphertext so that token can decrypt.
        cipher.init(Cipher.ENCRYPT_MODE, key());
        String encoded = Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP) + ":"
                + Base64.encodeToString(cipher.doFinal(session.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        // Session and username are written in one commit, and a false result is turned into an
        // exception. The session text is not checked here, so one that is not 64 lowercase hex
        // digits is dropped by the next token call.
        if (!prefs(c).edit().putString("session", encoded).putString("username", user).commit())
            throw new IllegalStateException("Enregistrement impossible");
    }

    static String username(Context c) {
        // Stored in plaintext and read without the class lock; clear leaves it in place, so it can
        // outlive the session.
        return prefs(c).getString("username", "");
    }

    static synchronized void clear(Context c) {
        // Removes only the encrypted session; the device identifier and the username stay.
        prefs(c).edit().remove("session").commit();
    }
}
