/*
 * Callbacks for a guide overlay. Implementers must handle onClick and onDismiss, while
 * onOutsideClick does nothing by default.
 */
package unnamed

/**
 * 引导蒙层的点击回调：点中高亮区域、点在高亮区域外、引导关闭。
 */
interface HighlightClickListener {
    fun onClick()

    fun onDismiss()

    fun onOutsideClick() {
    }
}
