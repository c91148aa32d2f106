/*
 * Stops the shared scan when the 5-second timeout that LeScanner.setScanning posted fires.
 */
package com.ixreno.ble.scan;

final class ScanTimeoutRunnable implements Runnable {
    final LeScanner scanner;

    ScanTimeoutRunnable(LeScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void run() {
        this.scanner.setScanning(false);
    }
}
