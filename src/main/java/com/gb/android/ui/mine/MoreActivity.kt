/*
 * Shows a fixed, unpaged list of other apps, each row with an icon, a title, a subtitle and a red
 * dot that stays until that app's row is tapped once. The adapter draws the rows and sends taps to
 * onAppClick. onAppClick stores a flag for the package, hides the dot, and opens a store page when
 * the package is not installed. ListManager ties the list to the view model, and each refresh
 * event from its list state is passed on to loadMore to fetch the rows.
 */
package com.gb.android.ui.mine

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.gb.android.BR
import com.gb.android.databinding.ActivityMoreBinding
import com.gb.android.model.MoreItem
import com.gb.android.ui.CommonActivity
import com.gb.android.ui.listgroup.ListManager
import com.gb.lib.adapter.BaseSingleAdapter
import com.gb.lib.adapter.BaseViewHolder
import com.teach.sxqm.R
import image.ImageLoader
import app.util.AppInstallHelper
import list.ListConfig
import com.gb.core.DataLoadListener
import page.PageConfig
import util.PreferenceHelper

@Route(path = "/app/MoreActivity")
class MoreActivity: CommonActivity<MineViewModel, ActivityMoreBinding>() {

    /**
     * Both arguments receive the item's androidPackage from the click listener. The flag is stored
     * before the dot is hidden, so convert, which reads the same key, keeps the dot hidden when
     * the row is drawn again.
     */
    private fun onAppClick(pkg: String, url: String, view: View){
        val isInstalled = AppInstallHelper.isInstalled(this, null, url)
        // 白名单标记
        PreferenceHelper.put(pkg, true)

        view.visibility = View.GONE
        // When the package is already installed, nothing more happens after the flag is stored and
        // the dot is hidden.
        if (!isInstalled) AppInstallHelper.openStore(this, "https://a.app.qq.com/o/simple.jsp?pkgname=$url")

    }

    override fun initViewData(savedInstanceState: Bundle?) {//初始化数据
        viewModel.setTitle("更多产品")
        val adapter: BaseSingleAdapter<MoreItem> =
            object : BaseSingleAdapter<MoreItem>(R.layout.item_more) {
                init {
                    setOnItemClickListener { view: View, holder: BaseViewHolder, position: Int ->
                        val item = getItem(position)
                        onAppClick(item.androidPackage, item.androidPackage, holder.getView(R.id.tv_red_point))
                    }
                }
                override fun convert(holder: BaseViewHolder, item: MoreItem, position: Int) {
                    val ivImg: ImageView = holder.getView(R.id.iv_img) as  ImageView
                    ImageLoader.load(context(), ivImg, item.icon)

                    holder.setText(R.id.tv_title, item.title)
                    holder.setText(R.id.tv_subtitle, item.subTitle)

                    // The key defaults to false, so a package that has never been tapped shows the
                    // dot.
                    val noWhite = !PreferenceHelper.get(item.androidPackage, false)
                    holder.setVisible(R.id.tv_red_point, noWhite)
                }
            }
        // 不要分页
        val listConfig: ListConfig = ListConfig.builder()
            .setEnableLoadMore(false)
            .setEnableRefresh(false)
            .build()

         ListManager.bind(
            lifecycle,
            binding.recyclerview,
            adapter, viewModel,
            listConfig = listConfig
        ).setLoadEnabled(true);

        // The event's page id and load listener are handed on unchanged to the view model's
        // loadMore.
        viewModel.listState.refreshEvent.observe(this@MoreActivity) { refreshState ->
            viewModel.loadMore(refreshState.pageId, refreshState.loadListener as DataLoadListener<MoreItem>);
        }
    }

    override fun getDataBindingConfig(): PageConfig { //绑定布局
        return PageConfig(R.layout.activity_more)
            .addVariable(BR.vmTitle, viewModel)
    }
}
