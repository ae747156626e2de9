/*
 * Builds a plain-text diagnostics page in one TextView, covering release readiness, API
 * environment, build time, version code and name, channel and device details. canGoLive decides
 * readiness from whether the package is a dev build. When the package is not live, it also leaves
 * a note in logText, which onCreate appends at the end.
 */
package com.gb.android.ui

import android.content.pm.PackageInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.util.AppInfoHelper
import com.teach.sxqm.R

class VersionInfoActivity : AppCompatActivity() {

    private var infoView: TextView? = null
    private var logText: String? = null

    /**
     * Returns true only for a non-dev package; for a dev package it returns false and stores the
     * reason in logText.
     */
    private fun canGoLive(): Boolean {
        val builder = StringBuilder()

        val onLive = !AppInfoHelper.isDevPackage(application)//在线正式包
        if (!onLive) {
            builder.append("发布配置: ").append("当前为开发包").append("\n")
        }

        if (!onLive) {
            logText = builder.toString()
        }
        return onLive//第一个条件正式包直接通过
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_version_info)

        findViewById<View>(R.id.ivBack).setOnClickListener {
            finish()
        }
        infoView = findViewById(R.id.tvContent)

        try {
            val sb = StringBuilder()
            val canGoLive = canGoLive()

            sb.append(String.format("[可否上线] %s \n", if (canGoLive) "可上线" else "不可上线"))
            // The environment line is fixed text, and the debug and log flags further down are
            // fixed to false; neither is read from the build.
            sb.append(
                String.format(
                    "[接口环境] %s \n",
                    "正式环境"
                )

            )

            sb.append(String.format("[发布时间] %s \n", AppInfoHelper.getBuildTime()))

            // Looks up the app's own package; any exception from here on is caught below, and the
            // text view then stays empty because its text is set only at the end.
            val packageInfo: PackageInfo? = packageManager.getPackageInfo(packageName, 0)

            if (packageInfo != null) {
                val version = packageInfo.versionCode
                sb.append(String.format("[市场版本号] %s \n", version))
                sb.append(String.format("[市场版本名] %s \n", packageInfo.versionName))
            }

            sb.append(
                String.format(
                    "[市场渠道] %s \n",
                    AppInfoHelper.getChannel()
                )
            )
            sb.append("--------------------------------------------\n")
            sb.append(
                String.format(
                    "[PHONE_SDK_SYS] %1s, %2s \n",
                    Build.VERSION.SDK_INT,
                    Build.VERSION.RELEASE
                )
            )
            sb.append(String.format("[PHONE_AND_MODEL] %1s, %2s \n", Build.MANUFACTURER, Build.MODEL))
            sb.append(String.format("[PHONE_HARDWARE] %s \n", Build.HARDWARE))
            sb.append(String.format("[DEBUG & LOG ] %1s,%2s \n", false, false))
            // logText is set only when canGoLive is false, so this log block appears only for dev
            // packages.
            if (!canGoLive && !TextUtils.isEmpty(logText)) {
                sb.append("--------------------------------------------\n")
                sb.append("[LOG]: \n")
                sb.append(logText.toString().trimIndent())
            }
            if (infoView != null) {
                infoView!!.text = sb.toString()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
