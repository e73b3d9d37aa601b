/*
 * Shows a shortcut landing screen whose layout follows an integer state in
 * HomeShortcutViewModel.particleSystem: 1 shows a loading view and plays a particle burst over the
 * small icon, 2 hides the loading, done and content views, and 3 shows only the done label.
 * initData reads the shortcut id, title, icon and notification flag from the launching intent and
 * fills the header. initObservers wires the state observer and builds the particle manager. When
 * the burst ends, the content view appears and viewModel.uninstallLabel fills the ad and bottom
 * layouts. Each handled state, that reveal and each button press report an event through
 * viewModel.dispatch with the shortcut id.
 */
package com.tool.shortcut

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.bullfrog.particle.ParticleFactory
import com.bullfrog.particle.ParticleManager
import com.bullfrog.particle.animation.ParticleAnimation
import com.bullfrog.particle.particle.configuration.Shape
import com.tool.shortcut.databinding.ActivityHomeShortcutBinding
import com.tool.shortcut.vm.HomeShortcutViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.HomeShortcutManager
import unnamed.ParticleControllerImpl
import unnamed.ShortcutConfig
import unnamed.ShortcutRuntime
import unnamed.StatusBarHelper
import unnamed.StringTable

class HomeShortcutActivity : AbstractActivity<ActivityHomeShortcutBinding>() {

    private val viewModel by viewModels<HomeShortcutViewModel>()
    private var particleSystem: ParticleManager? = null
    /**
     * Holds the normalized id from the intent, or an empty string when the extra is absent; it
     * goes into every dispatch call and into two labels.
     */
    private var shortcutId = ""
    private var extraValue = ""
    private var shortcutTitle = ""
    /**
     * A value of -1 means the intent carried no icon, so the app's own icon is shown and used for
     * the particles instead.
     */
    private var iconResId = -1
    private var fromNotification = false

    override fun inflateBinding(inflater: LayoutInflater): ActivityHomeShortcutBinding {
        return ActivityHomeShortcutBinding.inflate(inflater)
    }

