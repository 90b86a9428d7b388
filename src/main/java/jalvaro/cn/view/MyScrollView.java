/*
 * ScrollView with a bounce effect. When its first child is scrolled to the top or bottom, dragging
 * further shifts that child by 30% of the finger's travel, and releasing animates it back.
 * onFinishInflate captures the child, onLayout records its resting bounds in rect, and
 * dispatchTouchEvent moves the child by calling layout directly against those bounds. Every touch
 * event is still passed to the ScrollView afterwards, so normal scrolling keeps working.
 */
package jalvaro.cn.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * 带回弹效果的滚动视图
 */

public class MyScrollView extends ScrollView {

    //按下时的Y坐标
    private float startY;

    //滑动距离的比例
    private static final float MOVE_ACTION = 0.3f;
    // 回弹动画时长
    private static final int TIME = 300;

    // 是否可以下拉、上拉的标识
    private boolean canPullDown = false;
    private boolean canPullUp = false;

    // 实现回弹效果，创建一个矩形
    private Rect rect = new Rect();

    // ScrollView的子View
    private View contentview;
    private boolean isMove = false;

    /**
     * 继承ScrollView的构造方法
     *
     * @param context
     */
    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 判断是否可以下拉（滚动到顶部）
     *
     * @return boolean
     */
    private boolean isCanPullDown() {
        //scrollY:当前ScrollView滚动的距离；
        //getHeight()：当前ScrollView高度；
        return getScrollY() == 0 || contentview.getHeight() < getHeight() + getScrollY();
    }

    /**
     * 判断是否可以上拉（滚动到底部）
     *
     * @return boolean
     */
    private boolean isCanPullUp() {
        // Content 2000px tall in an 800px view at scrollY 1200 gives 2000 <= 2000, so the bottom
        // counts as reached; content shorter than the view always passes.
        return contentview.getHeight() <= getHeight() + getScrollY();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //方法的作用：分发tounch 事件
        if (contentview == null) {
            //contentview可能为空，所以在为空的时候 调回到父类中执行dispatchTouchEvent方法
            return super.dispatchTouchEvent(ev);

        }
        //判断 当前执行的什么方法 ，包括:down up move等
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Edge flags are taken at touch-down so that a drag starting at an edge knows
                // which direction may bounce.
                startY = ev.getY();
                //初始化顶部撤底部的标识，看是否滑动到顶部或底部
                canPullDown = isCanPullDown();
                canPullUp = isCanPullUp();
                break;

            case MotionEvent.ACTION_MOVE:
                //view是否到顶部或者底部
                if (isCanPullDown() || isCanPullUp()) {
                    //获取当前手指点击在Y轴的距离
                    float currentY = ev.getY();
                    //滑动的距离
                    float deltaY = currentY - startY;
                    // The child moves for a pull down only at the top and a pull up only at the
                    // bottom. It moves either way when the content fits entirely and both flags
                    // are set.
                    boolean shouldMove = (canPullDown && deltaY > 0)
                            || (canPullUp && deltaY < 0)
                            || (canPullUp && canPullDown);
                    // A 100px drag becomes a 30px shift, applied to the saved rect rather than
                    // added to the current position.
                    int moveLength = (int) (MOVE_ACTION * deltaY);
                    if (shouldMove) {
                        contentview.layout(rect.left, rect.top + moveLength,
                                rect.right, rect.bottom + moveLength);
                    }
                    //记录是否因该移动视图
                    isMove = true;
                } else {
                    //未到顶部或底部时重新记录标识和起点
                    canPullDown = isCanPullDown();
                    canPullUp = isCanPullUp();
                    // Restarting from the current point counts the bounce distance from when the
                    // edge is reached, so the child does not jump.
                    startY = ev.getY();
                }
                break;

            case MotionEvent.ACTION_UP:
                //判断是否因该移动
                if (isMove) {
                    // Y deltas are relative to the child's laid-out position, which the layout
                    // call below restores. With rect.top 0 and a 30px shift, the child animates
                    // from 30 back to 0 over 300ms.
                    TranslateAnimation translateAnimation = new TranslateAnimation(0,
                            0, contentview.getTop(), rect.top);
                    translateAnimation.setDuration(TIME);
                    contentview.startAnimation(translateAnimation);

                    // 重新设置回初始化加载时布局的位置
                    contentview.layout(rect.left, rect.top, rect.right, rect.bottom);

                    //重新设置边界值，和控制参数
                    canPullDown = false;
                    canPullUp = false;
                    isMove = false;
                }
                break;

            default:
                break;

        }

        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected void onFinishInflate() {
        //方法作用，当xml的内容解析完毕的时候调用
        super.onFinishInflate();

        //获取第一个子控件
        contentview = getChildAt(0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Bounds are recorded again on each layout pass and serve as the resting position for
        // every drag and release.
        if (contentview == null) {
            return;
        }
        //记录contentview的位置
        rect.set(contentview.getLeft(), contentview.getTop(), contentview.getRight(),
                contentview.getBottom());

    }


}
