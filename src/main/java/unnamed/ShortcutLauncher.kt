/*
 * Turns a ShortcutParcel into an intent that opens a target activity, and turns such an intent
 * back into a parcel when it arrives. buildIntent stores the whole parcel as one Parcelable extra,
 * while createIntent spreads its type, name, label and data over separate string extras.
 * resolveParcel reads the Parcelable form first and falls back to the string fields, then records
 * a tracking event chosen by the parcel type. createPendingIntent wraps buildIntent's result in an
 * activity PendingIntent whose request code comes from requestCodeFor.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.calvevan.major.business.shortcut.ShortcutManagerHelper
import com.calvevan.major.business.shortcut.ShortcutParcel
import com.calvevan.major.business.shortcut.ShortcutType
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

object ShortcutLauncher {

    /**
     * Written by buildIntent and read first by resolveParcel.
     */
    @JvmField
    val EXTRA_PARCEL: String = StringDecoder.decode("")

    // 方案2：直接放 extras 的 key
    @JvmField
    val EXTRA_TYPE: String = StringDecoder.decode("")
    /**
     * This key and the keys for type, label and data must match between createIntent, which writes
     * them, and readParcelFromIntent, which reads them.
     */
    @JvmField
    val EXTRA_NAME: String = StringDecoder.decode("")
    @JvmField
    val EXTRA_LABEL: String = StringDecoder.decode("")
    @JvmField
    val EXTRA_DATA: String = StringDecoder.decode("")

    /**
     * Loaded reflectively by buildIntent and used as the default target of createIntent.
     */
    @JvmField
    val TARGET_CLASS_NAME: String = StringDecoder.decode("")

    @JvmStatic
    fun buildIntent(context: Context, parcel: ShortcutParcel): Intent? {
        var intent: Intent? = null

        // Any exception, for example Class.forName not finding the class, is printed and turned
        // into a null result instead of being thrown.
        try {
            val clazz = Class.forName(TARGET_CLASS_NAME)
            intent = Intent(context, clazz)

            // 方案1: 放入 Parcelable + action
            intent.action = StringDecoder.decode("")
            // NEW_TASK lets the activity start from a non-activity context, and CLEAR_TASK, which
            // only works together with NEW_TASK, clears any existing task first.
            intent.flags = (
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
            intent.putExtra(EXTRA_PARCEL, parcel)
        } catch (e: Exception) {
            e.printStackTrace()
            intent = null
        }

        return intent
    }

    @JvmStatic
    fun createIntent(context: Context, parcel: ShortcutParcel, targetClass: String = TARGET_CLASS_NAME): Intent? {
        var intent: Intent? = null
        try {
            val clazz = Class.forName(targetClass)
            intent = Intent(context, clazz)

            intent.action = StringDecoder.decode("")
            intent.flags = (
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )

            // 方案2: 直接放基础字段
            intent.putExtra(EXTRA_TYPE, parcel.type.name)
            // Together with the type's enum name above, these are the four extras
            // readParcelFromIntent reads back; it needs type and name present or it builds no
            // parcel.
            intent.putExtra(EXTRA_NAME, parcel.name)
            intent.putExtra(EXTRA_LABEL, parcel.label)
            intent.putExtra(EXTRA_DATA, parcel.data)
        } catch (e: Exception) {
            e.printStackTrace()
            intent = null
        }

        return intent
    }

    /**
     * A null parcel, or a type not listed in the when, records nothing.
     */
    @JvmStatic
    fun trackShortcutClick(context: Context, intent: Intent?, parcel: ShortcutParcel?) {
        StringDecoder.decode("") + parcel?.type?.name
        if (parcel != null) {
            when (parcel.type) {
                ShortcutType.NOTIFY_IMAGE -> {
                    TrackHelper.trackTwoValues(StringDecoder.decode(""), parcel.id.toString())
                }
                // The five widget types share one detailed event that carries the parcel name.
                ShortcutType.WIDGET_CLEAN,
                ShortcutType.WIDGET_FONT_SCALE,
                ShortcutType.WIDGET_OUTSIDE_1,
                ShortcutType.WIDGET_OUTSIDE_2,
                ShortcutType.WIDGET_OUTSIDE_3 -> {
                    EventTracker3.trackEventDetailed(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        parcel.name,
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        ""
                    )
                }
                ShortcutType.NOTIFY_FLOW -> {
                    TrackHelper.trackTwoValues(StringDecoder.decode(""), "")
                }
                ShortcutType.NOTIFY_ONGOING_SECOND -> {
                    EventTracker.trackEvent(StringDecoder.decode(""), parcel.name, StringDecoder.decode(""))
                }
                ShortcutType.WIDGET_WAKE -> {
                    EventTracker3.trackEventDetailed(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        parcel.name,
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        ""
                    )
                }
                // Besides tracking, this marks through ShortcutManagerHelper that the pinned
                // shortcut was opened.
                ShortcutType.PIN_SHORT_WIFI -> {
                    ShortcutManagerHelper.setPinnedShortcutOpened(context, true)
                    val eventName = parcel.name
                    EventTracker.trackEvent(StringDecoder.decode(""), eventName, StringDecoder.decode(""))
                }
                else -> {}
            }
        }
    }

    /**
     * Because of the fallback, intents from either buildIntent or createIntent resolve here, and
     * tracking runs even when no parcel was found.
     */
    @JvmStatic
    fun resolveParcel(context: Context, intent: Intent?): ShortcutParcel? {
        var parcel: ShortcutParcel? = intent?.getParcelableExtra<ShortcutParcel>(EXTRA_PARCEL)
        if (parcel == null) {
            parcel = readParcelFromIntent(intent)
        }
        trackShortcutClick(context, intent, parcel)
        return parcel
    }

    @JvmStatic
    fun readParcelFromIntent(intent: Intent?): ShortcutParcel? {
        var parcel: ShortcutParcel? = null
        if (intent != null) {
            val type = intent.getStringExtra(EXTRA_TYPE)
            val name = intent.getStringExtra(EXTRA_NAME)
            val label = intent.getStringExtra(EXTRA_LABEL) ?: ""
            val data = intent.getStringExtra(EXTRA_DATA) ?: ""
            if (type != null && name != null) {
                // ShortcutType.valueOf throws IllegalArgumentException for a type string with no
                // matching constant, and nothing here catches it.
                parcel = ShortcutParcel(ShortcutType.valueOf(type), name, label, data)
            }
        }
        return parcel
    }

    @JvmStatic
    fun createPendingIntent(context: Context, parcel: ShortcutParcel): PendingIntent? {
        // Returns null when buildIntent fails, but an exception from requestCodeFor is not caught.
        val intent = buildIntent(context, parcel) ?: return null
        // 每种类型使用不同的 requestCode
        val requestCode: Int = requestCodeFor(parcel)
        // The tracking hooks before and after getActivity receive the same request code, intent
        // and flags.
        PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // PendingIntent matching ignores extras, so with FLAG_UPDATE_CURRENT two NOTIFY_IMAGE
        // parcels, both getting request code 1999, share one PendingIntent whose extras the later
        // call replaces; distinct codes keep types apart.
        val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        return pendingIntent
    }

    /**
     * Each listed type maps to its own code; WIDGET_WAKE, PIN_SHORT_WIFI and any other unlisted
     * type throw IllegalArgumentException.
     */
    fun requestCodeFor(parcel: ShortcutParcel): Int {
        return when (parcel.type) {
            ShortcutType.NOTIFY_IMAGE -> 1999
            ShortcutType.NOTIFY_FLOW -> 2018
            ShortcutType.NOTIFY_ONGOING_SECOND -> 2020
            ShortcutType.WIDGET_CLEAN -> 2011
            ShortcutType.WIDGET_FONT_SCALE -> 2012
            ShortcutType.WIDGET_OUTSIDE_1 -> 2030
            ShortcutType.WIDGET_OUTSIDE_2 -> 2031
            ShortcutType.WIDGET_OUTSIDE_3 -> 2032
            else -> throw IllegalArgumentException(StringDecoder.decode(""))
        }
    }
}
