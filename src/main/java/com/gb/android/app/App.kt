package com.gb.android.app

import android.app.Application
import app.util.AppInfoHelper
import com.alibaba.android.arouter.launcher.ARouter
import manager.ExitManager
import manager.SdkManager
import p1.ResourceHelper
import util.PreferenceHelper
import util.ToastUtil

class App : Application() {
    companion object {
        lateinit var instance: App
            private set

        /** The start-up that waits for the user's agreement. */
        fun initSdk(config: SdkManager.SdkConfig) {
            SdkManager.getInstance().init(instance, config)
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        PreferenceHelper.init(this)
        ToastUtil.init(this)
        ResourceHelper.init(this)
        AppInfoHelper.init(this)
        registerActivityLifecycleCallbacks(ExitManager.getInstance())
        ARouter.init(this)
        // MainActivity runs initSdk when the user agrees; on later starts it goes straight to the
        // tabs, so the agreement given earlier starts it here.
        if (!PreferenceHelper.get("first_install", true)) {
            initSdk(SdkManager.getInstance().getSdkConfig())
        }
    }
}
