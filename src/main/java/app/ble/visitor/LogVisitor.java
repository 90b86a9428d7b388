/*
 * Logs the description of each BLE failure kind that ResultVisitor.visit dispatches, using the
 * same BleLog.print call for all five.
 */
package app.ble.visitor;

import app.ble.core.exception.CharacteristicException;
import app.ble.core.exception.ConnectFailureException;
import app.ble.core.exception.DisconnectResult;
import app.ble.core.exception.GattStatusException;
import app.ble.core.exception.OperationAbortedException;
import app.ble.core.util.BleLog;

/**
 * Holds no state, so one instance can be reused, and visit returns it for chaining.
 */
public class LogVisitor extends ResultVisitor {
    @Override
    protected void visitConnect(ConnectFailureException result) {
        BleLog.print(result.getDescription());
    }

    @Override
    protected void visitRead(GattStatusException result) {
        BleLog.print(result.getDescription());
    }

    @Override
    protected void visitDisconnect(DisconnectResult result) {
        BleLog.print(result.getDescription());
    }

    @Override
    protected void visitWrite(OperationAbortedException result) {
        BleLog.print(result.getDescription());
    }

    @Override
    protected void visitNotify(CharacteristicException result) {
        BleLog.print(result.getDescription());
    }
}
