package com.gb.android.ui.mine

import android.graphics.PointF
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.gb.android.databinding.ActivityPayAfterUseBinding
import com.gb.android.ui.CommonActivity
import com.gb.core.base.viewmodel.TitleBarSimpleVM
import page.PageConfig
import com.teach.sxqm.R

@Route(path = "/app/PayAfterUseActivity")
class PayAfterUseActivity: CommonActivity<TitleBarSimpleVM, ActivityPayAfterUseBinding>() {
    override fun initViewData(savedInstanceState: Bundle?) {//初始化数据
        viewModel.setTitle("先后用付")

        // The scale type is passed as the raw constant 2 to the subsampling image view.
        binding.ivPayAfterUse.setMinimumScaleType(2)
        // The image comes from a bundled drawable with an explicit starting state: scale 0, centre
        // at 0,0 and orientation 0.
        binding.ivPayAfterUse.setImage(ImageSource.resource(R.drawable.pay_after_use), ImageViewState(0f, PointF(0f,0f), 0) )
    }


    override fun getDataBindingConfig(): PageConfig { //绑定布局
        return PageConfig(R.layout.activity_pay_after_use)
            .addVariable(4, viewModel)
    }
}
