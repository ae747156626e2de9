/*
 * The page count is the number of titles. Position 0 builds the course list and every other
 * position builds the intro. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page.
 */
package com.gb.android.ui.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.gb.android.ui.home.VideoCourseInfoFragment
import com.gb.android.ui.home.VideoCourseListFragment

/**
 * The course screen's pages: the course list, then the course intro.
 */
class PagerAdapter(fragmentManager: FragmentManager, private val titles: Array<String>) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = titles.size

    /**
     * The pager calls this only when no fragment for that position already exists in the manager.
     */
    override fun getItem(position: Int): Fragment =
        if (position == 0) VideoCourseListFragment() else VideoCourseInfoFragment()

    override fun getPageTitle(position: Int) = titles[position]
}
