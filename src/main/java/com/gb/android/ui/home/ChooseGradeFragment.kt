/*
 * Declares a fragment bound to ChooseGradeViewModel and FragmentChooseGradeBinding with its layout
 * given through PageConfig; initView adds no listeners or data of its own.
 */
package com.gb.android.ui.home

import android.os.Bundle
import android.view.View
import com.gb.android.databinding.FragmentChooseGradeBinding
import com.gb.core.base.BaseFragment
import com.teach.sxqm.R
import page.PageConfig

class ChooseGradeFragment : BaseFragment<ChooseGradeViewModel, FragmentChooseGradeBinding>() {
    override fun getLayoutConfig(): PageConfig {
        return PageConfig(R.layout.fragment_choose_grade)
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?) {

    }
}
