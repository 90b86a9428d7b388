package jalvaro.cn.common.base;

import androidx.fragment.app.Fragment;

import jalvaro.cn.common.m.UserVisibilityListener;

/**
 * Lazy-loading base for fragments in ViewPagers and show/hide containers. The four callbacks fire
 * only while the fragment is resumed: the first time it becomes visible to the user
 * onFirstUserVisible (where subclasses do their first load), later onUserVisible; the same for
 * invisibility. Visibility means the user-visible hint is set and the fragment is not hidden.
 */
public class BaseLazyFragment extends Fragment implements UserVisibilityListener {

    private boolean userVisible;
    private boolean firstVisible = true;
    private boolean firstInvisible = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchVisibility(isVisibleToUser && !isHidden());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchVisibility(!hidden && getUserVisibleHint());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisibility(getUserVisibleHint() && !isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisibility(false);
    }

    /**
     * Fires a callback only when the visibility actually changes, so a tab switch followed by
     * onResume does not load twice.
     */
    private void dispatchVisibility(boolean visible) {
        if (visible == userVisible) {
            return;
        }
        userVisible = visible;
        if (visible) {
            if (firstVisible) {
                firstVisible = false;
                onFirstUserVisible();
            } else {
                onUserVisible();
            }
        } else if (firstInvisible) {
            firstInvisible = false;
            onFirstUserInvisible();
        } else {
            onUserInvisible();
        }
    }

    @Override
    public void onFirstUserVisible() {
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onFirstUserInvisible() {
    }

    @Override
    public void onUserInvisible() {
    }
}
