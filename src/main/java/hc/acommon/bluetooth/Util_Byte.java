package hc.acommon.bluetooth;

/**
 * A first-in first-out queue of bytes with a fixed capacity: the BLE screens add the payload of
 * each received frame and then poll out length() bytes to parse them. A byte added while the
 * queue is full is dropped.
 */
public class Util_Byte {
    private final byte[] buffer;
    private int head;
    private int size;

    public Util_Byte(int capacity) {
        buffer = new byte[capacity];
    }

    public synchronized void add(byte b) {
        if (size == buffer.length) {
            return;
        }
        buffer[(head + size) % buffer.length] = b;
        size++;
    }

    /**
     * Takes the oldest byte out of the queue; 0 when it is empty.
     */
    public synchronized byte poll() {
        if (size == 0) {
            return 0;
        }
        byte b = buffer[head];
        head = (head + 1) % buffer.length;
        size--;
        return b;
    }

    public synchronized int length() {
        return size;
    }
}
