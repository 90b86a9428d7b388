/*
 * Shows a full-window advertisement overlay on an activity. It adds an inflated layout to the
 * window's decor view, with a sliding banner of ad images in the middle and a close button. The
 * constructor copies the entries and builds the views once; show() attaches the overlay and starts
 * the banner, and hide() fades it out and detaches it when the fade ends. A static isShowing flag
 * is shared by every instance: show() returns early while it is set, and adOnPause/adOnResume do
 * nothing unless it is set. Banner taps reach the registered listener with the matching entry,
 * throttled by a static two-second window.
 */
package jalvaro.cn.view.addialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.youth.banner.Banner;

import jalvaro.cn.R;
import jalvaro.cn.date.entity.AdEntitys;
import jalvaro.cn.utils.MyImageLoader;
import jalvaro.cn.view.GlideRoundRect;

import java.util.ArrayList;
import java.util.List;

public class AdManager {
    private Activity mActivity;
    private Banner banner_slide;
    private boolean isAutoPlay = true;
    /**
     * Filled by copying the constructor's list, so later changes to the caller's list do not reach
     * the banner; the same list backs the banner images and the tap lookup by position.
     */
    private List<AdEntitys.AdEntity> mInfoList = new ArrayList<>();
    private OnImageClickListener mOnImageClickListener;
    private View mRootView;
    private ViewGroup mViewGroup;
    private DisplayMetrics metrics = new DisplayMetrics();
    /**
     * Shared by all instances; set by show() and cleared by hide() at the start of the fade, not
     * when the view is finally removed.
     */
    public static boolean isShowing = false;
    private ConstraintLayout constrantContent;

    public interface OnImageClickListener {
        void onImageClick(AdEntitys.AdEntity info);
    }

    public AdManager(Activity activity, List<AdEntitys.AdEntity> infos) {
        this.mActivity = activity;
        this.mInfoList.clear();
        this.mInfoList.addAll(infos);
        // The decor view is the window's top-level view, so the overlay covers the whole activity
        // content.
        this.mViewGroup = (ViewGroup) activity.getWindow().getDecorView();
        this.initView();
    }

    private void initView() {
        this.mRootView = LayoutInflater.from(mActivity).inflate(R.layout.ad_manager, null);
        this.banner_slide = (Banner) this.mRootView.findViewById(R.id.banner_slide);
        this.constrantContent = (ConstraintLayout) mRootView.findViewById(R.id.cons_content);

        // The metrics filled here are kept and reused by show() for the screen height.
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(this.metrics);
        // Example: a 1080 px wide screen gives a card 810 px wide and 994 px tall (810 × 1.2273,
        // truncated).
        int cardSize = (int) (this.metrics.widthPixels * 0.75f);    // 中间可滑动广告区域的宽度为屏幕的75%
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(
                cardSize, (int) (cardSize * 1.2273f));   // 中间可滑动的广告区域宽高比为 440 / 540
        cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        ImageView closeImageView = (ImageView) mRootView.findViewById(R.id.iv_close);
        // Autoplay is stopped before hiding so the banner does not keep scrolling during the fade.
        closeImageView.setOnClickListener(v -> {
            AdManager.this.stopAutoPlay();
            AdManager.this.hide();
        });

        this.banner_slide.setImageLoader(new MyImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each banner item is an AdEntity because mInfoList is passed to setImages, so the
                // path object is cast back to read its image; corners are rounded with radius 10
                // and the placeholder shows until loading finishes.
                Glide.with(mActivity)
                        .load(((AdEntitys.AdEntity)path).getImg())
                        .transform(new BitmapTransformation[]{new GlideRoundRect(mActivity, 10)})
                        .placeholder(R.drawable.iv_ad_default)
                        .into(imageView);
            }
        });
        this.banner_slide.setBannerStyle(1);
        this.banner_slide.setIndicatorGravity(6);
        this.banner_slide.setImages(AdManager.this.mInfoList);
        // Position indexes mInfoList directly because the banner was given that same list.
        this.banner_slide.setOnBannerListener(position -> {
            if (AdManager.this.mOnImageClickListener != null) {
                // The throttle runs only when a listener is set; a tap within 2000 ms of the
                // previous checked tap is dropped.
                if (AdManager.isDoubExecute()) {
                    return;
                }
                AdManager.this.mOnImageClickListener.onImageClick((AdEntitys.AdEntity)AdManager.this.mInfoList.get(position));
            }
        });
    }

    private static long lastTime2;
    /**
     * Returns true when called less than 2000 ms after the previous call, and records the time on
     * every call, including rejected ones. Example: calls at 10000, 11500 and 13000 ms return
     * false, true and true, because each gap is only 1500 ms. The timestamp is static and the
     * method synchronized, so all instances share one window.
     */
    public synchronized static boolean isDoubExecute() {
        long currentTime = System.currentTimeMillis();
        boolean doubEx = currentTime - lastTime2 < 2000;
        lastTime2 = System.currentTimeMillis();
        return doubEx;
    }

    public void adOnPause() {
        if (!AdManager.isShowing) {
            return;
        }
        this.stopAutoPlay();
    }

    public void adOnResume() {
        if (!AdManager.isShowing) {
            return;
        }
        // Autoplay is only restarted when there is more than one ad to scroll between.
        if (this.banner_slide != null && this.mInfoList != null && this.mInfoList.size() > 1) {
            this.banner_slide.startAutoPlay();
        }
    }

    public void hide() {
        // Any entrance animation still running on the content box is dropped before the fade
        // starts.
        this.constrantContent.clearAnimation();
        this.mRootView.animate().alpha(0.0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is detached only after the 300 ms fade, so it stays in the hierarchy
                // until then.
                mViewGroup.removeView(mRootView);
            }
        }).setDuration(300).setInterpolator(new AccelerateInterpolator()).start();
        AdManager.isShowing = false;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.isAutoPlay = autoPlay;
    }

    public AdManager setOnImageClickListener(OnImageClickListener listener) {
        this.mOnImageClickListener = listener;
        return this;
    }

    public void show() {
        if (AdManager.isShowing) {
            return;
        }
        AdManager.isShowing = true;
        // Stops any fade left over from hide(), detaches the view if it is still attached so
        // addView never gets a view that already has a parent, and restores the alpha the fade
        // lowered.
        this.mRootView.animate().cancel();
        this.mViewGroup.removeView(this.mRootView);
        this.mRootView.setAlpha(1.0f);
        // -1 for both sizes is MATCH_PARENT, so the overlay fills the decor view.
        this.mViewGroup.addView(this.mRootView, new RelativeLayout.LayoutParams(-1, -1));
        ObjectAnimator.ofFloat(AdManager.this.mRootView, View.TRANSLATION_Y,
                -(this.metrics.heightPixels / 3), 0.0f);
        // The spring-in animation applies to the central content box only, not to the whole
        // overlay.
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.dialog_spring_center_in);
        this.constrantContent.setAnimation(animation);
        animation.start();
        this.startAutoPlay();
    }

    public void startAutoPlay() {
        // With zero or one entries the autoplay setting is not applied, but start() still runs so
        // the banner shows its images.
        if (this.mInfoList.size() > 1) {
            this.banner_slide.isAutoPlay(this.isAutoPlay);
        }
        this.banner_slide.start();
    }

    public void stopAutoPlay() {
        this.banner_slide.stopAutoPlay();
    }
}
