/*
 * Shows a full-width dialog at the bottom of the screen with three certification rows: identity,
 * driver licence and deposit. The constructor inflates the layout and binds the views through
 * ButterKnife, so the button fields are set before any other method runs. A caller passes a
 * UserEntity.CertificatBean to setUserCertifitState, which sets each button's label and enabled
 * flag and each row's text colour. A caller also registers an OnclickBtnListener with setListener.
 * Tapping a certification button reports that button's view id to the listener and closes the
 * dialog, while the close icon only closes it.
 */
package jalvaro.cn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jalvaro.cn.R;
import jalvaro.cn.date.entity.UserEntity;

public class CertificationDialog extends Dialog {

    /**
     * Used for colour lookups in setUserCertifitState; it is the same context the dialog was built
     * with.
     */
    private Context mContexct;

    @BindView(R.id.right_close)
    ImageView colse;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.btn_certification_idcard)
    Button btnCertificationIdcard;
    @BindView(R.id.tv_carcard)
    TextView tvCarcard;
    @BindView(R.id.btn_certification_carcard)
    Button btnCertificationCarcard;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.btn_certification_deposit)
    Button btnCertificationDeposit;

    /**
     * Optional; when it is null, button taps still dismiss the dialog but report nothing.
     */
    private OnclickBtnListener listener;

    public CertificationDialog(@NonNull Context context) {
        this(context, R.style.bottom_light_dialog);
    }

    public CertificationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(Context context) {
        mContexct = context;
        // The layout is inflated with a null parent, so the root's own layout params are dropped
        // and the window attributes below set the size instead.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_certification, null);
        setContentView(view);
        // Binding must follow setContentView and come before any use of the view fields, because
        // it fills them from the inflated root.
        ButterKnife.bind(this, view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.dialogstyle);   //添加动画
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is set in pixels to the full display width; on a screen 1080 pixels wide,
        // lp.width becomes 1080.
        lp.width = (int) (1 * context.getResources().getDisplayMetrics().widthPixels); //设置dialog宽度为屏幕宽度
        window.setAttributes(lp);
    }

    @OnClick({R.id.btn_certification_idcard, R.id.right_close, R.id.btn_certification_carcard, R.id.btn_certification_deposit})
    public void onClick(View view) {
        // Only the four ids listed in the annotation reach this switch. Each certification case
        // forwards its own id, so a listener can switch on the same R.id constants.
        switch (view.getId()) {
            case R.id.right_close:
                dismiss();
                break;
            case R.id.btn_certification_idcard:
                if (listener != null) {
                    listener.onClick(R.id.btn_certification_idcard);
                }
                dismiss();
                break;
            case R.id.btn_certification_carcard:
                if (listener != null) {
                    listener.onClick(R.id.btn_certification_carcard);
                }
                dismiss();
                break;
            case R.id.btn_certification_deposit:
                if (listener != null) {
                    listener.onClick(R.id.btn_certification_deposit);
                }
                dismiss();
                break;
        }
    }


    public void setListener(OnclickBtnListener listener) {
        this.listener = listener;
    }

    // 状态值：0 未认证，1 审核中，2 已完成，3 被驳回
    public void setUserCertifitState(UserEntity.CertificatBean certificat) {
        // Each status string goes through Integer.parseInt, so a null or non-numeric value throws
        // NumberFormatException. Values outside 0 to 3 match no case and leave the identity button
        // as it was. States 0 (not certified) and 3 (rejected) keep the button enabled so the user
        // can apply again, while states 1 and 2 disable it and recolour the row label.
        switch (Integer.parseInt(certificat.getIs_really_name())) {
            case 0:
                //未认证
                btnCertificationIdcard.setEnabled(true);
                btnCertificationIdcard.setText("未认证");
                break;
            case 1:
                //审核中
                btnCertificationIdcard.setEnabled(false);
                btnCertificationIdcard.setText("审核中");
                tvIdcard.setTextColor(mContexct.getResources().getColor(R.color.text_book_address));
                break;
            case 2:
                //认证成功
                btnCertificationIdcard.setEnabled(false);
                btnCertificationIdcard.setText("已完成");
                tvIdcard.setTextColor(mContexct.getResources().getColor(R.color.text_book_address));
                break;
            case 3:
                //认证未通过
                btnCertificationIdcard.setEnabled(true);
                btnCertificationIdcard.setText("被驳回");
                break;
        }

        // The driver button also depends on the identity status: in driver states 0 and 3 it is
        // enabled only when the identity status is neither 0 nor 3. For example, identity 2 with
        // driver 0 gives an enabled button labelled not certified, while identity 3 with driver 0
        // gives a disabled one.
        switch (Integer.parseInt(certificat.getIs_really_driver())) {
            case 0:
                //未认证
                btnCertificationCarcard.setText("未认证");
                if (Integer.parseInt(certificat.getIs_really_name()) == 0
                        || Integer.parseInt(certificat.getIs_really_name()) == 3) {
                    btnCertificationCarcard.setEnabled(false);
                } else {
                    btnCertificationCarcard.setEnabled(true);
                }
                break;
            case 1:
                //认证中
                btnCertificationCarcard.setEnabled(false);
                btnCertificationCarcard.setText("审核中");
                tvCarcard.setTextColor(mContexct.getResources().getColor(R.color.text_book_address));
                break;
            case 2:
                //认证成功
                btnCertificationCarcard.setEnabled(false);
                btnCertificationCarcard.setText("已完成");
                tvCarcard.setTextColor(mContexct.getResources().getColor(R.color.text_book_address));
                break;
            case 3:
                //认证未通过
                btnCertificationCarcard.setText("被驳回");
                if (Integer.parseInt(certificat.getIs_really_name()) == 0
                        || Integer.parseInt(certificat.getIs_really_name()) == 3) {
                    btnCertificationCarcard.setEnabled(false);
                } else {
                    btnCertificationCarcard.setEnabled(true);
                }
                break;
        }

        //保证金
        boolean isDeposit = false;
        // The deposit counts as paid when any one of the pledge, credit or capital flags equals 1,
        // and both the label and the row colour follow that single result.
        if (Integer.parseInt(certificat.getIs_pldege()) == 1 ||
                certificat.getIs_credit() == 1 ||
                certificat.getIs_capital() == 1) {
            isDeposit = true;
        }
        if (!isDeposit) {
            tvDeposit.setTextColor(mContexct.getResources().getColor(R.color.text_title));
            btnCertificationDeposit.setText("未交纳");
        } else {
            tvDeposit.setTextColor(mContexct.getResources().getColor(R.color.text_book_address));
            btnCertificationDeposit.setText("已交纳");
        }

        //实名或驾照未认证、被驳回时，不可交纳保证金
        if (Integer.parseInt(certificat.getIs_really_name()) == 0
                || Integer.parseInt(certificat.getIs_really_driver()) == 0) {
            btnCertificationDeposit.setEnabled(false);
        } else if (Integer.parseInt(certificat.getIs_really_name()) == 3
                || Integer.parseInt(certificat.getIs_really_driver()) == 3) {
            btnCertificationDeposit.setEnabled(false);
        } else {
            //已交纳保证金时不可再次交纳
            if (Integer.parseInt(certificat.getIs_pldege()) == 1 ||
                    certificat.getIs_credit() == 1 ||
                    certificat.getIs_capital() == 1) {
                btnCertificationDeposit.setEnabled(false);
            } else {
                // This branch is reached only when neither status is 0 or 3 and none of the three
                // flags is 1. For example, identity 2, driver 1 and all flags 0 enable the deposit
                // button.
                btnCertificationDeposit.setEnabled(true);
            }
        }


    }

    /**
     * Receives the R.id of the tapped certification button; the close icon never triggers it.
     */
    public interface OnclickBtnListener {
        void onClick(@IdRes int id);
    }
}
