/*
 * Supplies a placeholder tab page: onCreateView returns a bare FrameLayout with no content, so the
 * tab takes a slot in the tab list while its click is handled elsewhere.
 */
package com.calvevan.major.module.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.calvevan.major.base.fragment.BaseFragment

/**
 * 空白 tab：样式页 tab 点击时直接打开样式页，自身不显示内容
 */
class EmptyFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context)
    }
}
