/*
 * Dispatches a BleException to one of five abstract handlers by its runtime type, so subclasses
 * such as LogVisitor handle each failure kind separately.
 */
package app.ble.visitor;

import app.ble.core.exception.BleException;
import app.ble.core.exception.CharacteristicException;
import app.ble.core.exception.ConnectFailureException;
import app.ble.core.exception.DisconnectResult;
import app.ble.core.exception.GattStatusException;
import app.ble.core.exception.OperationAbortedException;

public abstract class ResultVisitor {

    /**
     * Checks types in a fixed order and treats any exception that matches none of the first four
     * as a CharacteristicException, so another subtype makes the cast throw ClassCastException. A
     * null argument does nothing, and returning this allows chained calls.
     */
    public ResultVisitor visit(BleException result) {
        if (result != null) {
            if (result instanceof ConnectFailureException) {
                visitConnect((ConnectFailureException) result);
            } else if (result instanceof GattStatusException) {
                visitRead((GattStatusException) result);
            } else if (result instanceof DisconnectResult) {
                visitDisconnect((DisconnectResult) result);
            } else if (result instanceof OperationAbortedException) {
                visitWrite((OperationAbortedException) result);
            } else {
                visitNotify((CharacteristicException) result);
            }
        }
        return this;
    }

    protected abstract void visitConnect(ConnectFailureException result);

    protected abstract void visitRead(GattStatusException result);

    protected abstract void visitWrite(OperationAbortedException result);

    protected abstract void visitNotify(CharacteristicException result);

    protected abstract void visitDisconnect(DisconnectResult result);

}
