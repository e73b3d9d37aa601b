/*
 * Builds six image-only notification layouts and hands them, with a launch intent, to
 * NewFlowNotification for display. show calls buildViews first. It then turns a NOTIFY_FLOW
 * ShortcutParcel into an intent through ShortcutLauncher, so the views and the intent come from
 * the same Application.
 */
package unnamed

import android.app.Application
import android.widget.RemoteViews
import com.calvevan.major.business.R
import com.calvevan.major.business.shortcut.ShortcutParcel
import com.calvevan.major.business.shortcut.ShortcutType
import com.noah.flownotify.NewFlowNotification

object FlowNotifier {
    /**
     * Returns six RemoteViews in a fixed order, styles 1 to 6. Styles 2 and 6 use the 104-high
     * layout and the others use the 160-high one. Each view sets only the iv_img image resource,
     * so a new style needs its own layout and drawable pair added here.
     */
    fun buildViews(app: Application): MutableList<RemoteViews> {
        val views = mutableListOf<RemoteViews>()

        val img1 = RemoteViews(app.packageName, R.layout.layout_flow_notify_height_160)
        img1.setImageViewResource(
            R.id.iv_img,
            R.drawable.bg_notify_flow_style_1
        )
        views.add(img1)

        val img2 = RemoteViews(app.packageName, R.layout.layout_flow_notify_height_104)
        img2.setImageViewResource(
            R.id.iv_img,
            R.drawable.bg_notify_flow_style_2
        )
        views.add(img2)

        val img3 = RemoteViews(app.packageName, R.layout.layout_flow_notify_height_160)
        img3.setImageViewResource(
            R.id.iv_img,
            R.drawable.bg_notify_flow_style_3
        )
        views.add(img3)

        val img4 = RemoteViews(app.packageName, R.layout.layout_flow_notify_height_160)
        img4.setImageViewResource(
            R.id.iv_img,
            R.drawable.bg_notify_flow_style_4
        )
        views.add(img4)
        val img5 = RemoteViews(app.packageName, R.layout.layout_flow_notify_height_160)
        img5.setImageViewResource(
            R.id.iv_img,
            R.drawable.bg_notify_flow_style_5
        )
        views.add(img5)

        val img6 = RemoteViews(app.packageName, R.layout.layout_flow_notify_height_104)
        img6.setImageViewResource(
            R.id.iv_img,
            R.drawable.bg_notify_flow_style_6
        )
        views.add(img6)

        return views
    }


    fun show(app: Application) {
        val views = buildViews(app)

        // The NOTIFY_FLOW type is what ShortcutLauncher receives when it builds the intent the
        // notification fires.
        val parcel = ShortcutParcel(
            ShortcutType.NOTIFY_FLOW,
            "",
            StringDecoder.decode(""),
            ""
        )
        val intent = ShortcutLauncher.buildIntent(app, parcel)
        // ArrayList(views) copies the mutable list into the ArrayList type passed on to
        // NewFlowNotification.show.
        NewFlowNotification.show(
            app,
            R.mipmap.ic_launcher,
            ArrayList(views),
            intent
        )
    }
}
