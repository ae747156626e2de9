/*
 * viewModel comes from ViewModelProvider scoped to the activity, so the same instance survives
 * recreation. The reflection lookup needs the concrete subclass to name both type arguments
 * directly. binding is assigned only on the layout-id path; reading it after a rootLayout config
 * throws UninitializedPropertyAccessException.
 */
package com.gb.android.ui

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.gb.core.base.viewmodel.BaseViewModel
import com.teach.sxqm.R
import page.PageConfig
import page.StatusBarConfig
import java.lang.reflect.ParameterizedType

/**
 * Base of the app's screens: creates the view model its first type argument names, applies the
 * status bar, shows getDataBindingConfig() (a bound layout, or a ready root view without binding)
 * and then calls initViewData.
 */
abstract class CommonActivity<VM : BaseViewModel, VB : ViewDataBinding> : AppCompatActivity() {
    lateinit var viewModel: VM
    lateinit var binding: VB

    open fun configureStatusBar(statusBar: StatusBarConfig) {}

    abstract fun getDataBindingConfig(): PageConfig

    abstract fun initViewData(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val vmClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        viewModel = ViewModelProvider(this).get(vmClass)
        val statusBar = StatusBarConfig()
        // Subclasses adjust the config before any content is set; only FULLSCREEN mode is acted on
        // here.
        configureStatusBar(statusBar)
        if (statusBar.barMode == StatusBarConfig.StatusBarMode.FULLSCREEN) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        val config = getDataBindingConfig()
        if (config.rootLayout != null) {
            setContentView(config.rootLayout)
        } else {
            binding = DataBindingUtil.setContentView(this, config.layoutId)
            // Gives LiveData used in the layout a lifecycle, so bound values update while the
            // screen is active.
            binding.lifecycleOwner = this
            for (i in 0 until config.variables.size()) {
                // Each key is passed as a variable id; an id the binding does not know makes
                // setVariable return false, which is ignored.
                binding.setVariable(config.variables.keyAt(i), config.variables.valueAt(i))
            }
            // A safe call, since a layout need not contain ivBack. The rootLayout path wires no
            // back button.
            findViewById<View>(R.id.ivBack)?.setOnClickListener { finish() }
        }
        // Runs last, so the view model, window flags and views all exist when the subclass starts.
        initViewData(savedInstanceState)
    }
}
