/*
 * Holds a custom permission name as a constant inside a nested class.
 */
package app.config;

public final class Permissions {

    public final static class PushPermission {

        public final static String MESSAGE_PERMISSION = "com.example.carshare.permission.JPUSH_MESSAGE";
    }
}
