/*
 * Robolectric tests of the secondary screens. They cover the title-bar pages with their images and
 * back button, the discount and TipsWxPayDialog dialogs, and settings with the reminder switch,
 * time picker and alarm. They also cover logout and account cancellation, the version info text,
 * and the more-products list with red points, store links and a failing server.
 * confirmLatestDialog presses the latest alert's positive button and drains the main looper; the
 * settings test uses it for both the time picker and the account rows.
 */
package com.gb.android

import android.app.AlarmManager
import android.content.DialogInterface
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import com.gb.android.ui.MainActivity
import com.gb.android.ui.VersionInfoActivity
import com.gb.android.ui.dialog.DiscountDialog
import com.gb.android.ui.dialog.TipsWxPayDialog
import com.gb.android.ui.mine.*
import com.teach.sxqm.R
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import user.UserManager
import util.PreferenceHelper
import java.util.Calendar

class ScreensTest : AppTest() {
    private fun confirmLatestDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun titleBarScreensShowTitleAndPictureAndGoBack() {
        val pay = start(PayAfterUseActivity::class.java)
        assertEquals("先后用付", pay.binding.titleBar.tvTitle.text.toString())
        // The pay-after-use image is waited on until its sWidth is positive; the services image
        // only needs a drawable.
        idleUntil { pay.binding.ivPayAfterUse.sWidth > 0 }
        val services = start(ServicesActivity::class.java)
        assertEquals("联系客服", services.binding.titleBar.tvTitle.text.toString())
        assertNotNull(services.binding.ivServices.drawable)
        services.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(services.isFinishing)
    }

    @Test
    fun discountAndWxPayDialogsCloseOnConfirm() {
        val host = start(ServicesActivity::class.java)
        // Confirming the discount dialog closes it and stores SHOW_BUY_HINT_DIALOG as true.
        val discount = DiscountDialog(host).apply { show() }
        discount.findViewById<View>(R.id.iv_confirm).performClick()
        assertFalse(discount.isShowing)
        assertTrue(PreferenceHelper.get("SHOW_BUY_HINT_DIALOG", false))
        val tips = TipsWxPayDialog(host).apply { show() }
        tips.findViewById<View>(R.id.confirm_btn).performClick()
        assertFalse(tips.isShowing)
    }

