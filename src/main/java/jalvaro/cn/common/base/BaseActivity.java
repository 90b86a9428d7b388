package jalvaro.cn.common.base;

import android.os.Bundle;

/**
 * Base for the app's non-BLE screens. Each screen builds its Dagger component in initDagger2,
 * which onCreate calls right after LibBaseActivity's setup, so @Inject fields are ready as soon as
 * super.onCreate returns. Injecting a second time (PayActivity does) simply replaces the fields.
 */
public abstract class BaseActivity extends LibBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDagger2();
    }

    public abstract void initDagger2();

    /**
     * The Contract views ask this before touching the screen; it is false once the screen is
     * finishing or destroyed.
     */
    public boolean isActive() {
        return !isFinishing() && !isDestroyed();
    }
}
