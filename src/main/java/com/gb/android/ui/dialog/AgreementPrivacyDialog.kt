/*
 * Shows a dialog asking the user to accept a user agreement and privacy policy, and reports the
 * answer through AgreementListener. initView wires four buttons: two switch between the llContent
 * and llAgain panels, tvExit reports disagreement, and tvSure reports agreement and dismisses.
 * setupAgreementText joins five string resources and turns the second and fourth pieces into
 * coloured spans whose taps route to WebActivity with the matching URL. Launcher.createAndShow
 * builds and shows the dialog in one call.
 */
package com.gb.android.ui.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import b1.WebUrls
import com.gb.android.model.WebData
import com.gb.android.ui.web.WebActivity
import com.gb.core.ui.dialog.BaseDialog
import com.gb.lib.widget.banner.listener.RepeatClickListener
import com.teach.sxqm.R
import n1.DeviceUtils
import helper.RouteNavigator
import p1.ResourceHelper

/**
 * mContext is only passed up to BaseDialog, together with DeviceUtils.isTablet(mContext); later
 * code reads the dialog's own context.
 */
class AgreementPrivacyDialog(mContext: Context, private val listener: AgreementListener) : BaseDialog(
    mContext,
    DeviceUtils.isTablet(mContext)
) {
    // 内容变量
    private var contentText: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_agreement_privacy
    }

    /**
     * contentText is assigned before setupAgreementText runs, because that method writes the
     * styled text through it; the buttons are only captured in the click lambdas.
     */
    override fun initView(view: View) {
        val llAgain: LinearLayout = view.findViewById(R.id.llAgain)
        val llContent: LinearLayout = view.findViewById(R.id.llContent)

        // 内容变量
        contentText = view.findViewById(R.id.tvContent)

        // 确定按钮
        val sureView: TextView = view.findViewById(R.id.tvSure)
        // 不同意并进入下一步按钮
        val showAgainView: TextView = view.findViewById(R.id.tvCancel)
        // 再次查看用户协议按钮
        val lookAgainView: TextView = view.findViewById(R.id.tvLookAgain)
        // 不同意并退出按钮
        val cancelView: TextView = view.findViewById(R.id.tvExit)
        // Back presses and outside touches cannot close the dialog; within it only tvSure
        // dismisses, since tvExit calls onDisagree without dismissing.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // 初始化用户协议文字内容
        setupAgreementText()

        // 不同意并进入下一步按钮的点击事件
        showAgainView.setOnClickListener { showAgainLayout(llContent, llAgain, it) }
        // 再次查看用户协议按钮的点击事件
        lookAgainView.setOnClickListener { showContentLayout(llContent, llAgain, it) }
        // 不同意并退出按钮的点击事件
        cancelView.setOnClickListener { onExitClicked(it) }
        // 确定按钮的点击事件
        sureView.setOnClickListener { onSureClicked(it) }
    }

    /**
     * 初始化用户协议文字内容
     */
    private fun setupAgreementText() {
        // tip2 becomes the agreement link and tip4 the privacy link; tip1, tip3 and tip5 stay
        // plain text.
        val agreementTip1 = ResourceHelper.getInstance().getString(R.string.dialog_agreement_content_one)
        val agreementTip2 = ResourceHelper.getInstance().getString(R.string.dialog_agreement_content_two)
        val agreementTip3 = ResourceHelper.getInstance().getString(R.string.dialog_agreement_content_three)
        val agreementTip4 = ResourceHelper.getInstance().getString(R.string.dialog_agreement_content_four)
        val agreementTip5 = ResourceHelper.getInstance().getString(R.string.dialog_agreement_content_five)
        // Offsets into the joined text: tip2 covers [agreementStart, agreementEnd) and tip4 covers
        // [privacyStart, privacyEnd). For example, tips of 10, 6, 1 and 6 chars give 10–16 and
        // 17–23. Tip5 needs no offset because no span reaches it.
        val agreementStart = agreementTip1.length
        val agreementEnd = agreementStart + agreementTip2.length
        val privacyStart = agreementEnd + agreementTip3.length
        val privacyEnd = privacyStart + agreementTip4.length

        // Appending must follow the same order as the offsets; reordering or adding text would
        // shift the spans onto the wrong characters. An empty tip2 or tip4 makes that span start
        // and end at the same index.
        val sb = StringBuffer()
        sb.append(agreementTip1)
        sb.append(agreementTip2)
        sb.append(agreementTip3)
        sb.append(agreementTip4)
        sb.append(agreementTip5)
        val spannableString = SpannableStringBuilder("$sb")

        // 用户协议点击事件
        spannableString.setSpan(object : RepeatClickListener() {
            override fun notRepeatClick(v: View) {
                RouteNavigator.navigate(
                    context,
                    "/app/WebActivity",
                    WebActivity.buildBundle(WebData.newInstance(WebUrls.userAgreementUrl()))
                )
            }
        }, agreementStart, agreementEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // 隐私政策点击事件
        spannableString.setSpan(object : RepeatClickListener() {
            override fun notRepeatClick(v: View) {
                RouteNavigator.navigate(
                    context,
                    "/app/WebActivity",
                    WebActivity.buildBundle(WebData.newInstance(WebUrls.privacyPolicyUrl()))
                )
            }
        }, privacyStart, privacyEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // 用户协议内容点击颜色
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.C_FAC842)),
            agreementStart,
            agreementEnd,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // 用户协议内容点击颜色
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.C_FAC842)),
            privacyStart,
            privacyEnd,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        // A transparent highlightColor keeps a tapped link from showing a highlight box, and
        // LinkMovementMethod passes taps on the text to the clickable spans; without it neither
        // link responds.
        contentText?.setText(spannableString)
        contentText?.highlightColor = ContextCompat.getColor(context, R.color.transparent)
        contentText?.movementMethod = LinkMovementMethod.getInstance()
    }

    // region 点击事件
    private fun showAgainLayout(llContent: LinearLayout, llAgain: LinearLayout, view: View) {
        // Swaps to the llAgain panel; showContentLayout does the reverse, so after either handler
        // exactly one panel is visible.
        llContent.visibility = View.GONE
        llAgain.visibility = View.VISIBLE
    }

    private fun showContentLayout(llContent: LinearLayout, llAgain: LinearLayout, view: View) {
        llContent.visibility = View.VISIBLE
        llAgain.visibility = View.GONE
    }

    private fun onExitClicked(view: View) {
        listener.onDisagree()
    }

    /**
     * onAgree runs before dismiss, so the listener is called while the dialog is still showing.
     */
    private fun onSureClicked(view: View) {
        listener.onAgree()
        dismiss()
    }
    // endregion

    /**
     * 创建并显示弹窗
     */
    companion object Launcher {
        /**
         * Returns the instance after show() so the caller can keep it and dismiss it later.
         */
        fun createAndShow(
            context: Context,
            listener: AgreementListener
        ): AgreementPrivacyDialog {
            return AgreementPrivacyDialog(context, listener).apply {
                show()
            }
        }
    }

    /**
     * onAgree comes from tvSure and onDisagree from tvExit.
     */
    interface AgreementListener {
        fun onAgree()
        fun onDisagree()
    }
}
