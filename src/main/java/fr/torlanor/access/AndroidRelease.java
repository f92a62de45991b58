/*
 * Verifies and parses a signed Android release publication. verify checks the envelope's algorithm
 * and size limits, then checks an RSA SHA-256 signature over the Base64 payload with the
 * configured key. Only after that does the constructor parse the payload JSON, and it throws
 * IllegalArgumentException on the first field that breaks a rule. The resulting immutable object
 * is compared with the installed build by version code. compare and versionParts give a numeric
 * ordering of dotted versions, and hex formats bytes as lowercase hex.
 */
package fr.torlanor.access;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Locale;

import org.json.JSONObject;

final class AndroidRelease {
    static final long MAX_SIZE = 256L * 1024L * 1024L;

    final String version;
    final String apkVersionName;
    final long versionCode;
    final String file;
    final long size;
    final String sha256;
    final String signer;
    final int minimumApi;
    final String notes;

    /**
     * The string and integer helpers also throw when a key is absent or holds the wrong JSON type,
     * so every required field must be present.
     */
    private AndroidRelease(JSONObject object) throws Exception {
        version = string(object, "version");
        versionParts(version);
        // version_name is optional and defaults to version. For version 1.0.4 it may be the engine
        // version, 1.0.4 or 1.0.4-FR.
        apkVersionName = object.has("version_name") ? string(object, "version_name") : version;
        if (!apkVersionName.equals(AndroidConfig.ENGINE_VERSION)
                && !apkVersionName.equals(version)
                && !apkVersionName.equals(version + "-FR")) {
            throw new IllegalArgumentException();
        }
        versionCode = integer(object, "version_code");
        // The upper bound keeps the code within the positive int range.
        if (versionCode < 1 || versionCode > Integer.MAX_VALUE) throw new IllegalArgumentException();
        if (!"android".equals(string(object, "platform")) || !AndroidConfig.PACKAGE.equals(string(object, "package"))) {
            throw new IllegalArgumentException();
        }
        file = string(object, "file");
        // Version 1.0.4 must ship as "TORLANOR_YOUTUBE_ANDROID_1_0_4.apk".
        if (!file.equals("TORLANOR_YOUTUBE_ANDROID_" + version.replace('.', '_') + ".apk")) {
            throw new IllegalArgumentException();
        }
        size = integer(object, "size");
        // The size must lie between 1 KiB and MAX_SIZE (256 MiB), inclusive.
        if (size < 1024 || size > MAX_SIZE) throw new IllegalArgumentException();
        sha256 = string(object, "sha256");
        // The digest must be exactly 64 lowercase hex characters, so uppercase input is rejected.
        if (!sha256.matches("[a-f0-9]{64}")) throw new IllegalArgumentException();
        signer = string(object, "apk_signer_sha256");
        if (!AndroidConfig.APK_SIGNER.equals(signer)) throw new IllegalArgumentException();
        long minApi = integer(object, "min_api");
        // The range is checked before the cast, so the narrowing to int cannot overflow.
        if (minApi < 26 || minApi > 100) throw new IllegalArgumentException();
        minimumApi = (int) minApi;
        notes = string(object, "notes");
        // Notes are limited by UTF-8 byte length rather than character count, so multi-byte text
        // reaches the limit sooner. issued_at only has to be positive and is not stored.
        if (notes.getBytes(StandardCharsets.UTF_8).length > 4_000 || integer(object, "issued_at") < 1) {
            throw new IllegalArgumentException();
        }
    }

    // Checks the RSA signature over the encoded payload before the payload is parsed.
    static AndroidRelease verify(JSONObject root) throws Exception {
        if (!"rsa-sha256".equals(string(root, "algorithm"))) {
            throw new IllegalArgumentException(
                    "Publication Android invalide. Installez le panel 1.0.0 de cette livraison.");
        }
        String payloadText = string(root, "payload");
        String signatureText = string(root, "signature");
        // Text lengths are capped before decoding, so oversized input is rejected without being
        // decoded.
        if (payloadText.length() > 12_000 || signatureText.length() > 600) {
            throw new IllegalArgumentException();
        }
        byte[] payload = Base64.getDecoder().decode(payloadText);
        byte[] signature = Base64.getDecoder().decode(signatureText);
        // The signature must be exactly 384 bytes (3072 bits), and the decoded payload may be at
        // most 8 KiB.
        if (payload.length > 8_192 || signature.length != 384) throw new IllegalArgumentException();
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(
                Base64.getDecoder().decode(AndroidConfig.UPDATE_PUBLIC_KEY)));
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(key);
        verifier.update(payload);
        if (!verifier.verify(signature)) throw new IllegalArgumentException("La signature de la publication est invalide.");
        // The payload is decoded as UTF-8 and parsed only after the signature check passes.
        return new AndroidRelease(new JSONObject(new String(payload, StandardCharsets.UTF_8)));
    }

    // The installed version string is only validated; the version code decides.
    boolean newerThan(String installedVersion, long installedCode) {
        versionParts(installedVersion);
        return versionCode > installedCode;
    }

    static int compare(String a, String b) {
        int[] left = versionParts(a);
        int[] right = versionParts(b);
        // Parts are compared as major, minor, then patch. For example, 1.2.10 against 1.10.0 stops
        // at the minor part, where 2 < 10, so the result is negative.
        for (int i = 0; i < 3; i++) {
            int comparison = Integer.compare(left[i], right[i]);
            if (comparison != 0) return comparison;
        }
        return 0;
    }

    private static int[] versionParts(String value) {
        // Requires exactly three parts of up to five digits with no leading zeros, so 01.0.0 and
        // 1.0 are both rejected.
        if (!value.matches("(0|[1-9][0-9]{0,4})\\.(0|[1-9][0-9]{0,4})\\.(0|[1-9][0-9]{0,4})")) {
            throw new IllegalArgumentException();
        }
        String[] parts = value.split("\\.");
        int[] result = new int[3];
        for (int i = 0; i < 3; i++) {
            result[i] = Integer.parseInt(parts[i]);
            // Five digits can reach 99999, so any part above 65535 is rejected after parsing.
            if (result[i] > 0xffff) throw new IllegalArgumentException();
        }
        return result;
    }

    static String hex(byte[] input) {
        StringBuilder output = new StringBuilder();
        // Masking with 0xff turns a signed byte into the range 0–255, so -1 prints as ff.
        for (byte value : input) output.append(String.format(Locale.ROOT, "%02x", value & 0xff));
        return output.toString();
    }

    private static String string(JSONObject object, String name) throws Exception {
        Object value = object.get(name);
        if (!(value instanceof String)) throw new IllegalArgumentException();
        return (String) value;
    }

    private static long integer(JSONObject object, String name) throws Exception {
        Object value = object.get(name);
        // Only Integer or Long is accepted, so a quoted number or a fractional value fails.
        if (!(value instanceof Long) && !(value instanceof Integer)) throw new IllegalArgumentException();
        return ((Number) value).longValue();
    }
}
