/*
 * Robolectric tests of the main activity. They cover the first-start agreement dialog and its
 * links, the bottom tabs with the reminder red point and alarm, and the maintenance dialog. They
 * also cover entering a course through login and the mine page rows. Pages are looked up by the
 * tab_page_N tags that TabPagerHelper gives them. Every test except firstStartAgreement calls
 * agreed() before starting; that one test starts with the agreement pending and checks that it is
 * stored afterwards.
 */
package com.gb.android

import android.animation.ValueAnimator
import android.app.AlarmManager
import android.content.DialogInterface
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import b1.WebUrls
import com.gb.android.app.App
import com.gb.android.model.WebData
import com.gb.android.ui.MainActivity
import com.gb.android.ui.home.*
import com.gb.android.ui.login.LoginActivity
import com.gb.android.ui.mine.*
import com.gb.android.ui.web.WebActivity
import com.teach.sxqm.R
import config.AppConfigManager
import helper.AlarmScheduler
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import user.UserManager
import util.PreferenceHelper

class MainScreenTest : AppTest() {
    /**
     * Fetches the three tab pages by tag; !! fails the test if any page is missing.
     */
    private fun pages(main: MainActivity) = (0..2).map { main.supportFragmentManager.findFragmentByTag("tab_page_$it")!! }

    /**
     * Returns the class name of the next activity started from the given one; it throws if none
     * was started.
     */
    private fun opened(from: android.app.Activity) = shadowOf(from).nextStartedActivity.component!!.className

    @Test
    fun firstStartAgreement() {
        val main = start(MainActivity::class.java)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val content = dialog.findViewById<View>(R.id.llContent)
        val again = dialog.findViewById<View>(R.id.llAgain)
        // Cancel swaps the content panel for the second-chance panel, and look-again swaps them
        // back.
        dialog.findViewById<View>(R.id.tvCancel).performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(content.visibility, again.visibility))
        dialog.findViewById<View>(R.id.tvLookAgain).performClick()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(content.visibility, again.visibility))

        val text = dialog.findViewById<TextView>(R.id.tvContent)
        // Pairs each ClickableSpan in the agreement text with the characters it covers.
        val links = (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).map { span -> it.subSequence(it.getSpanStart(span), it.getSpanEnd(span)).toString() to span } }
        assertEquals(listOf("《用户协议》", "《隐私政策》"), links.map { it.first })
        // Each link must open a WebActivity whose WebView loaded exactly the URL passed in its
        // WebData extra.
        val urls = links.map { (_, span) ->
            span.onClick(text)
            val web = follow(main, WebActivity::class.java)
            assertEquals((web.intent.getSerializableExtra(WebActivity.KEY_WEB_DATA) as WebData).url, shadowOf(web.binding.webView).lastLoadedUrl)
            shadowOf(web.binding.webView).lastLoadedUrl
        }
        assertEquals(listOf(WebUrls.userAgreementUrl(), WebUrls.privacyPolicyUrl()), urls)

        // Exit finishes the activity. Confirming the dialog afterwards dismisses it, stores
        // first_install as false and leaves the home page visible.
        dialog.findViewById<View>(R.id.tvExit).performClick()
        assertTrue(main.isFinishing)
        dialog.findViewById<View>(R.id.tvSure).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(PreferenceHelper.get("first_install", true))
        assertTrue(pages(main)[0].isVisible)
        // Once the agreement is stored, a second start must show no new dialog.
        val shown = ShadowDialog.getShownDialogs().size
        start(MainActivity::class.java)
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun tabsRedPointReminderAndBack() {
        agreed()
        val main = start(MainActivity::class.java)
        val b = main.binding
        assertEquals(listOf(true, false, false), pages(main).map { it.isVisible })
        assertTrue(b.btnHome.isSelected)
        assertEquals(View.VISIBLE, b.ivRedPoint.visibility)
        // Right after start, the default 12:00 time is stored and an alarm is already scheduled.
        val alarms = shadowOf(main.getSystemService(AlarmManager::class.java))
        assertEquals("12:00", PreferenceHelper.get("SP_ALARM_TIME_SRT", ""))
        assertNotNull(alarms.peekNextScheduledAlarm())

        b.rlMine.performClick()
        assertEquals(listOf(false, true, false), pages(main).map { it.isVisible })
        assertTrue(b.btnMine.isSelected && !b.btnHome.isSelected)
        // animatorList is a Kotlin lazy property, so its backing field is named
        // animatorList$delegate and holds the Lazy. Reflection reads that field to check that only
        // the second animator is running.
        @Suppress("UNCHECKED_CAST")
        val animators = MainActivity::class.java.getDeclaredField("animatorList\$delegate").apply { isAccessible = true }
            .get(main) as Lazy<List<ValueAnimator>>
        assertEquals(listOf(false, true), animators.value.map { it.isRunning })
        assertEquals(View.INVISIBLE, b.ivRedPoint.visibility)

        // After the alarm is cancelled, a freshly started main screen hides the red point and no
        // alarm remains scheduled.
        AlarmScheduler.cancel(main)
        assertEquals(View.INVISIBLE, start(MainActivity::class.java).binding.ivRedPoint.visibility)
        assertNull(alarms.peekNextScheduledAlarm())

        // The first back press only shows the press-again toast; the second one finishes.
        main.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals("再按一次退出", latestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun maintenanceDialogOpensServices() {
        agreed()
        server.setMaintenance(true)
        try {
            val main = start(MainActivity::class.java)
            // The maintenance alert cannot be cancelled, and its positive button opens the
            // services screen; finally turns maintenance off even if an assertion fails.
            idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            assertFalse(shadowOf(dialog).isCancelable)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(ServicesActivity::class.java.name, opened(main))
        } finally {
            server.setMaintenance(false)
        }
        // old keeps the current config instance so that the wait can detect, by identity, when a
        // normal start replaces it; no extra dialog may appear.
        val old = AppConfigManager.getInstance().getAppConfig()
        val shown = ShadowDialog.getShownDialogs().size
        start(MainActivity::class.java)
        idleUntil { AppConfigManager.getInstance().getAppConfig() !== old }
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun enterOpensLoginThenCourse() {
        agreed()
        // The SDK is set up with the manager's config before the main screen starts.
        App.initSdk(manager.SdkManager.getInstance().getSdkConfig())
        val main = start(MainActivity::class.java)
        val home = pages(main)[0] as HomeFragment
        home.binding.btnEnter.performClick()
        val login = follow(main, LoginActivity::class.java)
        assertEquals("登录", login.binding.titleBar.tvTitle.text.toString())
        // Logging in must finish the login screen with the success toast; after that, the same
        // enter button goes straight to the course screen.
        login.binding.btnLogin.performClick()
        idleUntil { login.isFinishing }
        assertEquals("登录成功", latestToast())
        assertTrue(UserManager.instance.isLogin())
        home.binding.btnEnter.performClick()
        assertEquals(VideoCourseActivity::class.java.name, opened(main))
    }

    @Test
    fun mineRowsOpenTheirScreens() {
        agreed()
        val main = start(MainActivity::class.java)
        main.binding.rlMine.performClick()
        val mine = (pages(main)[1] as MineFragment).binding
        // Each mine row is clicked in turn and must start its mapped screen; mapOf keeps insertion
        // order.
        mapOf(mine.tvSetting to SettingActivity::class.java, mine.tvServices to ServicesActivity::class.java,
            mine.tvMore to MoreActivity::class.java, mine.tvPayAfterUse to PayAfterUseActivity::class.java)
            .forEach { (row, screen) -> row.performClick(); assertEquals(screen.name, opened(main)) }
    }
}
