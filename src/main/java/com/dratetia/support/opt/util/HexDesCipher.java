/*
 * Turns a hex string into bytes, DES-decrypts them with a key taken from a string constant, and
 * returns the plaintext as UTF-8 text. Bad hex, key setup failures and padding errors reach the
 * caller as exceptions.
 */
package com.dratetia.support.opt.util;

import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import kotlin.text.CharsKt;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

import java.nio.charset.Charset;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 16进制 Des解码
 */
public final class HexDesCipher {
    public static final HexDesCipher instance = new HexDesCipher();

    private HexDesCipher() {
    }

    /**
     * The input's UTF-8 bytes are read as hex digits, two per output byte. For example, "0aff"
     * becomes the bytes 0x0A and 0xFF before decryption.
     */
    public final String decrypt(String data) throws Exception {
        Intrinsics.checkNotNullParameter(data, "data");
        Charset charset = Charsets.UTF_8;
        byte[] bytes = data.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        byte[] encrypted = hexToBytes(bytes);
        byte[] key = "".getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(key, "(this as java.lang.String).getBytes(charset)");
        byte[] decrypted = desDecrypt(encrypted, key);
        return new String(decrypted, charset);
    }

    private final byte[] desDecrypt(byte[] data, byte[] key) throws Exception {
        SecureRandom secureRandom = new SecureRandom();
        DESKeySpec keySpec = new DESKeySpec(key);
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
        // "DES" with no mode or padding uses the provider's default transformation, normally ECB
        // with PKCS5 padding, so the ciphertext length must be a multiple of 8 bytes.
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, secretKey, secureRandom);
        byte[] decrypted = cipher.doFinal(data);
        Intrinsics.checkNotNullExpressionValue(decrypted, "cipher.doFinal(data)");
        return decrypted;
    }

    private final byte[] hexToBytes(byte[] data) throws IllegalArgumentException {
        // An odd length cannot form whole digit pairs, so it is rejected before any parsing.
        if (data.length % 2 != 0) {
            throw new IllegalArgumentException("长度不是偶数");
        }
        byte[] result = new byte[data.length / 2];
        // Walks indices 0, 2, 4 and so on up to the last even index. For a length of 6, first is 0
        // and last is 4, which fills output slots 0, 1 and 2. The direction checks below return
        // early only for an empty array.
        IntProgression indices = RangesKt.step(ArraysKt.getIndices(data), 2);
        int first = indices.getFirst();
        int last = indices.getLast();
        int step = indices.getStep();
        if (step >= 0) {
            if (first > last) {
                return result;
            }
        } else if (first < last) {
            return result;
        }
        while (true) {
            String hex = new String(data, first, 2, Charsets.UTF_8);
            int i = first / 2;
            CharsKt.checkRadix(16);
            // Each pair is parsed as a base-16 value from 0 to 255 and then narrowed to a byte, so
            // "ff" is stored as -1. A pair that is not hex throws NumberFormatException.
            result[i] = (byte) Integer.parseInt(hex, 16);
            if (first == last) {
                return result;
            }
            first += step;
        }
    }
}
