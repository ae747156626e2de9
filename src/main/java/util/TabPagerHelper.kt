package util

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Keeps a screen's pages in one container and shows one at a time. After a recreation the
 * fragment manager has restored the pages: they are found by tag and the visible one stays shown.
 */
class TabPagerHelper(private val fragmentManager: FragmentManager) {
    private val pages = mutableListOf<Fragment>()
    private var listener: ((Int) -> Unit)? = null

    fun setOnTabSelectedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun init(containerId: Int, savedInstanceState: Bundle?, count: Int, factory: (Int) -> Fragment) {
        val transaction = fragmentManager.beginTransaction()
        for (i in 0 until count) {
            val restored = if (savedInstanceState != null) fragmentManager.findFragmentByTag(tag(i)) else null
            pages.add(restored ?: factory(i).also { transaction.add(containerId, it, tag(i)) })
        }
        transaction.commitNow()
        val current = pages.indexOfFirst { it.isAdded && !it.isHidden }
        val index = if (savedInstanceState != null && current >= 0) current else 0
        select(index)
        listener?.invoke(index)
    }

    /** Shows page [index] and hides the others, without telling the listener. */
    fun select(index: Int) {
        val transaction = fragmentManager.beginTransaction()
        pages.forEachIndexed { i, page -> if (i == index) transaction.show(page) else transaction.hide(page) }
        transaction.commitNow()
    }

    private fun tag(index: Int) = "tab_page_$index"
}
