package com.dratetia.support.opt.util;

import OooO.o000000o.OooOOO;
import OooO.o00000O.OooO00o_2;
import OooO.o000OOo.OooO0Oo.o0000Ooo;
import OooO.o0ooOoO.OooO0O0;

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
        o0000Ooo.OooO0o(data, "data");
        Charset charset = OooO.o00000O.OooO0o_2.OooO00o;
        byte[] bytes = data.getBytes(charset);
        o0000Ooo.OooO0Oo(bytes, "(this as java.lang.String).getBytes(charset)");
        byte[] hexToBytes = hexToBytes(bytes);
        byte[] bytes2 = "".getBytes(charset);
        o0000Ooo.OooO0Oo(bytes2, "(this as java.lang.String).getBytes(charset)");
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
        o0000Ooo.OooO0O0(doFinal, "cipher.doFinal(data)");
        return doFinal;
    }

    private final byte[] hexToBytes(byte[] data) throws IllegalArgumentException {
        if (data.length % 2 != 0) {
            throw new IllegalArgumentException("长度不是偶数");
        }
        byte[] bArr = new byte[data.length / 2];
        OooO.o000000o.OooOO0_2 it = OooOOO.OooO(OooO0O0.OooO(data), 2);
        int first = it.OooO00o();
        int last = it.OooO0O0();
        int step = it.OooO0OO();
        if (step >= 0) {
            if (first > last) {
                return bArr;
            }
        } else if (first < last) {
            return bArr;
        }
        while (true) {
            String str = new String(data, first, 2, OooO.o00000O.OooO0o_2.OooO00o);
            int i = first / 2;
            OooO00o_2.OooO00o(16);
            bArr[i] = (byte) Integer.parseInt(str, 16);
            if (first == last) {
                return bArr;
            }
            first += step;
        }
    }
}
