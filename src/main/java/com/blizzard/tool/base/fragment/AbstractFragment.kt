/*
 * Fragment base that inflates a ViewBinding in onCreateView and returns its root, then calls
 * initView and initData from onViewCreated. Subclasses must implement inflateBinding, while both
 * hooks are empty by default.
 */
package com.blizzard.tool.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.calvevan.major.base.fragment.BaseFragment

/**
 * 使用 ViewBinding 的 Fragment 基类。
 * 子类实现 inflateBinding 创建布局，在 initView / initData 中初始化。
 * 继承 BaseFragment：路由出来的 tab 页面会被 RouteProviderHub 转成 BaseFragment。
 */
abstract class AbstractFragment<VB : ViewBinding> : BaseFragment() {

    /**
     * Set on every onCreateView; accessing it before the first view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
        private set

    /** 创建本页面的 ViewBinding */
    protected abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the binding and the view lifecycle already exist;
        // initView always precedes initData.
        initView()
        initData()
    }

    /** 初始化控件 */
    protected open fun initView() {
    }

    /** 加载数据（此时 viewLifecycleOwner 已可用） */
    protected open fun initData() {
    }
}
