/*
 * View holder for the settings screen: the alarm-time row with its time text, the alarm switch,
 * and the logout and cancel-account entries. Each is found by id once, at construction. A layout
 * missing an id leaves that field null, so callers touching it would throw.
 */
package com.gb.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import com.gb.core.databinding.TitleBarPageBinding;
import com.teach.sxqm.R;

public abstract class ActivitySettingBinding extends TitleBarPageBinding {
    public final LinearLayout llAlarmTime;
    public final TextView tvTime;
    public final SwitchCompat switchAlarm;
    public final TextView tvLogout;
    public final TextView tvCancelAccount;

    protected ActivitySettingBinding(Object component, View root) {
        super(component, root);
        llAlarmTime = root.findViewById(R.id.llAlarmTime);
        tvTime = root.findViewById(R.id.tvTime);
        switchAlarm = root.findViewById(R.id.switchAlarm);
        tvLogout = root.findViewById(R.id.tvLogout);
        tvCancelAccount = root.findViewById(R.id.tvCancelAccount);
    }
}
