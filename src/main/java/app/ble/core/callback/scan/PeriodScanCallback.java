package app.ble.core.callback.scan;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import app.bluetooth.ViseBluetooth;

/**
 * A LE scan that stops by itself after {@link #setScanTimeout(int)} milliseconds and then calls
 * {@link #scanTimeout()} on the main thread. Started and stopped through
 * {@link ViseBluetooth#startPeriodScan} / {@link ViseBluetooth#stopPeriodScan}.
 */
public abstract class PeriodScanCallback implements BluetoothAdapter.LeScanCallback {
    protected Handler handler = new Handler(Looper.getMainLooper());
    protected ViseBluetooth viseBluetooth;
    protected int scanTimeout;
    protected boolean isScan;

    public PeriodScanCallback setViseBluetooth(ViseBluetooth viseBluetooth) {
        this.viseBluetooth = viseBluetooth;
        return this;
    }

    public PeriodScanCallback setScan(boolean scan) {
        isScan = scan;
        return this;
    }

    public PeriodScanCallback setScanTimeout(int scanTimeout) {
        this.scanTimeout = scanTimeout;
        return this;
    }

    /** Drops the pending timeout. */
    public PeriodScanCallback removeHandlerMsg() {
        handler.removeCallbacksAndMessages(null);
        return this;
    }

    /** Starts the scan and its timeout when scanning is asked for, stops it otherwise. */
    public void scan() {
        if (isScan) {
            if (scanTimeout > 0) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isScan = false;
                        viseBluetooth.stopLeScan(PeriodScanCallback.this);
                        scanTimeout();
                    }
                }, scanTimeout);
            }
            viseBluetooth.startLeScan(this);
        } else {
            viseBluetooth.stopLeScan(this);
        }
    }

    /** The scan ran its full time without being stopped. */
    public abstract void scanTimeout();
}
