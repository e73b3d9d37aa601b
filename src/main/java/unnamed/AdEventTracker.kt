package unnamed

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * 页面提示
 */
object AdEventTracker {

    /**
     * 在页面上弹出提示
     */
    @JvmStatic
    fun showMessage(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /** 生成一个提示（调用方 show） */
    @JvmStatic
    fun makeToast(context: Context, text: String, duration: Int): Toast =
        Toast.makeText(context, text, duration)

    /** 出错时在主线程提示 message */
    @JvmStatic
    fun trackError(context: Context, message: String) {
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
    }
}
