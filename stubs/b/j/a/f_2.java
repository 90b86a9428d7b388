/*
 * Stand-in for a third-party SDK that MyApplication starts with f_2.a(context) as the last step of
 * its set-up. The sources name it only under an obfuscated name, nothing else in the app calls it,
 * and no served library could be matched to it: starting it does nothing here.
 */
package b.j.a;

import android.content.Context;

public final class f_2 {

    private f_2() {
    }

    public static void a(Context context) {
    }
}
