/*
 * Settings screen for a daily reminder time, logout and account cancellation. The key
 * "SP_ALARM_TIME_SRT" stores either an "HH:mm" string or "-1" for off. initViewData reads that key
 * to set the switch, the shown time, and alarmHour and alarmMinute. The time picker and the switch
 * listener then use those values to schedule or cancel through AlarmScheduler. Logout and
 * cancellation each go through a confirm dialog and end in logout(), which logs the user out and
 * navigates to the main route.
 */
package com.gb.android.ui.mine

import android.os.Bundle
import util.PreferenceHelper
import util.ToastUtil
import helper.AlarmScheduler
import helper.RouteNavigator
import page.PageConfig
import timepicker.TimePickerBuilder
import pickerview.TimePickerView
import user.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gb.android.BR
import com.gb.android.databinding.ActivitySettingBinding
import com.gb.android.ui.CommonActivity
import com.gb.core.base.viewmodel.TitleBarSimpleVM
import com.gb.core.ui.dialog.MessageDialogBuilder
import com.teach.sxqm.R
import java.text.SimpleDateFormat
import java.util.Date

@Route(path = "/app/SettingActivity")
class SettingActivity: CommonActivity<TitleBarSimpleVM, ActivitySettingBinding>() {
    /**
     * These are the values scheduled when the switch is turned on. They are read back from the
     * stored time, else stay at 12 and 0 until a time is picked here.
     */
    private var alarmHour = 12
    private var alarmMinute = 0

    private fun formatTime(date: Date): String {
        val format = SimpleDateFormat("HH:mm")
        return format.format(date)
    }

    private fun showTimePicker() {
        // 时间选择器
        // Hour and minute are formatted separately so each parses back to an int. For example,
        // 21:05 gives 21 and 5.
        val formatHour = SimpleDateFormat("HH")
        val formatMin = SimpleDateFormat("mm")
        val pvTime: TimePickerView = TimePickerBuilder(this) { date, v ->
            binding.switchAlarm.isChecked = true
            ToastUtil.show("已设置提醒")
            binding.tvTime.text = formatTime(date)
            PreferenceHelper.put("SP_ALARM_TIME_SRT", formatTime(date))
            alarmHour =  formatHour.format(date).toInt()
            alarmMinute = formatMin.format(date).toInt()
            AlarmScheduler.schedule(this@SettingActivity, alarmHour, alarmMinute, true)
        }
            .setType(booleanArrayOf(false, false, false, true, true, false)) // 年月日时分秒
            .build()
        pvTime.show()
    }

    private fun logout() {
        UserManager.instance.logout()
        ToastUtil.show("退出成功")
        RouteNavigator.navigate(this, "/app/MainActivity")

    }
    override fun initViewData(savedInstanceState: Bundle?) {//初始化数据
        viewModel.setTitle("设置")
        binding.llAlarmTime.setOnClickListener {
           showTimePicker()
        }
        binding.tvLogout.setOnClickListener {
            MessageDialogBuilder.create(this)
                .setIcon(R.drawable.dialog_hint).setTitle("退出登录").setMessage("确定退出登录")
                .setConfirmText("确定").setCancelText("取消").setOnConfirmListener { logout() }.show()
        }
        binding.tvCancelAccount.setOnClickListener {
            showCancelAccountDialog()
        }


        // When nothing is stored, the default "12:00" counts as on, so a first visit shows the
        // switch checked at 12:00. This method only shows the stored state and schedules nothing.
        val alarmTime = PreferenceHelper.get("SP_ALARM_TIME_SRT", "12:00")

        val isOpen = "-1" != alarmTime
        // For example, "21:05" gives 21 and 5. For "-1" the fields keep 12 and 0.
        if (isOpen) alarmTime.split(":").let { alarmHour = it[0].toInt(); alarmMinute = it[1].toInt() }

        if (alarmTime.isNotEmpty()) binding.tvTime.text = if (isOpen) alarmTime else "12:00"
        // The switch state is set before the listener is attached, so loading the stored state
        // does not schedule, cancel or show a toast.
        binding.switchAlarm.isChecked = isOpen
        // Turning the switch off stores "-1" so the next open starts unchecked. Turning it on
        // stores the time shown.
        binding.switchAlarm.setOnCheckedChangeListener { _, isChecked ->
            // "-1" 表示不提醒
            if (isChecked) {
                AlarmScheduler.schedule(this@SettingActivity, alarmHour, alarmMinute, true)
                // The label holds the last loaded or picked time, so the stored string matches
                // alarmHour and alarmMinute.
                PreferenceHelper.put("SP_ALARM_TIME_SRT", binding.tvTime.text.toString())
                 ToastUtil.show("已打开提醒")
            }else {
                AlarmScheduler.cancel(this@SettingActivity)
                 ToastUtil.show("已关闭提醒")
                PreferenceHelper.put("SP_ALARM_TIME_SRT", "-1")
            }

        }
    }


    /**
     * Confirming runs the same logout() as the logout button, and this dialog does nothing else
     * for the account.
     */
    fun showCancelAccountDialog(){
        MessageDialogBuilder.create(this)
            .setIcon(R.drawable.dialog_hint).setTitle("温馨提示").setMessage("我们在此善意地提醒，在您注销账号后，该账号下的内容、信息、数据、记录将会被删除或匿名化处理。注销前请谨慎考虑。")
            .setConfirmText("同意注销").setCancelText("取消注销").setOnConfirmListener { logout() }.show()
    }

    override fun getDataBindingConfig(): PageConfig { //绑定布局
        return PageConfig(R.layout.activity_setting)
            .addVariable(BR.vmTitle, viewModel)
    }
}
