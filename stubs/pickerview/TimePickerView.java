// Stand-in for Android-PickerView's TimePickerView: a dialog over the framework's 24-hour TimePicker.
package pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TimePicker;
import java.util.Calendar;
import timepicker.TimePickerBuilder.OnTimeSelectListener;

public class TimePickerView {
    private final TimePicker picker;
    private final AlertDialog dialog;

    /** OK hands the listener today's date at the picked hour and minute (seconds 0), with the TimePicker as view. */
    public TimePickerView(Context context, OnTimeSelectListener listener) {
        picker = new TimePicker(context);
        picker.setIs24HourView(true);
        dialog = new AlertDialog.Builder(context).setView(picker).setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> {
                    Calendar c = Calendar.getInstance();
                    c.set(Calendar.HOUR_OF_DAY, picker.getHour());
                    c.set(Calendar.MINUTE, picker.getMinute());
                    c.set(Calendar.SECOND, 0);
                    c.set(Calendar.MILLISECOND, 0);
                    listener.onTimeSelect(c.getTime(), picker);
                }).create();
    }

    public void show() { dialog.show(); }

    public AlertDialog getDialog() { return dialog; }

    public TimePicker getTimePicker() { return picker; }
}
