// Stand-in for Android-PickerView's TimePickerBuilder: builds a TimePickerView.
package timepicker;

import android.content.Context;
import java.util.Date;
import pickerview.TimePickerView;

public class TimePickerBuilder {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, android.view.View v);
    }

    private final Context context;
    private final OnTimeSelectListener listener;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Columns: year, month, day, hour, minute, second. This picker always shows hour and minute only. */
    public TimePickerBuilder setType(boolean[] type) { return this; }

    public TimePickerView build() { return new TimePickerView(context, listener); }
}
