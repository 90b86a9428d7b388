/*
 * Title bar view that inflates head_view into itself and builds a title, a left icon, a right icon
 * or right text, and an unread-message marker from the HeadView styled attributes. The left icon
 * starts out finishing the hosting Activity, and setLeftBackClicked replaces that behaviour. The
 * public setters change any of those child views after construction. The bar is drawn white with a
 * small shadow.
 */
package jalvaro.cn.view;

import androidx.core.view.ViewCompat;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;


import jalvaro.cn.R;
import jalvaro.cn.utils.DisplayUtil;

public class HeadView extends FrameLayout {

    private TextView mTitle;
    private ImageView iv_message_remind;
    private ImageView mLeft, mRight;
    private TextView mRightTxt;

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.head_view, this);
        // Styled attributes are read by position in the HeadView styleable, and the array is
        // recycled only after every read below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeadView);
        mTitle = (TextView) findViewById(R.id.tx_head_title);
        mLeft = (ImageView) findViewById(R.id.img_head_left);
        mRight = (ImageView) findViewById(R.id.img_head_right);
        mRightTxt = (TextView) findViewById(R.id.tx_head_right);
        iv_message_remind = (ImageView) findViewById(R.id.iv_message_remind);

        mTitle.setText(typedArray.getString(0));

        int left = typedArray.getResourceId(1, 0);
        if (left != 0) {
            mLeft.setImageResource(left);
            mLeft.setVisibility(VISIBLE);
        }

        // A right icon hides the right text. If right text is also given, the next block runs
        // later and hides the icon again, so the text wins.
        int right = typedArray.getResourceId(2, 0);
        if (right != 0) {
            mRight.setImageResource(right);
            mRight.setVisibility(VISIBLE);
            mRightTxt.setVisibility(GONE);
        }
        String rightTxt = typedArray.getString(3);
        if (!TextUtils.isEmpty(rightTxt)) {
            mRightTxt.setText(rightTxt);
            mRightTxt.setVisibility(VISIBLE);
            mRight.setVisibility(GONE);
        }

        setBackgroundColor(Color.WHITE);

        // 3dp in pixels is used for both elevation and translationZ, and since Z is their sum, the
        // bar sits at twice that height.
        int radius = DisplayUtil.dp2px(context, 3.0F);
        ViewCompat.setElevation(this,radius);
        ViewCompat.setTranslationZ(this,radius);
        // The cast needs the view to be inflated with an Activity context; any other context
        // throws ClassCastException on click.
        mLeft.setOnClickListener(view -> {
            ((Activity) context).finish();
        });

        typedArray.recycle();

    }


    /**
     * defaultFromStyle returns the default font family, so any custom typeface on the title is
     * replaced.
     */
    public void setTitleBold(boolean isBold) {
        if (isBold)
            mTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        else
            mTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

    }

    public void setTitle(String str) {
        mTitle.setText(str);
    }

    public void setTitle(@StringRes int res) {
        mTitle.setText(res);
    }

    public void setLeftVisibility(boolean visibility) {
        mLeft.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setLeftBackClicked(View.OnClickListener clickListener) {
        // Replaces the finish-the-Activity listener set in the constructor, and the wrapper
        // forwards each click unchanged.
        mLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(view);
            }
        });
    }

    public void setRightImageVisibility(boolean visibility) {
        mRight.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setRightTxtVisibility(boolean visibility) {
        mRightTxt.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setRightImg(int src) {
        mRight.setImageResource(src);
    }


    public void setRightTxt(String str) {
        mRightTxt.setText(str);
    }

    public void setRightTxt(@StringRes int str) {
        mRightTxt.setText(str);
    }

    public void setLeftImg(int src) {
        mLeft.setImageResource(src);
    }

    public void setRightTxtColor(int color) {
        mRightTxt.setTextColor(color);
    }

    /**
     * The size is taken in scaled pixels (sp).
     */
    public void setRightTxtSize(float size) {
        mRightTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setRightTextClicked(View.OnClickListener clickListener) {
        mRightTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(view);
            }
        });
    }

    public void setUnReadMessageVisibility(boolean visibility) {
        iv_message_remind.setVisibility(visibility ? VISIBLE : GONE);
    }


}
