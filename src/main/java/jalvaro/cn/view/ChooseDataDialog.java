package jalvaro.cn.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Pick-up time picker bounded by [start, end] (epoch ms): a date, then a time. A choice outside
 * the bounds is moved to the nearest bound. The result goes to the listener as "yyyy-MM-dd HH:mm".
 */
public class ChooseDataDialog {
    private final Context context;
    private final long startMillis;
    private final long endMillis;
    private OnDateChoosedListener listener;

    public ChooseDataDialog(Context context, long startMillis, long endMillis) {
        this.context = context;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    public interface OnDateChoosedListener {
        void onDateChoosed(String date);
    }

    public void setOnDateChoosedListener(OnDateChoosedListener listener) {
        this.listener = listener;
    }

    /**
     * Opens at the current time when it lies within the bounds, otherwise at the start.
     */
    public void showDataDialog() {
        long now = System.currentTimeMillis();
        final Calendar chosen = Calendar.getInstance();
        chosen.setTimeInMillis(now >= startMillis && now <= endMillis ? now : startMillis);
        DatePickerDialog dateDialog = new DatePickerDialog(context, (view, year, month, day) -> {
            chosen.set(year, month, day);
            new TimePickerDialog(context, (timeView, hour, minute) -> {
                chosen.set(Calendar.HOUR_OF_DAY, hour);
                chosen.set(Calendar.MINUTE, minute);
                chosen.set(Calendar.SECOND, 0);
                long millis = Math.min(Math.max(chosen.getTimeInMillis(), startMillis), endMillis);
                if (listener != null) {
                    listener.onDateChoosed(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(millis));
                }
            }, chosen.get(Calendar.HOUR_OF_DAY), chosen.get(Calendar.MINUTE), true).show();
        }, chosen.get(Calendar.YEAR), chosen.get(Calendar.MONTH), chosen.get(Calendar.DAY_OF_MONTH));
        dateDialog.getDatePicker().setMinDate(startMillis);
        dateDialog.getDatePicker().setMaxDate(endMillis);
        dateDialog.show();
    }
}
