package unnamed

import android.app.Activity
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
}
