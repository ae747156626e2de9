package com.gb.android.ui.login

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.gb.android.BR
import com.gb.android.databinding.ActivityLoginBinding
import com.gb.android.ui.CommonActivity
import com.gb.android.ui.mine.MineViewModel
import com.teach.sxqm.R
import manager.SdkManager
import page.PageConfig
import util.ToastUtil

/**
 * Signs in with the device id as IMEI (there is no sign-in SDK here).
 */
@Route(path = "/app/LoginActivity")
class LoginActivity : CommonActivity<MineViewModel, ActivityLoginBinding>() {
    override fun getDataBindingConfig() = PageConfig(R.layout.activity_login).addVariable(BR.vmTitle, viewModel)

    override fun initViewData(savedInstanceState: Bundle?) {
        viewModel.setTitle("登录")
        viewModel.getLoginResult().observe(this) { success ->
            if (success) {
                ToastUtil.show("登录成功")
                finish()
            } else {
                ToastUtil.show("登录失败")
            }
        }
        binding.btnLogin.setOnClickListener { viewModel.login(null, SdkManager.getInstance().deviceId) }
    }
}