    override fun onResume() {
        super.onResume()
        // Back in state 3, the ad and bottom layouts are refilled only if ShortcutRuntime reports
        // content or an ad as visible; in other states nothing happens here.
        if(viewModel.particleSystem.value == 3&&(ShortcutRuntime.contentVisible()||ShortcutRuntime.adVisible())){
            viewModel.uninstallLabel(this,binding.adLayout,binding.bottomLayout)
        }
    }
    override fun initObservers() {
        viewModel.particleSystem.observe(this) { state ->
            when (state) {
                // State 2 calls onLoadingDone, which has an empty body, so the only visible effect
                // is hiding the three views.
                2 -> {
                    // results are discarded
                    StringTable.get("")
                    StringTable.get("")
                    viewModel.dispatch(StringTable.get(""), shortcutId)
                    binding.loadingView.visibility = View.GONE
                    binding.doneLabel.visibility = View.GONE
                    binding.contentView.visibility = View.GONE
                    onLoadingDone()
                }

                1 -> {
                    // results are discarded
                    StringTable.get("")
                    StringTable.get("")
                    viewModel.dispatch(StringTable.get(""), shortcutId)
                    binding.loadingView.visibility = View.VISIBLE
                    binding.doneLabel.visibility = View.GONE
                    binding.contentView.visibility = View.GONE
                    binding.adLayout.visibility = View.GONE
                    binding.bottomLayout.visibility = View.GONE
                    // launchWhenResumed suspends until the activity is at least resumed, so the
                    // burst is not started while the screen is hidden.
                    lifecycleScope.launchWhenResumed {
                        startLoadingAnimation()
                    }
                }
                3 -> {
                    // results are discarded
                    StringTable.get("")
                    StringTable.get("")
                    viewModel.dispatch(StringTable.get(""), shortcutId)
                    binding.loadingView.visibility = View.GONE
                    binding.contentView.visibility = View.GONE
                    binding.adLayout.visibility = View.GONE
                    binding.bottomLayout.visibility = View.GONE
                    binding.doneLabel.visibility = View.VISIBLE
                }
            }
        }
        // If this runs before initData has read the intent, iconResId is still -1 and the
        // particles use the app icon.
        particleSystem = ParticleFactory.create(this, binding.rootLayout)
        try {
            if (iconResId != -1) {
                particleSystem?.imageResource(iconResId)
            } else {
                AppUtils.getAppIcon()?.let { particleSystem?.imageDrawable(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        viewModel.dispatchResult()
    }

    override fun initData() {
        StatusBarHelper.setLightStatusBar(this, false)
        ShortcutConfig.init()
        shortcutId = intent.getStringExtra(StringTable.get("")) ?: ""
        // The raw extra is replaced by HomeShortcutManager's normalized form before any label or
        // event uses it.
        shortcutId = HomeShortcutManager.normalizeLabel(shortcutId)
        extraValue = intent.getStringExtra(StringTable.get("")) ?: ""
        shortcutTitle = intent.getStringExtra(StringTable.get("")) ?: ""
        iconResId = intent.getIntExtra(StringTable.get(""), -1)
        fromNotification = intent.getBooleanExtra(StringTable.get(""), false)
        viewModel.setFromNotification(fromNotification)
        HomeShortcutManager.dispatchResult(fromNotification)
        viewModel.dispatch(StringTable.get(""), shortcutId)

        // An empty or missing title falls back to the app name.
        if (shortcutTitle.isNotEmpty()) {
            binding.titleText.text = shortcutTitle
        } else {
            binding.titleText.text = AppUtils.getAppName()
        }
        if (iconResId != -1) {
            binding.bigIcon.setImageResource(iconResId)
            binding.smallIcon.setImageResource(iconResId)
        } else {
            binding.bigIcon.setImageDrawable(AppUtils.getAppIcon())
            binding.smallIcon.setImageDrawable(AppUtils.getAppIcon())
        }
        binding.versionText.text = StringTable.get("") + AppUtils.getAppVersionName()
        binding.vivoLabel.text = shortcutId + StringTable.get("")
        binding.uninstallText.text = shortcutId + StringTable.get("")
        // SRC_IN tints the spinner's indeterminate drawable with a color parsed from a string,
        // keeping the drawable's shape but replacing its colors.
        val progressDrawable = binding.progressBar.indeterminateDrawable
        progressDrawable.setColorFilter(Color.parseColor(StringTable.get("")), PorterDuff.Mode.SRC_IN)

        binding.startButton.setOnClickListener { onStartClick(it) }
        binding.closeButton.setOnClickListener { onCloseClick(it) }
    }

    private fun startLoadingAnimation() {
        lifecycleScope.launch {
            // After a 300 ms pause, post queues the burst on the icon's message queue so that the
            // anchor view has been laid out.
            delay(300)
            binding.smallIcon.post {
                // The burst uses 200 circles of size 2 to 6, anchored on the small icon.
                particleSystem?.create(200)
                    ?.anchor(binding.smallIcon)
                    ?.shape(Shape.CIRCLE)
                    ?.sizeRange(2, 6)
                    ?.animation(ParticleAnimation.with({
                        // The 0 to 1 range only sets timing: the burst lasts 1500 ms and eases in
                        // and out.
                        val animator = ValueAnimator.ofInt(0, 1).setDuration(1500L)
                        animator.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationEnd(animation: Animator) {
                                lifecycleScope.launch(Dispatchers.Main) {
                                    particleSystem?.cancel()
                                    binding.contentView.visibility = View.VISIBLE
                                    viewModel.dispatch(StringTable.get(""), shortcutId)
                                    viewModel.uninstallLabel(
                                        this@HomeShortcutActivity,
                                        binding.adLayout,
                                        binding.bottomLayout
                                    )
                                }
                            }

                            // The small icon is hidden as soon as the burst starts, so the
                            // particles appear to replace it.
                            override fun onAnimationStart(animation: Animator) {
                                lifecycleScope.launch(Dispatchers.Main) {
                                    binding.smallIcon.visibility = View.GONE
                                }
                            }

                            // A cancel does nothing extra here; the content reveal is handled only
                            // in onAnimationEnd.
                            override fun onAnimationCancel(animation: Animator) {}

                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                        animator.interpolator = AccelerateDecelerateInterpolator()
                        animator
                    }, { ParticleControllerImpl() }))
                    ?.start()
            }
        }
    }

    private fun onLoadingDone() {
    }

    /**
     * Close and start behave alike: each reports its own event for the shortcut id, then finishes
     * the activity.
     */
    private fun onCloseClick(view: View) {
        viewModel.dispatch(StringTable.get(""), shortcutId)
        finish()
    }

    private fun onStartClick(view: View) {
        viewModel.dispatch(StringTable.get(""), shortcutId)
        finish()
    }
}
