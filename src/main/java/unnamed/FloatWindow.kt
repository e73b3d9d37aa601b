package unnamed

import android.content.Context
import android.view.WindowManager

/**
 * 悬浮在其他应用之上的窗口
 */
interface FloatWindow {

    /**
     * 添加到 WindowManager，已展示时不重复添加
     */
    fun show(context: Context, manager: WindowManager)

    /**
     * 从 WindowManager 移除
     */
    fun dismiss(manager: WindowManager)
}
