/*
 * Turns a hex string into bytes and decrypts them with AES under a fixed key, returning the
 * plaintext as a string.
 */
package app.ads;

import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {
    public static byte[] keyBytes;
    public static String keyString = "";

    /**
     * The static key fields are reset on every call. The result is decoded with the platform
     * default charset.
     */
    public static String decrypt(String input) throws Exception {
        keyString = "AES_KEY_16_BYTES";
        keyBytes = keyString.getBytes();
        Log.e("check28", "decryptA: " + keyBytes);
        // Hex string to bytes
        byte[] result = new byte[(input.length() / 2)];
        for (int i = 0; i < result.length; i++) {
            int index = i * 2;
            result[i] = Integer.valueOf(input.substring(index, index + 2), 16).byteValue();
        }
        SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
        // The bare "AES" transformation uses the provider's default mode and padding.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] decrypted = cipher.doFinal(result);
        Log.e("check30", "decryptA: " + decrypted);
        return new String(decrypted);
    }
}
