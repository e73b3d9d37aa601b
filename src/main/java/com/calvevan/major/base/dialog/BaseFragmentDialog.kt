/*
 * DialogFragment base that inflates a ViewBinding and runs initView, then initData, once the view
 * exists. In onStart it makes the window transparent, centers it and sizes it to the screen width
 * minus the side margin on each side. Several overridable methods form delegation chains, so a
 * subclass overrides whichever link it likes and the rest fall through to it.
 */
package com.calvevan.major.base.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * 使用 ViewBinding 的弹窗基类。
 * 子类重写 inflateBinding / createBinding / getViewBinding 其中之一创建布局，
 * 在 initView（或单参数的 onViewCreated）与 initData 中初始化。
 * 弹窗居中显示，宽度为屏幕宽度减去两侧的 getDialogMargin()。
 */
abstract class BaseFragmentDialog<VB : ViewBinding> : DialogFragment() {

    lateinit var binding: VB
        private set

    /** binding 的另一个名字 */
    val viewBinding: VB
        get() = binding

    /** 子类按钮回调，由子类决定何时调用 */
    var callback: (() -> Any?)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default dialog theme; only the title bar is removed.
        setStyle(STYLE_NO_TITLE, 0)
    }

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
        // Goes through initView, whose default forwards to the one-argument onViewCreated overload
        // rather than back to this method.
        initView(savedInstanceState)
        initData()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only from this point on; when there is no dialog, the layout
        // step is skipped.
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Example: a 1080 px screen with getDialogMargin returning 60 gives a 960 px wide window.
        // The default margin of 0 gives full width.
        val width = resources.displayMetrics.widthPixels - getDialogMargin() * 2
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
    }

    /** 创建弹窗的 ViewBinding */
    protected open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        createBinding(inflater, container)

    /** inflateBinding 的另一个名字 */
    protected open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        getViewBinding(inflater, container)

    /** inflateBinding 的另一个名字 */
    protected open fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        throw IllegalStateException("${javaClass.name} 需要重写 inflateBinding")

    /** 初始化控件 */
    protected open fun initView(savedInstanceState: Bundle?) = onViewCreated(savedInstanceState)

    /** initView 的另一个名字 */
    protected open fun onViewCreated(savedInstanceState: Bundle?) {
    }

    /** 加载数据 */
    protected open fun initData() {
    }

    /** 弹窗左右两侧距屏幕边缘的距离（px） */
    protected open fun getDialogMargin(): Int = getDialogOffset()

    /** getDialogMargin 的另一个名字 */
    protected open fun getDialogOffset(): Int = getDialogHeight()

    /** getDialogMargin 的另一个名字 */
    protected open fun getDialogHeight(): Int = 0
}
