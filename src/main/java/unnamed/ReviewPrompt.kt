/*
 * Shows a prompt through `manager` at most twice per calendar day and keeps a shown count and the
 * last-shown time in key-value storage under COUNT and DATE. `showIfAllowed` checks
 * `canShowPrompt`, connectivity and the `prompt` getter before it shows and records the prompt,
 * and returns true only when it did.
 */
package unnamed

import android.app.Activity
import android.content.Context
import java.util.Calendar
import unnamed.MmkvHelper.getInt
import unnamed.MmkvHelper.getLong
import unnamed.MmkvHelper.putInteger
import unnamed.MmkvHelper.putLong

object ReviewPrompt {
    @JvmField
    val COUNT = "".sd
    @JvmField
    val DATE = "".sd


    @JvmStatic
    fun resetCount() {
        putInteger(COUNT, 0)
    }


    @JvmStatic
    fun canShowPrompt(context: Context?): Boolean {
        return manager.canShow(context)
    }

    @JvmStatic
    fun showIfAllowed(context: Activity?, websiteId: Int): Boolean {
        try {
            // The `prompt` getter is read last, and it can reset the stored count to zero when
            // DATE falls before today's start.
            if (this.canShowPrompt(context) && ConnectivityChecker.isConnected() && !prompt) {
                manager.show(context, websiteId)
                putInteger(COUNT, getInt(COUNT, 0) + 1)
                putLong(DATE, System.currentTimeMillis())
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * True when the prompt must not be shown; the shown count is reset on a new day
     * and limited to two per day.
     */
    val prompt: Boolean
        get() {
            if (UserStatus.isEnabled) return true
            if (UserStatus.isFlagSet && !PlaqueManager.isPlaqueEnabled()) return true
            val lastDate = getLong(DATE, 0)
            val instance = Calendar.getInstance()
            // A DATE from yesterday resets the count, so showing is allowed. A DATE from today
            // with a count of 2 returns true, which blocks the prompt.
            if (lastDate < BitmapUtil.dayStartMillis(instance)) {
                resetCount()
            } else {
                if (getInt(COUNT, 0) >= 2) return true
            }
            return false
        }
}
