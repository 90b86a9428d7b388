/*
 * Declares an Application subclass that adds nothing to the platform default.
 */
package app.bluetooth;

import android.app.Application;

public class BleApplication extends Application {
}
