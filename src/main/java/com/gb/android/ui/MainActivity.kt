/*
 * Hosts the two-tab main screen and gates its setup behind a first-install agreement dialog.
 * initViewData registers for EventBus events and collects the tab containers and their icons into
 * parallel arrays. It then either shows the agreement dialog or builds the tabs directly, and
 * finally asks the view model for the app config. Tab switching goes through selectTab, which
 * drives TabPagerHelper, the icons' selected state and a scale animator per tab that is stored in
 * animatorList by index. An AppConfigEvent received on the main thread may raise a maintenance
 * dialog.
 */
package com.gb.android.ui

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.gb.android.app.App
import com.gb.android.databinding.ActivityMainBinding
import com.gb.android.model.event.AppConfigEvent
import com.gb.android.ui.dialog.AgreementPrivacyDialog
import com.gb.android.ui.home.ChooseGradeFragment
import com.gb.android.ui.home.HomeFragment
import com.gb.android.ui.mine.MineFragment
import com.gb.core.ui.dialog.MessageDialogBuilder
import com.teach.sxqm.R
import config.AppConfigManager
import helper.AlarmScheduler
import helper.RouteNavigator
import manager.ExitManager
import manager.SdkManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import page.PageConfig
import page.StatusBarConfig
import util.PreferenceHelper
import util.TabPagerHelper
import util.ToastUtil
import util.WindowUtils

/**
 * 主页
 */
@Route(path = "/app/MainActivity")
class MainActivity : CommonActivity<MainViewModel, ActivityMainBinding>() {
    /**
     * Null until setupTabs runs; the ?. calls on it are skipped before then, for example while the
     * agreement dialog is still open.
     */
    private var tabController: TabPagerHelper? = null

    /**
     * Parallel to vAnimView: index 0 is home and 1 is mine, and the same index picks the fragment,
     * the icon and the animator.
     */
    private lateinit var vTabs: Array<View>

    private lateinit var vAnimView: Array<View>

    /**
     * Time of the last Back press that showed the exit hint; starting at 0 means the first press
     * always shows the hint.
     */
    private var lastBackPressTime: Long = 0

    private val animatorList by lazy { ArrayList<ValueAnimator>() }
    override fun configureStatusBar(statusBar: StatusBarConfig) {
        super.configureStatusBar(statusBar)
        statusBar.setMode(StatusBarConfig.StatusBarMode.FULLSCREEN)
    }

    override fun getDataBindingConfig() = PageConfig(R.layout.activity_main)

    override fun initViewData(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        vTabs = arrayOf(
            binding.rlHome,
            binding.rlMine
        )
        vAnimView = arrayOf(
            binding.btnHome,
            binding.btnMine
        )

        checkAgreementAndInit(savedInstanceState)

        viewModel.getAppConfig()
    }

    /**
     * 初始化
     * @param savedInstanceState Bundle?
     */
    private fun initApp(savedInstanceState: Bundle?) {
        //更新安装状态
        PreferenceHelper.put("first_install", false)
        // SDK initialisation happens only on this first-install path; later launches go straight
        // to setupTabs from checkAgreementAndInit.
        App.initSdk(SdkManager.getInstance().getSdkConfig())
        setupTabs(savedInstanceState)
    }

    /**
     * 配置Tab栏
     * @param savedInstanceState Bundle?
     */
    private fun setupTabs(savedInstanceState: Bundle?) {
        tabController = TabPagerHelper(supportFragmentManager)
        tabController?.setOnTabSelectedListener {
            selectTab(it)
        }
        // Registers vTabs.size + 1 = 3 pages: positions 0 and 1 map to the two tabs, and position
        // 2, which has no tab view, gets ChooseGradeFragment.
        tabController?.init(R.id.flContent, savedInstanceState, vTabs.size + 1) { position ->
            when (position) {
                0 -> HomeFragment()
                1 -> MineFragment()
                else -> ChooseGradeFragment()
            }
        }

        // Animators are added in the same order as vTabs, so animatorList[i] belongs to
        // vAnimView[i].
        vTabs.forEachIndexed { index, view ->
            addTabAnimation(index)
            view.setOnClickListener {
                selectTab(index)
            }
        }

        // Once the red point has been dismissed (flag true), it stays hidden on later launches.
        val showPinyin = PreferenceHelper.get("show_pinyin_red_point_main", false)
        if (showPinyin) {
            binding.ivRedPoint.visibility = View.INVISIBLE
        }
        //未设置过闹钟时，默认设为12:00
        val alarmTime = PreferenceHelper.get("SP_ALARM_TIME_SRT", "")
        // An empty stored value means no alarm was ever set; the default is 12:00, and the saved
        // string makes this run only once.
        if (alarmTime.isEmpty()) {
            AlarmScheduler.schedule(this, 12, 0, true)
            PreferenceHelper.put("SP_ALARM_TIME_SRT", "12:00")
        }
    }

