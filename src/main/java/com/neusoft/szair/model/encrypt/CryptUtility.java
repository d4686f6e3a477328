/*
 * Symmetric encryption helpers on javax.crypto. The byte-array encrypt and decrypt both delegate
 * to crypt, which builds a fresh cipher for the requested mode. The String pair converts text to
 * UTF-8, derives the key from a name through MD5Util, and carries the ciphertext as Base64.
 */
package com.neusoft.szair.model.encrypt;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES/ECB/PKCS5Padding with a raw key; Base64 for text. */
public class CryptUtility {
    private static final String ALGORITHM = "AES/ECB/PKCS5Padding";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static byte[] encrypt(byte[] data, byte[] key) {
        return crypt(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] decrypt(byte[] data, byte[] key) {
        return crypt(Cipher.DECRYPT_MODE, data, key);
    }

    private static byte[] crypt(int mode, byte[] data, byte[] key) {
        try {
            // A new Cipher is created on every call, so the static methods share no cipher state
            // between threads.
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            // Checked errors, including a padding failure on decrypt, come back to callers as an
            // unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    public static String base64Encode(byte[] data) {
        // DEFAULT output may contain line breaks, unlike the NO_WRAP used by encrypt(String,
        // String).
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    /** Encrypts a saved password; the key is derived from the user name. */
    public static String encrypt(String key, String text) {
        // NO_WRAP keeps the stored ciphertext on a single line.
        return Base64.encodeToString(encrypt(text.getBytes(UTF8), nameKey(key)), Base64.NO_WRAP);
    }

    /** Reverses encrypt(String, String); null when the text does not decrypt with this key. */
    public static String decrypt(String key, String text) {
        try {
            return new String(decrypt(Base64.decode(text, Base64.DEFAULT), nameKey(key)), UTF8);
        } catch (RuntimeException e) {
            // Bad Base64 raises IllegalArgumentException, and a wrong key that breaks the padding
            // raises IllegalStateException from crypt. Both are RuntimeExceptions, so both become
            // null here.
            return null;
        }
    }

    private static byte[] nameKey(String name) {
        // MD5Encode returns 32 hex characters. Characters 8 through 23 form a 16-character string
        // whose UTF-8 bytes are a 16-byte AES-128 key.
        return MD5Util.MD5Encode(name).substring(8, 24).getBytes(UTF8);
    }
}
