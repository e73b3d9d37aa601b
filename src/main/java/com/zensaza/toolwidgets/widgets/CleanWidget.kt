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
import unnamed.decode

class CleanWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        appWidgetIds?.forEach {
            val remoteViews = buildRemoteViews(context)
            appWidgetManager?.updateAppWidget(it, remoteViews)
        }
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        EventTracker3.report(
            "".decode,
            "".decode,
            "".decode,
            "".decode,
            "".decode,
            "".decode,
            "")

    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        MmkvHelper.putBoolean("".decode, true)
        EventTracker3.report(
            "".decode,
            "".decode,
            "".decode,
            "".decode,
            "".decode,
            "".decode,
            "")
    }

    override fun onReceive(context: Context, intent: Intent) {
        try {
            super.onReceive(context, intent)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    fun buildRemoteViews(context: Context): RemoteViews {
        val rootView = RemoteViews(context.packageName, R.layout.layout_widget_clean)
        val pendingIntent = ShortcutLauncher.createPendingIntent(context, ShortcutParcel(
            ShortcutType.WIDGET_CLEAN,
            firstSource = "".decode,
            module = "".decode,
            f1 = ""
        ))
        rootView.setOnClickPendingIntent(R.id.root, pendingIntent)
        return rootView
    }

}
