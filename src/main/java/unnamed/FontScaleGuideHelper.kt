/*
 * Shows a one-time full-screen FontScaleGuideView overlay at a target view's on-screen position.
 * showGuideOnScroll is the gated entry: it returns early when offline, when the stored isPro flag
 * is true, when a stored counter is already at least 1, or when canShowGuide was cleared.
 * Otherwise it saves the incremented counter, scrolls and posts showGuide. showGuide plays a voice
 * clip, records an event and adds the overlay. dismissGuide detaches it.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.calvevan.major.R
import com.calvevan.major.base.utils.XPlayer
import com.calvevan.major.module.font.FontScaleGuideView

object FontScaleGuideHelper {
    /**
     * Cleared on the first pass through showGuideOnScroll and never set back here, so the guide
     * shows at most once per process.
     */
    private var canShowGuide = true
    private var guideView: FontScaleGuideView? = null

    private var featureEnabled = true

    private var guideShowing = true

    fun showGuide(
        targetView: View,
        location: IntArray,
        activity: Activity,
        guideTime: String,
        listener: HighlightClickListener
    ) {
        // Re-reads the position because showGuide runs after the scroll, when the position
        // measured before scrolling is stale.
        targetView.getLocationOnScreen(location)

        XPlayer.playRawResource(activity, R.raw.voice_guide_font_setting)

        val rootView: ViewGroup = activity.window.decorView.findViewById(android.R.id.content)!!
        guideShowing = false
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            action = StringDecoder.decode("")
        )
        val view = FontScaleGuideView(activity).apply {
            setOffset(location[0], location[1])
            this.guideTime = guideTime
            setOnHighlightClickListener(listener)
        }
        guideView = view
        rootView.addView(
            view,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    fun setGuideShowing(showing: Boolean) {
        guideShowing = showing
    }

    fun dismissGuide() {
        guideView?.apply {
            // Acts only while the overlay is attached; guideView keeps its reference after
            // removal.
            if (parent is ViewGroup) {
                clearHighlightListener()
                cancelAnimations()
                (parent as ViewGroup).removeView(this)
            }
        }
    }

    fun showGuideOnScroll(
        activity: Activity,
        targetView: View,
        nestedScrollView: NestedScrollView,
        listener: HighlightClickListener
    ) {
        if (!ConnectivityChecker.isOnline()) {
            return
        }

        val isPro = MmkvHelper.getBooleanWithDefault(StringDecoder.decode(""), false)
        if (isPro) {
            return
        }

        var showCount = MmkvHelper.getInt(StringDecoder.decode(""), 0)
        if (showCount >= 1) {
            return
        }

        if (!canShowGuide) {
            return
        }
        showCount++
        MmkvHelper.putInteger(StringDecoder.decode(""), showCount)
        val guideTime = if (showCount == 1) {
            StringDecoder.decode("")
        } else {
            StringDecoder.decode("")
        }
        canShowGuide = false

        // Removes any overlay left from an earlier call before a new one is added.
        dismissGuide()
        val location = IntArray(2) { 0 }
        targetView.getLocationOnScreen(location)
        // Scrolls to the target's screen y minus BitmapUtil.dp2px(300); e.g. y = 1500 with
        // dp2px(300) = 900 gives scrollTo(0, 600).
        nestedScrollView.scrollTo(0, location[1] - BitmapUtil.dp2px(300))
        // Posting defers showGuide until after the scroll is applied.
        nestedScrollView.post {
            showGuide(targetView, location, activity, guideTime, listener)
        }
    }
}
