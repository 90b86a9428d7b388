package jalvaro.cn.view.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds styled text segment by segment:
 * {@code SpannableWrap.setText("a").textColor(c).append("b").bold().into(textView)}.
 * Each style call applies to the most recent segment.
 */
public class SpannableWrap {

    private SpannableWrap() {
    }

    /**
     * Starts a builder whose first segment is text.
     */
    public static SpannableConfig setText(String text) {
        return new SpannableConfig().append(text);
    }

    /**
     * The builder: one SpannableString per segment.
     */
    public static class SpannableConfig {
        private final List<SpannableString> mSpannableStringList = new ArrayList<>();
        private boolean clickable;

        /**
         * Starts a new segment; a null text counts as empty.
         */
        public SpannableConfig append(String text) {
            mSpannableStringList.add(new SpannableString(text == null ? "" : text));
            return this;
        }

        public SpannableConfig textColor(int color) {
            return span(new ForegroundColorSpan(color));
        }

        /**
         * Text size in px, or in dip when dip is true.
         */
        public SpannableConfig size(int size, boolean dip) {
            return span(new AbsoluteSizeSpan(size, dip));
        }

        public SpannableConfig sizeSp(int sp, Context context) {
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
            return span(new AbsoluteSizeSpan(px));
        }

        public SpannableConfig bold() {
            return span(new StyleSpan(Typeface.BOLD));
        }

        /**
         * Adds the drawable as a segment of its own after the current one; a drawable without
         * bounds is drawn at its intrinsic size.
         */
        public SpannableConfig textimage(Drawable drawable) {
            if (drawable.getBounds().isEmpty()) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            append(" ");
            return span(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE));
        }

        /**
         * Makes the current segment clickable, keeping its colour, underlined only if asked.
         */
        public SpannableConfig onclick(final View.OnClickListener listener, final boolean underline) {
            clickable = true;
            return span(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(underline);
                }
            });
        }

        /**
         * Sets the joined segments on the TextView; clickable segments get link movement.
         */
        public void into(TextView textView) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            for (SpannableString s : mSpannableStringList) {
                builder.append(s);
            }
            if (clickable) {
                textView.setHighlightColor(Color.TRANSPARENT);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            textView.setText(builder);
        }

        public List<SpannableString> getmSpannableStringList() {
            return mSpannableStringList;
        }

        private SpannableConfig span(Object what) {
            SpannableString last = mSpannableStringList.get(mSpannableStringList.size() - 1);
            last.setSpan(what, 0, last.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }
    }
}
