/*
 * Shows one rating prompt at a time. show builds an AlertDialog whose positive button opens the
 * app's store page through an ACTION_VIEW intent and keeps that dialog in the dialog field.
 * canShow refuses while the dialog is showing, and also when the context is not an Activity that
 * is still running.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.calvevan.major.R

/** ReviewPrompt 用的评价弹窗 */
val manager: ReviewManager get() = ReviewManager

/**
 * 评价弹窗：请用户到应用市场评价本应用
 */
object ReviewManager {
    var dialog: AlertDialog? = null
    var lastWebsiteId = 0

    /** 页面还在且没有正显示的评价弹窗时可以弹出 */
    fun canShow(context: Context?): Boolean {
        val activity = context as? Activity ?: return false
        // True when no dialog exists yet or the last one is no longer showing.
        return !activity.isFinishing && dialog?.isShowing != true
    }

    fun show(activity: Activity?, websiteId: Int) {
        activity ?: return
        lastWebsiteId = websiteId
        dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.review_prompt_title)
            .setMessage(R.string.review_prompt_message)
            .setPositiveButton(R.string.review_prompt_ok) { _, _ ->
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // startActivity throws when no installed app can handle the intent; the error is
                // printed and the prompt still closes.
                try {
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            .setNegativeButton(R.string.review_prompt_cancel, null)
            .show()
    }
}
