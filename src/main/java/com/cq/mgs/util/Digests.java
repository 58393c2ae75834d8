/*
 * Provides MD5 hex digests and a reversible AES encryption carried as Base64 text. digest and the
 * key both use the private md5 helper, while encrypt and decrypt share cipher, which builds a
 * fresh Cipher for every call.
 */
package com.cq.mgs.util;

import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * MD5 digests for RequestSigner, and the reversible encryption PrefsUtil stores its encrypted
 * entries with (AES, Base64). encrypt is deterministic, so an encrypted key finds its entry again.
 */
public final class Digests {
    /**
     * An MD5 result is 16 bytes, so this is an AES-128 key, derived once when the class loads.
     */
    private static final byte[] PREFS_KEY = md5("szcq_android_pref");

    private Digests() {
    }

    /** 32 lowercase hex digits of the MD5 of text. */
    public static String digest(String text) {
        // Signum 1 keeps the number positive and %032x restores leading zeros, so a digest whose
        // first byte is 0x0a still starts with 0a and the result is always 32 digits.
        return String.format("%032x", new BigInteger(1, md5(text)));
    }

    public static String encrypt(String text) {
        if (text == null) return null;
        try {
            // NO_WRAP keeps the Base64 on one line without line breaks; decrypt decodes with the
            // same flag.
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text of an encrypt result; null for null or for text that encrypt did not make. */
    public static String decrypt(String text) {
        if (text == null) return null;
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        // A new Cipher on each call, because Cipher objects carry state between init and doFinal.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(PREFS_KEY, "AES"));
        return cipher;
    }

    private static byte[] md5(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
