/*
 * Shows the bg_video_course_info drawable in a SubsamplingScaleImageView with a center-crop
 * minimum scale type. The initial ImageViewState has scale 0, center (0,0) and orientation 0.
 */
package com.gb.android.ui.home

import android.graphics.PointF
import android.os.Bundle
import android.view.View
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.gb.android.databinding.FragmentVideoCourceInfoBinding
import com.gb.core.base.BaseFragment
import com.gb.core.base.viewmodel.BaseViewModel
import com.teach.sxqm.R
import page.PageConfig

class VideoCourseInfoFragment : BaseFragment<BaseViewModel, FragmentVideoCourceInfoBinding>() {

    override fun initView(contentView: View, savedInstanceState: Bundle?) {
        binding.imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
        binding.imageView.setImage(
            ImageSource.resource(R.drawable.bg_video_course_info),
            ImageViewState(0f, PointF(0f, 0f), 0)
        )
    }

    /**
     * Supplies the layout to BaseFragment through PageConfig.
     */
    override fun getLayoutConfig(): PageConfig {
        return PageConfig(R.layout.fragment_video_cource_info)
    }

}
