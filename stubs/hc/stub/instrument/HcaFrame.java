/*
 * Part of the stand-in instrument (a device, not rebuilt): the instrument's "HCA" frames as the
 * app's readers take them apart (Bt_ReadDataThread.readDanBaoData and the code after it).
 *
 * Frame sent by the instrument: 'H' 'C' 'A', the frame length in 4 bytes (big-endian), 'A',
 * bytes 8..11 zero, byte 12 the main function code, byte 13 the checksum, bytes 14..15 the
 * command ("RD" data, "FN" file name, "DT" single point, "WR" answer to a switch, "UD"/"US"/
 * "UN"/"UL"/"UG" low-strain uploads), byte 16 the packet index, then the payload from byte 17.
 * The checksum is the sum of all other bytes (unsigned) plus the length, halved.
 *
 * Frame sent by the app (Bean_Bt_SocketInfo): 'HCA', length, 'A', byte 8 the sub code, byte 9
 * the checksum, bytes 10..11 the command ("RD"/"WR"), byte 12 the "recv" byte (n = resend packet
 * n), then the text;
 * "INFO" starts at byte 12 itself.
 */
package hc.stub.instrument;

import java.nio.charset.Charset;

public final class HcaFrame {
    public static final Charset GBK = Charset.forName("GBK");

    private HcaFrame() {
    }

    /** A frame whose bytes from index 16 are body (index byte included). */
    public static byte[] frame(int mainCode, String command, byte[] body) {
        byte[] b = new byte[16 + body.length];
        b[0] = 'H';
        b[1] = 'C';
        b[2] = 'A';
        b[3] = (byte) (b.length >>> 24);
        b[4] = (byte) (b.length >>> 16);
        b[5] = (byte) (b.length >>> 8);
        b[6] = (byte) b.length;
        b[7] = 'A';
        b[12] = (byte) mainCode;
        b[14] = (byte) command.charAt(0);
        b[15] = (byte) command.charAt(1);
        System.arraycopy(body, 0, b, 16, body.length);
        b[13] = checksum(b, 13);
        return b;
    }

    /** A frame with the packet index at byte 16 and the payload from byte 17. */
    public static byte[] frame(int mainCode, String command, int index, byte[] payload) {
        byte[] body = new byte[1 + payload.length];
        body[0] = (byte) index;
        System.arraycopy(payload, 0, body, 1, payload.length);
        return frame(mainCode, command, body);
    }

    /** The "OK" frame that ends a list of data frames, or answers a switch command. */
    public static byte[] ok(String command, int index) {
        return frame(0, command, index, "OK".getBytes(GBK));
    }

    public static byte[] text(String s) {
        return s.getBytes(GBK);
    }

    /** Sum of the unsigned bytes except the one at skip, plus the length, halved. */
    public static byte checksum(byte[] b, int skip) {
        int sum = 0;
        for (int i = 0; i < b.length; i++) {
            if (i != skip) {
                sum += b[i] & 0xff;
            }
        }
        sum += b.length;
        return (byte) (sum / 2);
    }

    /** Length field of a frame header (bytes 3..6). */
    static int length(byte[] header) {
        return ((header[3] & 0xff) << 24) | ((header[4] & 0xff) << 16) | ((header[5] & 0xff) << 8) | (header[6] & 0xff);
    }

    /** One command from the app, taken apart. */
    public static final class Command {
        public final byte[] bytes;
        /** "RD" or "WR" (or the command of a low-strain answer). */
        public final String command;
        /** Byte 8: the sub code (the kind of read: 0 root, 1 folder, 2 file). */
        public final int sub;
        /** Byte 12: the recv byte, or the switch state of a "WR" command. */
        public final int recv;
        /** The text: "INFO", a directory "/HT/?", a file path "/HT/GJ1", an answer. */
        public final String text;

        Command(byte[] b) {
            bytes = b;
            command = b.length > 11 ? new String(new char[]{(char) b[10], (char) b[11]}) : "";
            sub = b.length > 8 ? b[8] : 0;
            recv = b.length > 12 ? b[12] : 0;
            int from = b.length > 12 && Character.isLetter((char) b[12]) ? 12 : 13;
            int end = b.length;
            while (end > from && b[end - 1] == 0) {
                end--;
            }
            text = end > from ? new String(b, from, end - from, GBK) : "";
        }

        @Override
        public String toString() {
            return command + " " + text;
        }
    }
}
