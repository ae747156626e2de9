package com.gb.android.ui.home

import android.os.Bundle
import android.view.View
import c1.UserManager
import com.gb.android.databinding.FragmentHomeBinding
import com.gb.core.base.BaseFragment
import com.teach.sxqm.R
import n1.RouteNavigator
import q1.PageConfig

class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() {
    override fun getPageConfig(): PageConfig {
        return PageConfig(R.layout.fragment_home)
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?) {
        vb.btnEnter.setOnClickListener {
            // Login state is read on each tap, so the target follows the current session instead
            // of the state at view creation.
            RouteNavigator.navigate(activity,
                if (UserManager.getInstance().isLogin()) "/app/VideoCourseActivity"
                else "/app/LoginActivity")
        }
    }
}
