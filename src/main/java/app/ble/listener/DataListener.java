/*
 * Callback reporting a status code, total/current progress, and a ControlCommand's final result.
 */
package app.ble.listener;

import app.vehicle.status.ControlCommand;

public interface DataListener {
    void onStatus(int status);
    void onProgress(int total, int current);
    void onResult(ControlCommand controlCommand, String filePath, int result);
}
