package unnamed

import android.view.View

/**
 * 显示视图（见 ViewUtils.kt 的 show）
 */
fun View?.show() = show(this)

/**
 * 隐藏视图（见 ViewUtils.kt 的 hide）
 */
fun View?.hide() = hide(this)
