/*
 * Part of the stand-in instrument (a device, not rebuilt): builds the bytes of a record the
 * instrument sends (a component file, a live reading) from the values its caller gives, at the
 * offsets the app's parser reads (Bean_HuiTanGJInfoOp.Parse, Bean_GangJinGJInfoOp.Parse,
 * LaBaGJInfo.parse, LouBanGJInfo.Parse). Numbers are little-endian unless asked otherwise, as
 * Util_BytesTransUtil reads them by default; text is GBK, padded with zero bytes.
 * Example (rebound hammer component, version 50 at 0..1 big-endian, component "GJ1" at 23):
 *   new Payload(104 + 34 * zones).putShort(0, 50, true).text(23, 18, "GJ1").put(65, zones).bytes()
 */
package hc.stub.instrument;

public class Payload {
    private final byte[] data;

    public Payload(int size) {
        data = new byte[size];
    }

    public Payload put(int offset, int value) {
        data[offset] = (byte) value;
        return this;
    }

    public Payload putShort(int offset, int value, boolean bigEndian) {
        return putNumber(offset, value, 2, bigEndian);
    }

    public Payload putShort(int offset, int value) {
        return putShort(offset, value, false);
    }

    public Payload putInt(int offset, int value, boolean bigEndian) {
        return putNumber(offset, value, 4, bigEndian);
    }

    public Payload putInt(int offset, int value) {
        return putInt(offset, value, false);
    }

    /** GBK text in a field of length bytes, zero-padded (cut when longer). */
    public Payload text(int offset, int length, String value) {
        byte[] t = HcaFrame.text(value);
        System.arraycopy(t, 0, data, offset, Math.min(length, t.length));
        return this;
    }

    public Payload bytes(int offset, byte[] value) {
        System.arraycopy(value, 0, data, offset, value.length);
        return this;
    }

    public byte[] bytes() {
        return data.clone();
    }

    private Payload putNumber(int offset, long value, int size, boolean bigEndian) {
        for (int i = 0; i < size; i++) {
            int shift = 8 * (bigEndian ? size - 1 - i : i);
            data[offset + i] = (byte) (value >>> shift);
        }
        return this;
    }
}
