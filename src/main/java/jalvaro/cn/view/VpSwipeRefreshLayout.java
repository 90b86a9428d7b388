/*
 * SwipeRefreshLayout that stops intercepting a gesture once it turns mainly horizontal, leaving it
 * to a child such as a ViewPager. Touch-down resets the start point and the flag, moves decide the
 * direction, and up or cancel clear the flag.
 */
package jalvaro.cn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * 系统的最小滑动触发距离
     */
    private final int mTouchSlop;
    /**
     * 按下的x坐标
     */
    private float startX;
    /**
     * 按下的y坐标
     */
    private float startY;
    /**
     *如果值为true 就不拦截事件，交给子View处理横向滑动
     */
    private boolean mIsVpDragger;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The slop is scaled for the device density, so the horizontal threshold is in pixels.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //坐标更新
                startY = ev.getY();
                startX = ev.getX();
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                //判断是否正在横向滑动
                if (mIsVpDragger) {
                    // Once a gesture is horizontal, every later move is refused without measuring
                    // again until the next down, up or cancel.
                    return false;
                }
                float endY = ev.getY();
                float endX = ev.getX();
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);
                // 判断滑动的距离
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsVpDragger = false;
                break;
        }
        //Viewpager左右滑动时阻止父View SWipeRefreshLayout的可能性

        return super.onInterceptTouchEvent(ev);
    }
}
