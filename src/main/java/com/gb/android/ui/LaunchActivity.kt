/*
 * Shows a full-screen splash whose content is a bare RelativeLayout built in code, then at once
 * routes to the main screen with a fade-in and closes itself.
 */
package com.gb.android.ui

import android.app.Activity
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import com.gb.core.base.viewmodel.BaseViewModel
import com.teach.sxqm.R
import helper.RouteNavigator
import page.PageConfig
import page.StatusBarConfig

/**
 *启动动画页
 * */
class LaunchActivity : CommonActivity<BaseViewModel, ViewDataBinding>() {
    lateinit var rootLayout: RelativeLayout

    override fun configureStatusBar(statusBar: StatusBarConfig) {
        super.configureStatusBar(statusBar)
        statusBar.setMode(StatusBarConfig.StatusBarMode.FULLSCREEN)
    }

    /**
     * The layout is built here rather than inflated, and rootLayout is assigned as a side effect,
     * so rootLayout can only be read after this config is requested.
     */
    override fun getDataBindingConfig(): PageConfig =
        PageConfig(rootLayout = RelativeLayout(this).also { rootLayout = it })

    override fun initViewData(savedInstanceState: Bundle?) {
        openMainActivity(this)
    }

    /**
     * 进入App主界面
     *
     * @param activity
     */
    private fun openMainActivity(activity: Activity?) {
        RouteNavigator.navigate(
            activity,
            "/app/MainActivity",
            null,
            null,
            null,
            R.anim.anim_activity_fade_in,
            R.anim.activity_stay,
            null
        )
        // Finishing after navigation keeps the splash out of the back stack, so Back on the main
        // screen does not return here.
        activity?.finish()
    }
}
