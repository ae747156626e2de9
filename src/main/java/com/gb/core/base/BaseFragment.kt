package com.gb.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.gb.core.base.viewmodel.BaseViewModel
import page.PageConfig
import java.lang.reflect.ParameterizedType

/**
 * Base of the app's fragments: the view model its first type argument names, the bound layout of
 * getLayoutConfig(), then initView.
 */
abstract class BaseFragment<VM : BaseViewModel, VB : ViewDataBinding> : Fragment() {
    lateinit var viewModel: VM
    lateinit var binding: VB

    abstract fun getLayoutConfig(): PageConfig

    abstract fun initView(contentView: View, savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("UNCHECKED_CAST")
        val vmClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        viewModel = ViewModelProvider(this).get(vmClass)
        val config = getLayoutConfig()
        binding = DataBindingUtil.inflate(inflater, config.layoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        for (i in 0 until config.variables.size()) {
            binding.setVariable(config.variables.keyAt(i), config.variables.valueAt(i))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
    }
}
