// Stand-in for the UC pay SDK's native signing library: signed data is the nonce in 4 bytes, the data, then a CRC32 of both.
package cn.uc.paysdk.common.utils;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.zip.CRC32;

public class NativeApi {
    public static byte[] signData(int nonce, byte[] data, int mode) {
        ByteBuffer buffer = ByteBuffer.allocate(data.length + 8).putInt(nonce).put(data);
        buffer.putInt(crc(buffer.array(), data.length + 4));
        return buffer.array();
    }

    // The data, where the nonce and the CRC check; else null.
    public static byte[] validData(int nonce, byte[] signed, int mode) {
        if (signed == null || signed.length < 8) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(signed);
        if (buffer.getInt(0) != nonce || buffer.getInt(signed.length - 4) != crc(signed, signed.length - 4)) {
            return null;
        }
        return Arrays.copyOfRange(signed, 4, signed.length - 4);
    }

    public static byte[] vaildData(int nonce, byte[] signed) {
        return validData(nonce, signed, 1);
    }

    private static int crc(byte[] bytes, int length) {
        CRC32 crc = new CRC32();
        crc.update(bytes, 0, length);
        return (int) crc.getValue();
    }
}
