package com.dratetia.support.opt.util;

import kotlin.ranges.RangesKt;
import kotlin.text.CharsKt;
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

    public final String decrypt(String data) throws Exception {
        Intrinsics.checkNotNullParameter(data, "data");
        Charset charset = kotlin.text.Charsets.UTF_8;
        byte[] bytes = data.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        byte[] hexToBytes = hexToBytes(bytes);
        byte[] bytes2 = "".getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes2, "(this as java.lang.String).getBytes(charset)");
        byte[] desDecrypt = desDecrypt(hexToBytes, bytes2);
        return new String(desDecrypt, charset);
    }

    private final byte[] desDecrypt(byte[] data, byte[] key) throws Exception {
        SecureRandom secureRandom = new SecureRandom();
        DESKeySpec dESKeySpec = new DESKeySpec(key);
        SecretKey generateSecret = SecretKeyFactory.getInstance("DES").generateSecret(dESKeySpec);
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(2, generateSecret, secureRandom);
        byte[] doFinal = cipher.doFinal(data);
        Intrinsics.checkNotNullExpressionValue(doFinal, "cipher.doFinal(data)");
        return doFinal;
    }

    private final byte[] hexToBytes(byte[] data) throws IllegalArgumentException {
        if (data.length % 2 != 0) {
            throw new IllegalArgumentException("长度不是偶数");
        }
        byte[] bArr = new byte[data.length / 2];
        kotlin.ranges.IntProgression it = RangesKt.step(ArraysKt.getIndices(data), 2);
        int first = it.getFirst();
        int last = it.getLast();
        int step = it.getStep();
        if (step >= 0) {
            if (first > last) {
                return bArr;
            }
        } else if (first < last) {
            return bArr;
        }
        while (true) {
            String str = new String(data, first, 2, kotlin.text.Charsets.UTF_8);
            int i = first / 2;
            CharsKt.checkRadix(16);
            bArr[i] = (byte) Integer.parseInt(str, 16);
            if (first == last) {
                return bArr;
            }
            first += step;
        }
    }
}
