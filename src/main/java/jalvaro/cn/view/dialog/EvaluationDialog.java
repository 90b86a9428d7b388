/*
 * Shows a bottom-anchored rating dialog where the user picks a star count and judge tags from a
 * two-column grid, then submits or shares. The constructor binds views, then initView sizes the
 * window and fills the grid adapter from the given items, and initListener keeps mStarts and the
 * remark text in step with the rating bar. Clicks all go through onViewClicked. Commit shows the
 * spinner and passes the star count and the adapter's selected ids to the listener, and
 * commitSuccess(true) later swaps the form for the success panel.
 */
package jalvaro.cn.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jalvaro.cn.R;
import jalvaro.cn.date.entity.OrderJudgeEntity;
import jalvaro.cn.model.orderdetail.OrderJudgeAdapter;
import jalvaro.cn.utils.DisplayUtil;
import jalvaro.cn.view.loadingview.RotateLoading;

import java.util.List;

public class EvaluationDialog extends ExSweetAlertDialog {

    @BindView(R.id.iv_canclex)
    ImageView ivCanclex;
    @BindView(R.id.rb_evaluating_stars)
    RatingBar rbEvaluatingStars;
    @BindView(R.id.tv_evaluay_remind)
    TextView tvEvaluayRemind;
    @BindView(R.id.dialog_start_recyclerview)
    RecyclerView dialogStartRecyclerview;
    @BindView(R.id.btn_evaluay_commit)
    Button btnEvaluayCommit;
    @BindView(R.id.iv_wechat_friend)
    ImageView ivWechatFriend;
    @BindView(R.id.iv_wechat_circle)
    ImageView ivWechatCircle;
    @BindView(R.id.ll_evaluview_content)
    LinearLayout llEvaluviewContent;
    @BindView(R.id.iv_comment_success)
    ImageView ivCommentSuccess;
    @BindView(R.id.fl_evaluaying)
    FrameLayout flEvaluaying;
    @BindView(R.id.rotateloading)
    RotateLoading rotateloading;

    private final Context mContext;
    private final EvaluatingListener mListener;
    /**
     * Whole-star count sent on submit; seeded from the bar in initView and overwritten on every
     * rating change.
     */
    private int mStarts;
    private OrderJudgeAdapter orderJudgeAdapter;
    /**
     * Judge entities handed unchanged to the adapter in initView.
     */
    private List<OrderJudgeEntity> mItems;

    /**
     * Binding has to come before initView and initListener because both touch bound views; a null
     * listener makes commit do nothing, while the share icons still dismiss.
     */
    public EvaluationDialog(Context context, List<OrderJudgeEntity> items, EvaluatingListener listener) {
        super(context, R.layout.dialog_evaluaying);
        ButterKnife.bind(this, mContentView);
        this.mContext = context;
        this.mListener = listener;
        this.mItems = items;
        initView();
        initListener();
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        // Any rating change enables the commit button and truncates the float rating, so 3.5
        // becomes 3; a value outside 1 to 5, such as 0, still enables commit but leaves the remark
        // text as it was.
        rbEvaluatingStars.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                btnEvaluayCommit.setEnabled(true);
                mStarts = (int) rating;
                switch (mStarts) {
                    case 1:
                        tvEvaluayRemind.setText("非常不满意，各方面都很差");
                        break;
                    case 2:
                        tvEvaluayRemind.setText("不满意，比较差");
                        break;
                    case 3:
                        tvEvaluayRemind.setText("一般，还需改善");
                        break;
                    case 4:
                        tvEvaluayRemind.setText("很好，还有进步空间");
                        break;
                    case 5:
                        tvEvaluayRemind.setText("非常满意，无可挑剔");
                        break;
                }
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initView() {
        setAnimIn(R.anim.dialog_enter);
        setAnimOut(R.anim.dialog_exit);

        // The dialog width and the window params below both request the full screen width, so the
        // panel spans edge to edge at the bottom.
        setWidth(DisplayUtil.getScreenW(mContext));
        //屏幕属性
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);//设置对话框置底部显示

        //是否允许点击屏幕和返回消失
        setCancelable1(true);
        setCanceledOnTouchOutside1(true);

        // Seeds mStarts from the bar's starting rating so a submit without touching the stars
        // still sends a value.
        mStarts = (int) rbEvaluatingStars.getRating();
        // Tags are laid out two per row; the adapter reports the chosen ones through
        // getSelectedIds at submit time.
        dialogStartRecyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
        orderJudgeAdapter = new OrderJudgeAdapter(mContext, 0);
        orderJudgeAdapter.setJudges(mItems);
        dialogStartRecyclerview.setAdapter(orderJudgeAdapter);
    }

    /**
     * Only true switches to the success panel and stops the spinner; false changes nothing, so the
     * spinner keeps running and the form stays in place.
     */
    public void commitSuccess(boolean success) {
        if (success) {
            rotateloading.hideLoading();
            flEvaluaying.setVisibility(View.VISIBLE);
            llEvaluviewContent.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_canclex, R.id.btn_evaluay_commit, R.id.iv_wechat_friend, R.id.iv_wechat_circle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_canclex:
                dismissWithAnimation();
                break;
            // The spinner starts before the callback so the user sees progress while the caller
            // submits; the dialog stays open waiting for commitSuccess.
            case R.id.btn_evaluay_commit:
                if (mListener != null) {
                    rotateloading.showLoading();
                    mListener.onSubmit(mStarts, orderJudgeAdapter.getSelectedIds());
                }
                break;
            // The share callback runs first and the dialog is dismissed afterward, whether or not
            // a listener is set.
            case R.id.iv_wechat_friend:
                if (mListener != null) {
                    mListener.onClickShareWXFriend();
                }
                dismissWithAnimation();
                break;
            case R.id.iv_wechat_circle:
                if (mListener != null) {
                    mListener.onClickShareWXCircle();
                }
                dismissWithAnimation();
                break;
        }
    }

    /**
     * 回调接口
     */
    public interface EvaluatingListener {
        /**
         * 确定
         */
        void onSubmit(int starts, String judgeIds);

        /**
         * 分享微信好友
         */
        void onClickShareWXFriend();

        /**
         * 分享微信朋友圈
         */
        void onClickShareWXCircle();
    }
}
