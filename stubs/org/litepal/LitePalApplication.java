// Stand-in for LitePal's LitePalApplication (org.litepal, not served by any registry): the
// application base class that hands the store its context.
package org.litepal;

import android.app.Application;
import android.content.Context;

/** Application base that remembers itself as the context the LitePal stand-in opens its database with. */
public class LitePalApplication extends Application {

    static Context sContext;

    public LitePalApplication() {
        sContext = this;
    }

    /** The context the store opens its database with. */
    public static Context getContext() {
        return sContext;
    }
}
