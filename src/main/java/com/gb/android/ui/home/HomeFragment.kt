/*
 * Shows the home screen's enter button, which routes to the video course page when UserManager
 * reports a login and to the login page otherwise.
 */
package com.gb.android.ui.home

import android.os.Bundle
import android.view.View
import user.UserManager
import com.gb.android.databinding.FragmentHomeBinding
import com.gb.core.base.BaseFragment
import com.teach.sxqm.R
import helper.RouteNavigator
import page.PageConfig

class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() {
    override fun getLayoutConfig(): PageConfig {
        return PageConfig(R.layout.fragment_home)
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?) {
        binding.btnEnter.setOnClickListener {
            // Login is checked at tap time rather than in initView, so a login made later is
            // picked up on the next tap.
            RouteNavigator.navigate(activity,
                if (UserManager.instance.isLogin()) "/app/VideoCourseActivity"
                else "/app/LoginActivity")
        }
    }
}
