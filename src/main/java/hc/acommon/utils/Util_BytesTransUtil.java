/*
 * Converts between numbers, strings and byte arrays for instrument data. Every numeric conversion
 * goes through toBytes and toLong, which use little-endian order unless bBigEnding is set. Floats
 * travel as their IEEE 754 int bits. Strings are encoded as GBK and decoded either up to the first
 * zero byte or as UTF-8. The lazily created singleton holds no state.
 */
package hc.acommon.utils;

import java.io.UnsupportedEncodingException;

/**
 * 数值、字符串与字节数组的相互转换。
 * 仪器数据与文件按低字节在前（小端）存放，所以不带 bBigEnding 参数的方法都按小端处理；
 * bBigEnding 为 true 时按高字节在前（大端）处理，如 "HCA" 帧头后的 4 字节帧长度。
 * 字符串按 GBK 编码（仪器与上传协议所用），getStringUTF 按 UTF-8。
 */
public class Util_BytesTransUtil {

    private static final String CHARSET_GBK = "GBK";
    private static final String CHARSET_UTF8 = "UTF-8";

    private static Util_BytesTransUtil mInstance;

    public static synchronized Util_BytesTransUtil getInstance() {
        if (mInstance == null) {
            mInstance = new Util_BytesTransUtil();
        }
        return mInstance;
    }

    private Util_BytesTransUtil() {
    }

    /** value 的低 nLen 个字节，按 bBigEnding 排列 */
    private byte[] toBytes(long value, int nLen, boolean bBigEnding) {
        byte[] bArr = new byte[nLen];
        for (int i = 0; i < nLen; i++) {
            // Shifting right by 8*i selects byte i counted from the least significant. For
            // example, 0x1234 with nLen 2 gives {0x34, 0x12} little-endian or {0x12, 0x34}
            // big-endian; bits above nLen bytes are dropped.
            byte b = (byte) (value >> (8 * i));
            if (bBigEnding) {
                bArr[nLen - 1 - i] = b;
            } else {
                bArr[i] = b;
            }
        }
        return bArr;
    }

    /** 取 bArr 的前 nLen 个字节按 bBigEnding 组成的数值，不足 nLen 个时只取已有的字节 */
    private long toLong(byte[] bArr, int nLen, boolean bBigEnding) {
        // A short array is read only as far as it goes, so {0x05} read as an int gives 5 instead
        // of throwing. Bytes beyond nLen are ignored.
        int nCnt = Math.min(nLen, bArr.length);
        long value = 0;
        for (int i = 0; i < nCnt; i++) {
            int nIndex = bBigEnding ? (nCnt - 1 - i) : i;
            // Masking with 0xff stops negative bytes from sign-extending. In big-endian order the
            // last of the nCnt bytes is the least significant, so {0x12, 0x34} gives 0x1234.
            value |= ((long) (bArr[nIndex] & 0xff)) << (8 * i);
        }
        return value;
    }

    public byte[] getBytes(short data, boolean bBigEnding) {
        return toBytes(data, 2, bBigEnding);
    }

    public byte[] getBytes(short data) {
        return getBytes(data, false);
    }

    public byte[] getBytes(int data) {
        return toBytes(data, 4, false);
    }

    public byte[] getBytes(float data) {
        // The float is stored as its raw bit pattern in 4 little-endian bytes, so getFloat on the
        // result restores it exactly.
        return getBytes(Float.floatToIntBits(data));
    }

    /** 字符串按 GBK 编码成字节 */
    public byte[] getbytes(String data) {
        try {
            return data.getBytes(CHARSET_GBK);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Falls back to the platform default charset if GBK is unavailable, which can produce
            // different bytes for non-ASCII text.
            return data.getBytes();
        }
    }

    public short getShort(byte[] bytes, boolean bBigEnding) {
        // Casting keeps only the low 16 bits, so bytes {0xff, 0xff} read as -1.
        return (short) toLong(bytes, 2, bBigEnding);
    }

    public short getShort(byte[] bytes) {
        return getShort(bytes, false);
    }

    public int getInt(byte[] bytes, boolean bBigEnding) {
        return (int) toLong(bytes, 4, bBigEnding);
    }

    public int getInt(byte[] bytes) {
        return getInt(bytes, false);
    }

    public long getLong(byte[] bytes) {
        return toLong(bytes, 8, false);
    }

    public float getFloat(byte[] bytes) {
        return Float.intBitsToFloat(getInt(bytes));
    }

    /** 字节按 GBK 解码，到第一个 0 字节为止（仪器的定长文本字段以 0 补齐） */
    public String getString(byte[] bytes) {
        return getStringWith0(bytes);
    }

    /** 字节按 UTF-8 解码 */
    public String getStringUTF(byte[] bytes) {
        try {
            return new String(bytes, CHARSET_UTF8);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return new String(bytes);
        }
    }

    /** 以 0 结尾的 GBK 字符串：只取第一个 0 字节之前的部分 */
    public String getStringWith0(byte[] bytes) {
        int nLen = 0;
        // Stops at the first zero or at the array end. A buffer with no zero decodes whole, and
        // one starting with zero gives "".
        while (nLen < bytes.length && bytes[nLen] != 0) {
            nLen++;
        }
        try {
            return new String(bytes, 0, nLen, CHARSET_GBK);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return new String(bytes, 0, nLen);
        }
    }

    /** 从 src 的 nStart 处取 nLen 个字节 */
    public byte[] GetPartByte(byte[] src, int nStart, int nLen) {
        byte[] bArr = new byte[nLen];
        // System.arraycopy throws IndexOutOfBoundsException when nStart + nLen runs past
        // src.length.
        System.arraycopy(src, nStart, bArr, 0, nLen);
        return bArr;
    }

    public byte[] GetPartByte(byte[] src, int nStart, short nLen) {
        return GetPartByte(src, nStart, (int) nLen);
    }

    /**
     * 有效字节的范围：{第一个非 0 字节的下标, 最后一个非 0 字节的下标 + 1}，全为 0 时为 {0, 0}。
     */
    public int[] GetvalidByte(byte[] bytes) {
        int nStart = 0;
        while (nStart < bytes.length && bytes[nStart] == 0) {
            nStart++;
        }
        // An empty or all-zero array gives {0, 0}, an empty range.
        if (nStart == bytes.length) {
            return new int[]{0, 0};
        }
        int nEnd = bytes.length;
        // Interior zeros are kept. For example, {0, 0, 7, 0, 9, 0} skips two leading zeros and
        // trims one trailing zero, giving {2, 5}.
        while (nEnd > nStart && bytes[nEnd - 1] == 0) {
            nEnd--;
        }
        return new int[]{nStart, nEnd};
    }
}
