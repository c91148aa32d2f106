/*
 * Converts numbers to and from little-endian byte arrays, lowest byte first, and strings to and
 * from bytes, defaulting to GBK.
 */
package hc.acommon.server_net;

import java.nio.charset.Charset;

public class Utl_Byte {
	public static byte[] getBytes(short num) {
		byte[] result = new byte[2];
		result[0] = (byte) (num & 0xff);
		num >>= 8;
		result[1] = (byte) (num & 0xff);
		return result;

	}

	public static byte[] getBytes(char num) {
		byte[] result = new byte[2];
		// The casts keep only the low 8 bits, so no mask is needed.
		result[0] = (byte) num;
		num >>= 8;
		result[1] = (byte) num;
		return result;
	}

	public static byte[] getBytes(int num) {
		// Example: 0x01020304 becomes {0x04, 0x03, 0x02, 0x01}.
		byte[] result = new byte[4];
		result[0] = (byte) (num & 0xff);
		num >>= 8;
		result[1] = (byte) (num & 0xff);
		num >>= 8;
		result[2] = (byte) (num & 0xff);
		num >>= 8;
		result[3] = (byte) (num & 0xff);
		return result;
	}

	public static byte[] getBytes(long num) {

		byte[] result = new byte[8];
		result[0] = (byte) (num & 0xff);
		num >>= 8;
		result[1] = (byte) (num & 0xff);
		num >>= 8;
		result[2] = (byte) (num & 0xff);
		num >>= 8;
		result[3] = (byte) (num & 0xff);
		num >>= 8;
		result[4] = (byte) (num & 0xff);
		num >>= 8;
		result[5] = (byte) (num & 0xff);
		num >>= 8;
		result[6] = (byte) (num & 0xff);
		num >>= 8;
		result[7] = (byte) (num & 0xff);
		return result;
	}

	public static byte[] getBytes(float num) {
		// Floats and doubles are written as their raw IEEE 754 bit patterns.
		return getBytes(Float.floatToIntBits(num));
	}

	public static byte[] getBytes(double num) {
		return getBytes(Double.doubleToLongBits(num));
	}

	public static byte[] getBytes(String num, String Encoding) {
		Charset cs = Charset.forName(Encoding);
		return num.getBytes(cs);
	}

	public static byte[] getBytes(String num) {
		return getBytes(num, "GBK");
	}

	/**
	 * Reads only the first two bytes; the array must have at least that many.
	 */
	public static short getShort(byte[] num) {
		return (short) (0xff & num[0] | 0xff00 & (num[1] << 8));
	}

	public static char getChar(byte[] num) {
		return (char) (0xff & num[0] | 0xff00 & (num[1] << 8));
	}

	public static int getInt(byte[] num) {
		// Each byte is masked after shifting to cancel sign extension: byte 0xFF shifted by 8 is
		// 0xFFFFFF00, masked to 0xFF00.
		return 0xff & num[0] | 0xff00 & (num[1] << 8) | 0xff0000
				& (num[2] << 16) | 0xff000000 & (num[3] << 24);
	}

	public static long getLong(byte[] num) {
		// Bytes are widened to long before shifting, since an int shift by 32 or more would wrap;
		// needs at least eight bytes.
		return 0xff & num[0] | 0xff00 & ((long) num[1] << 8)
				| 0xff0000 & ((long) num[2] << 16) | 0xff000000L
				& ((long) num[3] << 24) | 0xff00000000L
				& ((long) num[4] << 32) | 0xff0000000000L
				& ((long) num[5] << 40) | 0xff000000000000L
				& ((long) num[6] << 48) | 0xff00000000000000L
				& ((long) num[7] << 56);
	}

	public static float getFloat(byte[] num) {
		return Float.intBitsToFloat(getInt(num));
	}

	public static double getDouble(byte[] num) {
		long l = getLong(num);
		// Prints the raw bits to standard output before converting.
		System.out.println(l);
		return Double.longBitsToDouble(l);
	}

	public static String getString(byte[] num, String Encoding) {
		Charset cs = Charset.forName(Encoding);
		return new String(num, cs);
	}

	public static String getString(byte[] num) {
		return getString(num, "GBK");
	}
}
