/*
 * Builds the app's launcher shortcut entries and publishes or withdraws them as dynamic shortcuts
 * through ShortcutManagerCompat. initShortcuts assembles ShortcutItem records and turns them into
 * ShortcutInfoCompat objects whose intents carry the item id and label as extras. It then either
 * hands them to ShortcutRuntime's scheduler or removes them outright when isShortcutSupported is
 * false. Inside the scheduled callback, shortcuts that pass the runtime checks are added or
 * updated, and every item left out of that set has its dynamic shortcut removed. Newly added
 * shortcuts are reported as analytics events, and results can be relayed to one shared
 * resultCallback.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.blankj.utilcode.util.RomUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tool.shortcut.HomeShortcutActivity
import com.tool.shortcut.HomeShortcutTempActivity
import com.tool.shortcut.R
import com.tool.shortcut.UninstallFeedbackActivity
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject

object HomeShortcutManager {
    @JvmField
    val removeShortcutId = StringDecoder.decode("")
    @JvmField
    val homeShortcutId = StringDecoder.decode("")
    @JvmField
    val vivoShortcutId = StringDecoder.decode("")
    @JvmField
    val feedbackShortcutId = StringDecoder.decode("")
    @JvmField
    val extraKeySource = StringDecoder.decode("")
    @JvmField
    val extraKeyLabel = StringDecoder.decode("")
    @JvmField
    val extraKeyActivity = StringDecoder.decode("")
    @JvmField
    val extraKeyIcon = StringDecoder.decode("")
    @JvmField
    val extraKeyFlag = StringDecoder.decode("")
    @JvmField
    val prefKey = StringDecoder.decode("")
    @JvmField
    val tagName = StringDecoder.decode("")
    @JvmField
    val defaultLabel = StringDecoder.decode("")
    @JvmField
    val logTag = StringDecoder.decode("")
    @JvmField
    val vivoLabelKey = StringDecoder.decode("")
    @JvmField
    val uninstallLabel = StringDecoder.decode("")
    @JvmField
    val defaultPackage = StringDecoder.decode("")
    @JvmField
    val vivoValue = StringDecoder.decode("")

    /**
     * Single shared listener: dispatchResult does nothing while it is null, and assigning a new
     * one replaces the previous.
     */
    @JvmField
    var resultCallback: Callback2? = null

    @JvmStatic
    fun dispatchResult(result: Boolean) {
        resultCallback?.onResult(result)
    }

    @JvmStatic
    fun getShortcutLabel(): String {
        // A missing or empty stored value falls back to defaultLabel, so callers never receive an
        // empty label from the preference.
        val label = MmkvHelper.getStringWithDefault(prefKey, "")
        return if (TextUtils.isEmpty(label)) defaultLabel else label
    }

    @JvmStatic
    fun createShortcut(context: Context) {
        // Delegates entirely to initShortcuts.
        initShortcuts(context)
    }

    @JvmStatic
    fun initShortcuts(context: Context) {
        StringDecoder.decode("")
        // On vivo the extra item is inserted at index 0 below, giving four items there and three
        // on other devices.
        val items = mutableListOf(
            ShortcutItem(homeShortcutId, labelForId(homeShortcutId), R.drawable.home_shortcut_icon_uninstall),
            ShortcutItem(removeShortcutId, labelForId(removeShortcutId), R.drawable.home_shortcut_icon_remove),
            ShortcutItem(feedbackShortcutId, labelForId(feedbackShortcutId), R.drawable.home_shortcut_icon_uninstall),
        )
        // On vivo devices an extra shortcut goes first
        if (RomUtils.isVivo()) {
            items.add(
                0,
                ShortcutItem(vivoShortcutId, labelForId(vivoShortcutId), R.drawable.home_shortcut_icon_v_uninstall),
            )
        }
        // Items whose intent fails to build are dropped, so this list can be shorter than items;
        // when none survive, nothing is scheduled or removed.
        val shortcuts = buildShortcutInfos(context, items)
        if (shortcuts.isEmpty()) {
            return
        }
        // When unsupported, the ids of all items are removed instead of published, which withdraws
        // shortcuts added on an earlier run.
        if (isShortcutSupported()) {
            scheduleShortcutUpdate(context, shortcuts, items, requestedLoop = false)
        } else {
            removeDynamicShortcuts(context, items)
        }
    }

    fun removeDynamicShortcuts(context: Context, items: List<ShortcutItem>) {
        // The ids are removed in a single batch, so an exception skips every id; it is printed and
        // swallowed.
        try {
            val ids = items.map { it.id }
            ShortcutManagerCompat.removeDynamicShortcuts(context, ids)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun labelForId(id: String): String {
        // For example, on a vivo device homeShortcutId falls to the else branch and gets
        // vivoValue, while on other devices it gets defaultPackage; removeShortcutId gets
        // uninstallLabel everywhere.
        return when (id) {
            removeShortcutId -> uninstallLabel
            vivoShortcutId -> vivoLabelKey
            feedbackShortcutId -> if (RomUtils.isVivo()) vivoLabelKey else defaultPackage
            else -> if (RomUtils.isVivo()) vivoValue else defaultPackage
        }
    }

    fun normalizeLabel(label: String): String {
        // Maps vivoLabelKey back to defaultPackage before tracking, so the feedback and vivo items
        // report one label on every device, while uninstallLabel passes through unchanged.
        return if (label == vivoLabelKey) defaultPackage else label
    }

    fun trackShortcut(action: String, label: String, tracked: Boolean) {
        // Sends a three-property event through SensorsDataAPI, with the tracked flag choosing the
        // first property's value; a JSONException is printed and swallowed so tracking never
        // interrupts the caller.
        try {
            val properties = JSONObject()
            properties.put(StringDecoder.decode(""), StringDecoder.decode(if (tracked) "" else ""))
            properties.put(StringDecoder.decode(""), action)
            properties.put(StringDecoder.decode(""), normalizeLabel(label))
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun shouldCreateShortcut(): Boolean {
        val runtime = ShortcutRuntime
        // True if any of the four ShortcutRuntime checks holds; evaluation stops at the first true
        // one.
        return runtime.isShortcutEnabled() ||
            runtime.isShortcutAllowed() ||
            runtime.needsTempActivity() ||
            runtime.needsClearTask()
    }

    fun buildShortcutInfos(
        context: Context,
        items: List<ShortcutItem>,
        componentName: String? = null,
        activity: String? = null,
        integer: Int? = null,
        flag: Boolean? = null,
    ): List<ShortcutInfoCompat> {
        // Each optional parameter that is non-null adds an intent extra or binds the target
        // activity; the item label serves as both short and long label.
        val result = mutableListOf<ShortcutInfoCompat>()
        items.forEach { item ->
            val intent = buildIntent(context, item.id, item.label, activity, integer, flag) ?: return@forEach
            val builder = ShortcutInfoCompat.Builder(context, item.id)
                .setShortLabel(item.label)
                .setLongLabel(item.label)
                .setIcon(IconCompat.createWithResource(context, item.iconRes))
                .setIntent(intent)
            // ComponentName(context, className) resolves the class name inside this app's package.
            if (componentName != null) {
                builder.setActivity(ComponentName(context, componentName))
            }
            result.add(builder.build())
        }
        return result
    }

    fun buildIntent(
        context: Context,
        id: String,
        label: String,
        activity: String?,
        integer: Int?,
        flag: Boolean?,
    ): Intent? {
        return try {
            // The feedback id gets its own activity with NEW_TASK and no extras; every other id
            // goes to one of the two home shortcut activities.
            if (id == feedbackShortcutId) {
                val intent = Intent(context, UninstallFeedbackActivity::class.java)
                intent.action = StringDecoder.decode("")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent
            } else {
                val runtime = ShortcutRuntime
                val intent: Intent
                // If either runtime check asks for it, the temp activity is launched with
                // CLEAR_TASK, which clears the existing task before the launch.
                if (!runtime.needsTempActivity() && !runtime.needsClearTask()) {
                    intent = Intent(context, HomeShortcutActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                } else {
                    intent = Intent(context, HomeShortcutTempActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                intent.action = StringDecoder.decode("")
                // The id and label extras let the receiving activity tell which shortcut launched
                // it.
                intent.putExtra(extraKeySource, id)
                intent.putExtra(extraKeyLabel, label)
                if (activity != null) {
                    intent.putExtra(extraKeyActivity, activity)
                }
                if (integer != null) {
                    intent.putExtra(extraKeyIcon, integer)
                }
                if (flag != null) {
                    intent.putExtra(extraKeyFlag, flag)
                }
                intent
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun scheduleShortcutUpdate(
        context: Context,
        shortcuts: List<ShortcutInfoCompat>,
        items: List<ShortcutItem>,
        requestedLoop: Boolean = false,
    ) {
        // The work runs inside ShortcutRuntime.schedule, so when it executes is up to
        // ShortcutRuntime; shortcuts and items are captured as passed.
        ShortcutRuntime.schedule(object : ShortcutRuntime.Callback {
            override fun run() {
                val toUpdate = mutableListOf<ShortcutInfoCompat>()
                val toAdd = mutableListOf<ShortcutItem>()
                // The two filters use complementary tests (== and !=) against a decoded id, so if
                // both conditions hold every shortcut lands in toUpdate exactly once; with only
                // isReady true, only the matching shortcut is published.
                if (ShortcutRuntime.isReady()) {
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    toUpdate.addAll(shortcuts.filter { info -> info.id == StringDecoder.decode("") })
                }
                if (shouldCreateShortcut()) {
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    toUpdate.addAll(shortcuts.filter { info -> info.id != StringDecoder.decode("") })
                }
                if (toUpdate.isNotEmpty()) {
                    // requestedLoop is forwarded as the tracked flag; initShortcuts always passes
                    // false.
                    updateDynamicShortcuts(context, toUpdate, requestedLoop)
                }
                // Items without a published shortcut get their dynamic shortcut removed
                items.forEach { item ->
                    val matches = toUpdate.any { info -> item.id == info.id }
                    // Items are matched by id, so toAdd also collects items whose intent failed to
                    // build earlier.
                    if (!matches) {
                        toAdd.add(item)
                    }
                }
                if (toAdd.isNotEmpty()) {
                    StringDecoder.decode("")
                    StringDecoder.decode("") + toAdd.size
                    removeDynamicShortcuts(context, toAdd)
                }
            }
        })
    }

    fun updateDynamicShortcuts(
        context: Context,
        shortcuts: List<ShortcutInfoCompat>,
        tracked: Boolean,
    ) {
        // Each shortcut has its own try block, so a failure on one does not stop the others.
        shortcuts.forEach { compat ->
            val shortcutId = compat.id

            try {
                // The feedback shortcut is never added or updated here, and when
                // ShortcutConfig.isEnabled() is true nothing is; skipped entries stay in toUpdate
                // and so are not removed afterwards either.
                if (shortcutId == feedbackShortcutId || ShortcutConfig.isEnabled()) {
                    StringDecoder.decode("") + compat.shortLabel
                    return@forEach
                }
                // The dynamic shortcut list is fetched again for each shortcut and scanned
                // linearly for a matching id.
                val dynamicShortcuts =
                    ShortcutManagerCompat.getDynamicShortcuts(context)
                var exists = false
                dynamicShortcuts.forEach { infoCompat ->
                    if (compat.id == infoCompat.id) {
                        exists = true
                    }
                }
                // Existing ids are updated without tracking; new ids are tracked before being
                // added, so the event is sent even if the add throws.
                if (exists) {
                    StringDecoder.decode("") + compat.shortLabel
                    ShortcutManagerCompat.updateShortcuts(context, listOf(compat))
                } else {
                    StringDecoder.decode("") + compat.shortLabel
                    trackShortcut(StringDecoder.decode(""), compat.shortLabel.toString(), tracked)
                    ShortcutManagerCompat.addDynamicShortcuts(context, listOf(compat))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                StringDecoder.decode("")
            }
        }
    }

    fun isShortcutSupported(): Boolean {
        // Supported only when the FA price flag is off and the cached string is non-empty.
        return !AdPrefsCache.isFaPriceEnabled() && !TextUtils.isEmpty(AdPrefsCache.cachedString)
    }

    /**
     * The id doubles as the ShortcutInfoCompat id, which is how scheduled results are matched back
     * to items.
     */
    data class ShortcutItem(
        val id: String,
        val label: String,
        val iconRes: Int,
    )

    /**
     * Receives the boolean passed to dispatchResult.
     */
    interface Callback2 {
        fun onResult(result: Boolean)
    }
}
