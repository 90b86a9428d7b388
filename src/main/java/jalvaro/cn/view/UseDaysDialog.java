/*
 * Shows a single-column picker of 7 to 14 days and reports the choice as a day count to an
 * OnUseDayChoosedListener. The picker is built once, on the first showUseDayDialog call, with a
 * custom layout whose finish and cancel buttons drive it. Later calls reuse it, load the same
 * options again and show it. setOnUseDayChoosedListener must be called before a selection is
 * confirmed, since the select callback calls the listener directly.
 */
package jalvaro.cn.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import jalvaro.cn.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UseDaysDialog {
    private OptionsPickerView optionsPickerView;
    private OnUseDayChoosedListener listener;
    private Context context;
    /**
     * Position in this array is turned back into days by adding 7, so the labels must stay
     * consecutive from 7.
     */
    private String[] optionArray = new String[]{"7天", "8天", "9天", "10天", "11天", "12天", "13天", "14天"};
    private List<String> optionItems;


    public UseDaysDialog(Context context){
        this.context =context;
        optionItems = new ArrayList<>(Arrays.asList(optionArray));
    }

    //自定义组件的监听
    public interface OnUseDayChoosedListener {
        void onUserDayChoosed(int usedays);
    }

    public void setOnUseDayChoosedListener(OnUseDayChoosedListener listener) {
        this.listener = listener;
    }

    public void showUseDayDialog() {

        if (optionsPickerView == null) {

            // options1 is the selected index in the first column, so index 0 gives 7 and index 7
            // gives 14.
            optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置

                    listener.onUserDayChoosed(options1+7);
                    optionsPickerView.dismiss();
                }
            })
                    .setLayoutRes(R.layout.pickerview_custom_options_usedays, new CustomListener() {

                        @Override
                        public void customLayout(View v) {

                            final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                            final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);

                            tvFinish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // returnData passes the current selection to the select
                                    // listener above, which reports it and dismisses the picker.
                                    optionsPickerView.returnData();
                                }
                            });

                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    optionsPickerView.dismiss();
                                }
                            });

                        }
                    })
                    .setTextXOffset(0, 0, 0)
                    .setTextColorCenter(0xff333333)
                    .setTextColorOut(0xff999999)
                    .setContentTextSize(17)
                    .setDividerColor(0xffededed)
                    .setLineSpacingMultiplier(2f)
                    .build();

        }

        // The same list is set again on every show.
        optionsPickerView.setPicker(optionItems);
        optionsPickerView.show();

    }


}
