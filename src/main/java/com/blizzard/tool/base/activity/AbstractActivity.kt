/*
 * Activity base that injects ARouter parameters, inflates a ViewBinding, sets its root as content,
 * then runs a fixed chain of empty hooks for subclasses to override. The order in onCreate is the
 * contract: injected fields and the binding are ready before any hook runs. The cleanup hook runs
 * before the framework's own destroy.
 */
package com.blizzard.tool.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 使用 ViewBinding 的 Activity 基类。
 * onCreate 中先注入 @Autowired 参数，再创建布局，然后依次调用各初始化方法。
 */
abstract class AbstractActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Assigned only in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first so that @Autowired extras are already filled when inflateBinding
        // and the init hooks read them.
        ARouter.getInstance().inject(this)
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        initStatusBar()
        initView()
        bindScaleListener()
        initListener()
        initData()
        initObservers()
        jumpToHomeShortcut()
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, so subclasses release their resources before the base class
        // teardown.
        onDestroyView()
        super.onDestroy()
    }

    /** 创建本页面的 ViewBinding；子类重写它或 getViewBinding 之一 */
    protected open fun inflateBinding(inflater: LayoutInflater): VB = getViewBinding(inflater)

    /** inflateBinding 的另一个名字 */
    protected open fun getViewBinding(inflater: LayoutInflater): VB =
        throw IllegalStateException("${javaClass.name} 需要重写 inflateBinding")

    /** 设置状态栏样式 */
    protected open fun initStatusBar() {
    }

    /** 初始化控件 */
    protected open fun initView() {
    }

    /** 绑定缩放监听（图片放大页使用） */
    protected open fun bindScaleListener() {
    }

    /** 设置点击等监听 */
    protected open fun initListener() {
    }

    /** 读取参数、加载数据 */
    protected open fun initData() {
    }

    /** 订阅 LiveData 等数据变化 */
    protected open fun initObservers() {
    }

    /** 中转页在初始化完成后跳转到真正的页面 */
    protected open fun jumpToHomeShortcut() {
    }

    /** 页面销毁时释放资源 */
    protected open fun onDestroyView() {
    }
}