    private fun addTabAnimation(index: Int) {
        // Scales 1 to 0.4 and back to 1 over 500 ms on both axes, a shrink-and-bounce on the
        // tapped icon.
        val valueAnim = ValueAnimator.ofFloat(1f, 0.4f, 1f)
        valueAnim.duration = 500
        valueAnim.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            vAnimView[index].scaleX = value
            vAnimView[index].scaleY = value

        }
        animatorList.add(valueAnim)
    }

    private fun showMaintenanceDialog() {
        // Not cancelable by Back or an outside touch; the button opens the service screen.
        MessageDialogBuilder.create(this).setIcon(R.drawable.dialog_hint)
            .setCancelable(false).setTitle("温馨提示")
            .setMessage("产品暂时维护中，如有疑问请咨询客服").setButtonText("咨询客服").setOnButtonClick {
                RouteNavigator.navigate(this, "/app/ServicesActivity")
            }.show()
    }

    /**
     * 检查协议显示，并初始化
     * @param savedInstanceState Bundle?
     */
    private fun checkAgreementAndInit(savedInstanceState: Bundle?) {
        WindowUtils.setupWindow(this)
        val firstInstall = PreferenceHelper.get("first_install", true)
        if (firstInstall) {
            AgreementPrivacyDialog.createAndShow(this,
                object : AgreementPrivacyDialog.AgreementListener {
                    override fun onAgree() {
                        initApp(savedInstanceState)
                    }

                    override fun onDisagree() {
                        ExitManager.getInstance().exitApp()
                    }
                }).setOnDismissListener {
                //弹窗关闭时若仍未初始化，则继续初始化
                if (PreferenceHelper.get("first_install", true)) {
                    // Guarded by the same flag that initApp clears, so a dialog closed after
                    // initApp has run does not initialise again from here.
                    initApp(savedInstanceState)
                }
            }
        } else {
            setupTabs(savedInstanceState)
        }
    }

    /**
     * 选中Tab
     * @param index Int
     */
    fun selectTab(index: Int) {
        try {
            tabController?.select(index)
            // Opening tab 1 hides the red point for good by storing the flag.
            if (index == 1) {
                val showPinyin = PreferenceHelper.get("show_pinyin_red_point_main",false)
                if (!showPinyin) {
                    PreferenceHelper.put("show_pinyin_red_point_main",true)
                    binding.ivRedPoint.visibility = View.INVISIBLE
                }
            }
            // Only the newly selected icon replays its animation; the others only lose their
            // selected state.
            vAnimView.forEachIndexed { viewIndex, view ->
                val isSelected = index == viewIndex
                view.isSelected = isSelected
                if (isSelected && index < animatorList.size) {
                    animatorList[index].start()
                }
            }
        } catch (e: Exception) {
           e.printStackTrace()
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppConfigEvent(event: AppConfigEvent) {
        // The event payload is not read; the decision comes from the config held by
        // AppConfigManager.
        if (AppConfigManager.getInstance().getAppConfig().isOpen()) {
            showMaintenanceDialog()
        }
    }
    override fun onBackPressed() {
        val pressTime = System.currentTimeMillis()
        // Two presses within 2000 ms exit. For example, a first press at t=0 shows the hint, a
        // second at t=1500 finishes and exits, and one at t=2500 would show the hint again.
        if (pressTime - lastBackPressTime > 2000) {
            ToastUtil.show("再按一次退出")
            lastBackPressTime = pressTime
        } else {
            finish()
            ExitManager.getInstance().exitApp()
        }
    }

    override fun onDestroy() {
        // Pairs with the register call in initViewData, so the bus keeps no reference to a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
