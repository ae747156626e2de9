/*
 * Shows one large drawable in a subsampling, zoomable image view under the title "先后用付". The title
 * is set on the title-bar view model, which the layout binds as vmTitle.
 */
package com.gb.android.ui.mine

import android.graphics.PointF
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.gb.android.BR
import com.gb.android.databinding.ActivityPayAfterUseBinding
import com.gb.android.ui.CommonActivity
import com.gb.core.base.viewmodel.TitleBarSimpleVM
import page.PageConfig
import com.teach.sxqm.R

@Route(path = "/app/PayAfterUseActivity")
class PayAfterUseActivity: CommonActivity<TitleBarSimpleVM, ActivityPayAfterUseBinding>() {
    override fun initViewData(savedInstanceState: Bundle?) {//初始化数据
        viewModel.setTitle("先后用付")

        binding.ivPayAfterUse.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
        // The start state asks for scale 0 centred on (0,0). The view raises that scale to its
        // center-crop minimum and keeps the centre inside the image's bounds, so the image opens
        // filling the view from its top-left.
        binding.ivPayAfterUse.setImage(ImageSource.resource(R.drawable.pay_after_use), ImageViewState(0f, PointF(0f,0f), 0) )
    }


    override fun getDataBindingConfig(): PageConfig { //绑定布局
        return PageConfig(R.layout.activity_pay_after_use)
            .addVariable(BR.vmTitle, viewModel)
    }
}
