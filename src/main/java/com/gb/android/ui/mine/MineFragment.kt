package com.gb.android.ui.mine

import android.os.Bundle
import android.view.View
import com.gb.android.databinding.FragmentMineBinding
import com.gb.core.base.BaseFragment
import com.teach.sxqm.R
import helper.RouteNavigator
import page.PageConfig

/**
 * The Mine tab: rows that open the settings, customer-service, more-products and pay-after-use
 * screens.
 */
class MineFragment : BaseFragment<MineViewModel, FragmentMineBinding>() {
    override fun getLayoutConfig() = PageConfig(R.layout.fragment_mine)

    override fun initView(contentView: View, savedInstanceState: Bundle?) {
        binding.tvSetting.setOnClickListener { RouteNavigator.navigate(activity, "/app/SettingActivity") }
        binding.tvServices.setOnClickListener { RouteNavigator.navigate(activity, "/app/ServicesActivity") }
        binding.tvMore.setOnClickListener { RouteNavigator.navigate(activity, "/app/MoreActivity") }
        binding.tvPayAfterUse.setOnClickListener { RouteNavigator.navigate(activity, "/app/PayAfterUseActivity") }
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) viewModel.loadUserInfo()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) viewModel.loadUserInfo()
    }
}
