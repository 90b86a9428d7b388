/*
 * Connects ChangeNickActivity's annotated fields and click handler to the views in its layout. The
 * constructor finds each view by id under a source view, casts it to the field's type and stores
 * it. For the back, save and clear views it also keeps the view and attaches a listener that
 * forwards to onViewClicked. unbind undoes all of this once, clearing the fields and listeners so
 * the views no longer point back at the activity.
 */
package jalvaro.cn.model.menu.userinfo.changenick;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalvaro.cn.R;

public class ChangeNickActivity_ViewBinding implements Unbinder {
    private ChangeNickActivity target;

    private View viewLeftBack;

    private View viewCancleName;

    private View viewHeadSave;

    @UiThread
    public ChangeNickActivity_ViewBinding(ChangeNickActivity target) {
        // With no explicit source, the activity's window decor view is searched, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeNickActivity_ViewBinding(final ChangeNickActivity target, View source) {
        this.target = target;

        View view;
        target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
        // findRequiredView throws when the id is absent, so a layout missing any of these five
        // views fails at bind time instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBack' and method 'onViewClicked'");
        target.ivLeftBack = Utils.castView(view, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
        viewLeftBack = view;
        // The three clickable views share one handler, and onViewClicked tells them apart by view
        // id. The debouncing listener drops clicks that arrive in rapid succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_head_save, "field 'tvHeadSave' and method 'onViewClicked'");
        target.tvHeadSave = Utils.castView(view, R.id.tv_head_save, "field 'tvHeadSave'", TextView.class);
        viewHeadSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etNewNickname = Utils.findRequiredViewAsType(source, R.id.et_new_nickname, "field 'etNewNickname'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_cancle_name, "field 'ivCancleName' and method 'onViewClicked'");
        target.ivCancleName = Utils.castView(view, R.id.iv_cancle_name, "field 'ivCancleName'", ImageView.class);
        viewCancleName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeNickActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeadTitle = null;
        target.ivLeftBack = null;
        target.tvHeadSave = null;
        target.etNewNickname = null;
        target.ivCancleName = null;

        viewLeftBack.setOnClickListener(null);
        viewLeftBack = null;
        viewHeadSave.setOnClickListener(null);
        viewHeadSave = null;
        viewCancleName.setOnClickListener(null);
        viewCancleName = null;
    }
}
