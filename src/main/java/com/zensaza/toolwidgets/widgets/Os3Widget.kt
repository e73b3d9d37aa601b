/*
 * Runs a home-screen widget on layout_widget_os_3 that launches a WIDGET_OUTSIDE_3 shortcut when
 * its root view is tapped. Lifecycle broadcasts pass through onReceive, whose base dispatch is
 * wrapped to survive a NullPointerException. The first placed instance triggers onEnabled, which
 * stores a flag and tracks an event, and removing the last triggers onDisabled, which only tracks
 * one. onUpdate runs WidgetUpdateHelper before sending fresh views to each id.
 */
package com.zensaza.toolwidgets.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.calvevan.major.business.shortcut.ShortcutParcel
import com.calvevan.major.business.shortcut.ShortcutType
import com.zensaza.toolwidgets.R
import unnamed.EventTracker3
import unnamed.MmkvHelper
import unnamed.ShortcutLauncher
import unnamed.StringDecoder
import unnamed.WidgetUpdateHelper

class Os3Widget : AppWidgetProvider() {

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)

        EventTracker3.track(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            ""
        )
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // The flag write comes before the tracking call.
        MmkvHelper.putBoolean(StringDecoder.decode(""), true)
        EventTracker3.track(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            ""
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            // If the base dispatch throws a NullPointerException, its stack trace is printed and
            // the broadcast goes unhandled; any other exception is not caught.
            super.onReceive(context, intent)
        } catch (ignore: NullPointerException) {
            ignore.printStackTrace()
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        // Runs once per onUpdate call, even when appWidgetIds is empty or null.
        WidgetUpdateHelper.handleUpdate(context, StringDecoder.decode(""))
        // For ids [2, 5, 8] the views are built three times, once per id; a null array or manager
        // sends nothing.
        appWidgetIds?.forEach { appWidgetId ->
            appWidgetManager?.updateAppWidget(appWidgetId, createRemoteViews(context))
        }
    }

    fun createRemoteViews(context: Context) : RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.layout_widget_os_3)
        // Taps on the view with id root fire the ShortcutLauncher pending intent made from a
        // WIDGET_OUTSIDE_3 parcel.
        remoteViews.setOnClickPendingIntent(
            R.id.root,
            ShortcutLauncher.createPendingIntent(
                context, ShortcutParcel(
                    ShortcutType.WIDGET_OUTSIDE_3,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    ""
                )
            )
        )
        return remoteViews
    }
}
