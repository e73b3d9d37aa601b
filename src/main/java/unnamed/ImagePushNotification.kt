/*
 * Builds the custom view for an ongoing image notification from a push configuration. It picks one
 * of three layouts by the style text and wires the close button to the base class's close intent.
 * It then waits for the image to load as a bitmap before returning the views. The other overrides
 * return fixed values for the id, shortcut type and page name.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews

import com.calvevan.major.business.shortcut.ShortcutType
import com.xm.push.R
import com.xm.push.bean.PushConfig

class ImagePushNotification : AbstractNotification {
    companion object {
        /**
         * One fixed id, returned by getNotifyId for every instance of this class.
         */
        const val NOTIFY_ID = 6666
    }


    constructor(config: PushConfig) : super(config)


    override fun getShortcutType(): ShortcutType {
        return ShortcutType.NOTIFY_IMAGE
    }

    override fun createRemoteViews(context: Context): RemoteViews {
        // The checks run in order, so a style containing both "104" and "88" gets the 104 layout.
        // A null style, or one with neither, falls through to the 96 layout.
        val remoteViews = if (pushConfig.style?.contains("104") == true) {
            RemoteViews(context.packageName, R.layout.layout_notify_image_push_height104)
        } else if (pushConfig.style?.contains("88") == true) {
            RemoteViews(context.packageName, R.layout.layout_notify_image_push_height88)
        } else {
            RemoteViews(context.packageName, R.layout.layout_notify_image_push_height96)
        }

        remoteViews.setOnClickPendingIntent(R.id.iv_close, createCloseIntent(context))

        try {
            // The result is waited on here rather than delivered later. The views are returned
            // only once the bitmap has arrived or the load has thrown.
            val bitmap: Bitmap = ImageLoader.with(context).asBitmap()
                .load(pushConfig.imageUrl).submit().get()
            remoteViews.setImageViewBitmap(
                R.id.iv_img,
                bitmap
            )
        }catch (e : Exception) {
            // the notification is shown without the image
        }

        return remoteViews
    }

    override fun isOngoing(): Boolean {
        return true
    }

    override fun getPageName(): String {
        return "图片"
    }

    override fun getNotifyId(): Int {
        return NOTIFY_ID
    }

}
