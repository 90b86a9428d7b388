/*
 * Asks the user why an order is being cancelled. It offers a two-column grid of reason items from
 * an adapter, a free-text field, and a title built from styled pieces. The confirm button is
 * enabled and coloured only while at least one reason is selected or the text is non-blank; the
 * adapter's selection callback and the text-change handler both apply this rule. Confirm passes
 * the text and the adapter's selected-id string to the listener without dismissing. The close icon
 * and the back key call close() and dismiss.
 */
package jalvaro.cn.view.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import jalvaro.cn.R;
import jalvaro.cn.date.entity.CancleOrderResonEntity;
import jalvaro.cn.model.home.CancelReasonAdapter;
import jalvaro.cn.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class CancleOrderResonDialog extends ExSweetAlertDialog {
    /**
     * Holds its own copy of the reasons given to the constructor; this copy is what the adapter
     * receives.
     */
    List<CancleOrderResonEntity> mItems = new ArrayList<>();
    private CancelReasonAdapter cancleOrderAdapter;
    @BindView(R.id.cancleorder_recyclerview)
    RecyclerView cancleorderRecyclerview;
    @BindView(R.id.dialog_cancleorder_ok)
    TextView dialogCancleorderOk;
    @BindView(R.id.et_cancleorder)
    EditText etCancleorder;
    @BindView(R.id.iv_cancleOrder)
    ImageView ivCancleOrder;
    @BindView(R.id.tv_cancle_title)
    TextView tv_cancle_title;
    private final CancleListener mListener;
    private Context mContext;

    public interface CancleListener {
        void close();
        void comfireCancleListener(String cancleOrderContent, String cancleOrderReason);
    }

    public CancleOrderResonDialog(Context context, List<SpannableString> title, List<CancleOrderResonEntity> items, CancleListener listener) {
        super(context, R.layout.dialog_cancleorder);
        // Binding must happen before initView, which dereferences the bound view fields.
        ButterKnife.bind(this, mContentView);
        this.mContext = context;
        mItems.addAll(items);
        this.mListener = listener;
        initView(title);
    }

    private void initView(List<SpannableString> title) {
        setWidth(DisplayUtil.dp2px(mContext, 280f));
        setCancelable1(false);
        setCanceledOnTouchOutside1(false);
        cancleorderRecyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
        cancleorderRecyclerview.addItemDecoration(new SpaceItemDecoration());
        cancleOrderAdapter = new CancelReasonAdapter(mContext, 0);
        // Starts disabled because nothing is selected and the text is empty when the dialog opens.
        dialogCancleorderOk.setEnabled(false);
        dialogCancleorderOk.setTextColor(mContext.getResources().getColor(R.color.text_main));
        // The reason ids arrive as a string; an empty string means no reason is selected, so the
        // text field decides.
        cancleOrderAdapter.setOnReasonSelectedListener(reasonIds -> {
            if (reasonIds.length() > 0) {
                dialogCancleorderOk.setEnabled(true);
                dialogCancleorderOk.setTextColor(mContext.getResources().getColor(R.color.text_ok));
            } else {
                if (etCancleorder.getText().toString().trim().length() > 0) {
                    dialogCancleorderOk.setEnabled(true);
                    dialogCancleorderOk.setTextColor(mContext.getResources().getColor(R.color.text_ok));
                } else {
                    dialogCancleorderOk.setEnabled(false);
                    dialogCancleorderOk.setTextColor(mContext.getResources().getColor(R.color.text_main));
                }
            }
        });
        cancleOrderAdapter.setReasons(mItems);
        cancleorderRecyclerview.setAdapter(cancleOrderAdapter);
        // Pieces are appended in list order, each keeping its own spans.
        for (SpannableString spannableString : title) {
            tv_cancle_title.append(spannableString);
        }
    }

    /**
     * In the two-column grid, even positions get a 5 dp right gap and odd positions a 5 dp left
     * gap, giving 10 dp between columns. Every item gets 5 dp top and bottom, giving 10 dp between
     * rows. This pairing holds only while each item spans one column.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.right = DisplayUtil.dp2px(getContext(), 5f);
                outRect.left = 0;
            } else {
                outRect.left = DisplayUtil.dp2px(getContext(), 5f);
                outRect.right = 0;
            }
            outRect.bottom = DisplayUtil.dp2px(getContext(), 5f);
            outRect.top = DisplayUtil.dp2px(getContext(), 5f);
        }
    }


    @OnTextChanged({R.id.et_cancleorder})
    public void onEditTextChanged(CharSequence text) {
        // Mirrors the adapter callback: non-blank text enables confirm; otherwise the current
        // selection decides.
        if (text.toString().trim().length() > 0) {
            dialogCancleorderOk.setEnabled(true);
            dialogCancleorderOk.setTextColor(mContext.getResources().getColor(R.color.text_ok));
        } else {
            if (cancleOrderAdapter.getSelectedReasonIds().toString().trim().length() > 0) {
                dialogCancleorderOk.setEnabled(true);
                dialogCancleorderOk.setTextColor(mContext.getResources().getColor(R.color.text_ok));
            } else {
                dialogCancleorderOk.setEnabled(false);
                dialogCancleorderOk.setTextColor(mContext.getResources().getColor(R.color.text_main));
            }
        }
    }

    @OnClick({R.id.iv_cancleOrder, R.id.dialog_cancleorder_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancleOrder:// 取消
                if (this.mListener != null) {
                    this.mListener.close();
                }
                dismiss();
                break;
            case R.id.dialog_cancleorder_ok:// 确定
                if (this.mListener != null) {
                    // The raw, untrimmed text is passed, and the dialog stays open so the listener
                    // chooses when to dismiss.
                    this.mListener.comfireCancleListener(etCancleorder.getText().toString(), this.cancleOrderAdapter.getSelectedReasonIds());
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // close() is reported only when the dialog was showing; the superclass back handling runs
        // in every case.
        if (this.isShowing()) {
            this.dismiss();

            if (mListener != null) {
                mListener.close();
            }
        }

        super.onBackPressed();
    }
}
