/*
 * Shows a fixed customer-service image from a drawable under the title "联系客服", with the layout
 * binding the title-bar view model as vmTitle.
 */
package com.gb.android.ui.mine

import android.os.Bundle
import image.ImageLoader
import page.PageConfig
import com.alibaba.android.arouter.facade.annotation.Route
import com.gb.android.BR
import com.gb.android.databinding.ActivityServicesBinding
import com.gb.android.ui.CommonActivity
import com.gb.core.base.viewmodel.TitleBarSimpleVM
import com.teach.sxqm.R

@Route(path = "/app/ServicesActivity")
class ServicesActivity: CommonActivity<TitleBarSimpleVM, ActivityServicesBinding>() {
    override fun initViewData(savedInstanceState: Bundle?) {//初始化数据
        viewModel.setTitle("联系客服")
        // ImageLoader is given a drawable id rather than a URL, so the picture is bundled with the
        // app.
        ImageLoader.load(this,binding.ivServices, R.drawable.me_sever)
    }


    override fun getDataBindingConfig(): PageConfig { //绑定布局
        return PageConfig(R.layout.activity_services)
            .addVariable(BR.vmTitle, viewModel)
    }
}
