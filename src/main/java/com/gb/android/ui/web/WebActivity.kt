package com.gb.android.ui.web

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util.BundleBuilder
import com.alibaba.android.arouter.facade.annotation.Route
import com.gb.android.databinding.ActivityWebBinding
import com.gb.android.model.WebData
import com.gb.android.ui.CommonActivity
import com.gb.core.base.viewmodel.BaseViewModel
import com.teach.sxqm.R
import page.PageConfig

/**
 * Shows a web page (the WebData in its bundle) under a title bar with the page's title.
 */
@Route(path = "/app/WebActivity")
class WebActivity : CommonActivity<BaseViewModel, ActivityWebBinding>() {
    companion object {
        const val KEY_WEB_DATA = "web_data"

        fun buildBundle(webData: WebData): Bundle = BundleBuilder.of(KEY_WEB_DATA, webData).bundle
    }

    override fun getDataBindingConfig() = PageConfig(R.layout.activity_web)

    override fun initViewData(savedInstanceState: Bundle?) {
        val webData = intent.getSerializableExtra(KEY_WEB_DATA) as WebData
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                binding.titleWeb.setTitleweb(title)
            }
        }
        binding.webView.loadUrl(webData.url)
    }
}
