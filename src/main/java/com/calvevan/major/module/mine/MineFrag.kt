package com.calvevan.major.module.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.calvevan.major.base.fragment.BaseFragment

/**
 * "我的" tab（tab id 3 / 119）。页面内容 ToolMineFrag 随 "我的" 一并接入。
 */
open class MineFrag : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FrameLayout(inflater.context)
    }
}
