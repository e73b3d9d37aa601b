/*
 * Receives the broadcast that the delete intent built in INotify.show fires when a notification is
 * dismissed, and tracks an event carrying that notification's data id.
 */
package com.calvevan.major.module.notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.EventTracker
import unnamed.StringDecoder

class NotificationDismissedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // Every broadcast goes to the analytics SDK first, before the action filter below.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        // A null action or any other action is ignored. A matching intent without the extra still
        // tracks, with a null dataId.
        if (intent?.action != null && intent.action == ACTION_DISMISSED) {
            val dataId = intent.getStringExtra(EXTRA_DATA_ID)
            val message = StringDecoder.decode("") + dataId
            EventTracker.track(
                StringDecoder.decode(""),
                dataId,
                StringDecoder.decode("")
            )
        }
    }

    companion object {
        /**
         * Both keys are decoded once, when the companion object is first initialised.
         */
        val ACTION_DISMISSED = StringDecoder.decode("")
        val EXTRA_DATA_ID = StringDecoder.decode("")
    }
}