    @Test
    fun settingsReminderAndSessionEnd() {
        // Setting openId makes the user count as logged in, which the logout and cancel rows rely
        // on later.
        UserManager.instance.openId = "o_test"
        val setting = start(SettingActivity::class.java)
        val b = setting.binding
        val alarms = shadowOf(setting.getSystemService(AlarmManager::class.java))
        assertEquals("设置", b.titleBar.tvTitle.text.toString())
        assertEquals("12:00", b.tvTime.text.toString())
        // Switching off stores -1 as the time and clears the alarm; switching on schedules an
        // alarm again.
        b.switchAlarm.isChecked = false
        assertEquals("-1", PreferenceHelper.get("SP_ALARM_TIME_SRT", ""))
        assertNull(alarms.peekNextScheduledAlarm())
        b.switchAlarm.isChecked = true
        assertNotNull(alarms.peekNextScheduledAlarm())

        b.llAlarmTime.performClick()
        (shadowOf(ShadowAlertDialog.getLatestAlertDialog()).view as TimePicker).apply { hour = 7; minute = 5 }
        confirmLatestDialog()
        assertEquals("07:05", b.tvTime.text.toString())
        assertEquals("07:05", PreferenceHelper.get("SP_ALARM_TIME_SRT", ""))
        // alarmAt reads the hour and minute of the next alarm's trigger time in the default time
        // zone.
        fun alarmAt() = Calendar.getInstance().apply { timeInMillis = alarms.peekNextScheduledAlarm()!!.triggerAtTime }
            .let { listOf(it[Calendar.HOUR_OF_DAY], it[Calendar.MINUTE]) }
        assertEquals(listOf(7, 5), alarmAt())
        // A new settings screen shows the stored time, and toggling the switch off and on keeps
        // the alarm at 7:05.
        val reopened = start(SettingActivity::class.java).binding
        assertEquals("07:05", reopened.tvTime.text.toString())
        reopened.switchAlarm.isChecked = false
        reopened.switchAlarm.isChecked = true
        assertEquals(listOf(7, 5), alarmAt())
        assertTrue(start(SettingActivity::class.java).binding.switchAlarm.isChecked)

        // Each row needs a logged-in user, asks for confirmation, logs out on the positive button
        // and starts MainActivity.
        for (row in listOf(b.tvLogout, b.tvCancelAccount)) {
            UserManager.instance.openId = "o_test"
            row.performClick()
            assertTrue(UserManager.instance.isLogin())
            confirmLatestDialog()
            assertFalse(UserManager.instance.isLogin())
            assertEquals(MainActivity::class.java.name, shadowOf(setting).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun versionInfoListsBuildAndDevice() {
        fun info() = start(VersionInfoActivity::class.java).findViewById<TextView>(R.id.tvContent).text.toString()
        val text = info()
        // Each label must appear in the text. The debuggable flag added afterwards makes the text
        // include a line that was absent before.
        listOf("[市场版本号] 1 ", "[市场版本名] 1.0.0", "[市场渠道] official", "[发布时间] 20", "[PHONE_SDK_SYS] 35", "[可否上线] 可上线")
            .forEach { assertTrue(it, text.contains(it)) }
        assertFalse(text.contains("当前为开发包"))
        RuntimeEnvironment.getApplication().applicationInfo.apply { flags = flags or ApplicationInfo.FLAG_DEBUGGABLE }
        assertTrue(info().contains("[LOG]: \n发布配置: 当前为开发包"))
    }

    @Test
    fun moreProductsListRedPointsAndStore() {
        // One product's preference key is stored as true, and another package is installed, before
        // the screen opens.
        PreferenceHelper.put("com.teach.pinyin", true)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.teach.english" })
        val more = start(MoreActivity::class.java)
        assertEquals("更多产品", more.binding.titleBar.tvTitle.text.toString())
        val list = more.binding.recyclerview
        idleUntil { list.adapter!!.itemCount == 3 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val rows = (0..2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("趣味算术", "拼音乐园", "英语早教"), rows.map { it.findViewById<TextView>(R.id.tv_title).text.toString() })
        assertEquals("玩着学数学", rows[0].findViewById<TextView>(R.id.tv_subtitle).text.toString())
        val redPoints = rows.map { it.findViewById<View>(R.id.tv_red_point) }
        // The second row's red point starts hidden, while the first and third show theirs.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), redPoints.map { it.visibility })
        idleUntil { rows.all { it.findViewById<ImageView>(R.id.iv_img).drawable != null } }

        // Clicking a row hides its red point; the first row starts a store page for its package,
        // while the third starts no activity.
        rows[0].performClick()
        assertEquals(View.GONE, redPoints[0].visibility)
        assertEquals("https://a.app.qq.com/o/simple.jsp?pkgname=com.teach.math", shadowOf(more).nextStartedActivity.dataString)
        rows[2].performClick()
        assertEquals(View.GONE, redPoints[2].visibility)
        assertNull(shadowOf(more).nextStartedActivity)

        // With the server failing, the loop idles fifty times with 10 ms sleeps, then expects an
        // empty list and the screen still open; finally restores the server.
        server.setFailing(true)
        try {
            val failed = start(MoreActivity::class.java)
            repeat(50) { idleUntil { true }; Thread.sleep(10) }
            assertEquals(0, (failed.binding.recyclerview.adapter as RecyclerView.Adapter<*>).itemCount)
            assertFalse(failed.isFinishing)
        } finally {
            server.setFailing(false)
        }
    }
}
