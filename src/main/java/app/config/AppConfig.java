/*
 * Holds build constants. As static final primitives and strings they are compile-time constants
 * inlined into each reader, so a change needs those readers recompiled.
 */
package app.config;

public final class AppConfig {

    public final static boolean DEBUG = false;

    public final static String BASE_DOMAIN = "com.example.carshare";

    public final static String VERSION_NAME = "2.4.7";
    public final static int VERSION_CODE = 14;

    public final static String BUILD_TYPE = "release";
    public final static String FLAVOR = "";

    public final static boolean USE_TEST_SERVER = false;

}
