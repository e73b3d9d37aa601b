/*
 * Builds the mine screen: it binds the rows and coin widget from the inflated layout, wires row
 * clicks to routing, tracking and a permission guide, and drives two ads. onViewCreated looks up
 * the views first, then initView sets the click handlers and initData starts loading and observes
 * the view model. Each time the fragment becomes visible to the user, it reloads coin, withdraw
 * and refresh data once resumed, and requests the flow ad until one has been shown. When it is
 * hidden, it destroys the plaque ad. The plaque ad loads whenever plaqueReadyLiveData emits, and
 * onDestroy releases both ad controllers.
 */
package com.calvevan.major.module.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blizzard.tool.utils.permission.PermissionGuideActivity
import com.calvevan.major.R
import com.calvevan.major.base.fragment.BaseFragment
import unnamed.AdLoader
import unnamed.EventTracker2
import unnamed.MmkvHelper
import unnamed.PermissionHelper3
import unnamed.RequestParamBuilder
import unnamed.RewardAdController
import unnamed.RouteProviderHub
import unnamed.StringDecoder
import unnamed.hide
import unnamed.setOnViewClick
import unnamed.show

class ToolMineFrag : BaseFragment() {

    private var flowAdLayout: ViewGroup? = null
    private var aboutUsLayout: ViewGroup? = null
    private var questionLayout: ViewGroup? = null
    private var feedbackLayout: ViewGroup? = null
    private var addWidgetLayout: ViewGroup? = null
    /**
     * Constraint helper that groups the option rows; the add-widget row joins it only when the
     * primary service is enabled.
     */
    private var optionLayer: ConstraintHelper? = null

    private var coinWidgetLayout: LinearLayout? = null
    private var withdrawTipView: TextView? = null
    private var coinTitleView: TextView? = null

    private var appVersionView: TextView? = null
    private var flowAd: RewardAdController? = null
    private var plaqueAd: RewardAdController? = null
    /**
     * Set by the flow ad's onShown and cleared on failure; while it is true, becoming visible
     * again does not request another flow ad.
     */
    private var adShown = false

    private val viewModel by viewModels<MineViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.frag_tool_mine, container, false)
    }

    /**
     * Releases both ad controllers when the fragment itself is destroyed, not only its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        flowAd?.destroy()
        plaqueAd?.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        flowAdLayout = view.findViewById(R.id.mine_layout_flow_ad)
        aboutUsLayout = view.findViewById<ViewGroup?>(R.id.mine_layout_about_us)
        questionLayout = view.findViewById<ViewGroup?>(R.id.mine_layout_question)
        feedbackLayout = view.findViewById<ViewGroup?>(R.id.mine_layout_feedback)
        addWidgetLayout = view.findViewById(R.id.mine_layout_add_widget)
        optionLayer = view.findViewById(R.id.layer_option)

        coinWidgetLayout = view.findViewById(R.id.ll_widget_coin)
        withdrawTipView = view.findViewById(R.id.tv_withdraw_tip)
        coinTitleView = view.findViewById(R.id.tv_coin_title)
        // The version label is the decoded prefix followed by the installed app's version name.
        appVersionView = view.findViewById<TextView?>(R.id.tv_app_version)?.apply {
            text = "${StringDecoder.decode((""))}${AppUtils.getAppVersionName()}"
        }

        // The views must be bound before initView and initData run, since both read these fields.
        initView()
        initData()
    }

    /**
     * A true hint refreshes data and may request the flow ad; a false hint drops the plaque ad so
     * it is not kept while the page is hidden.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // launchWhenResumed suspends the block until the lifecycle reaches RESUMED, so a hint
            // that arrives early waits instead of running at once.
            lifecycleScope.launchWhenResumed {
                viewModel.loadCoin()
                viewModel.loadWithdraw()
                viewModel.refresh()
                if (!adShown) {
                    loadFlowAd()
                }
            }
        } else {
            plaqueAd?.destroy()
            // Clearing the field after destroy means onDestroy will not destroy the same
            // controller again.
            plaqueAd = null
        }
    }

    private fun initData() {
        viewModel.loadData()
        // Each emission starts a new plaque ad load, whatever value it carries; observing on
        // viewLifecycleOwner stops this when the view is destroyed.
        viewModel.plaqueReadyLiveData.observe(viewLifecycleOwner) {
            loadPlaqueAd()
        }
        viewModel.coinStateLiveData.observe(viewLifecycleOwner) {
            // True hides the coin widget and false shows it; until a value arrives, the widget
            // keeps the visibility set in its layout.
            coinWidgetLayout?.visibility = if (it) View.GONE else View.VISIBLE
        }
    }

    private fun initView() {
        // When the primary service is not enabled, the add-widget row keeps its layout visibility
        // and stays outside the option layer.
        if (RouteProviderHub.getInstance().primaryService.isEnabled) {
            addWidgetLayout?.visibility = View.VISIBLE
            optionLayer?.addView(addWidgetLayout)
        }

        setOnViewClick(aboutUsLayout) {
            EventTracker2.trackSingleValue(StringDecoder.decode(("")))
            ARouter.getInstance().build(StringDecoder.decode((""))).navigation()
        }

        setOnViewClick(feedbackLayout) {
            // Feedback goes through the write-permission check before anything else happens.
            requestWritePermission()
        }

        setOnViewClick(questionLayout) {
            EventTracker2.trackSingleValue(StringDecoder.decode(("")))
            ARouter.getInstance().build(StringDecoder.decode((""))).withString(
                StringDecoder.decode((""))
                , getString(R.string.setting_question)
            )
                .withString(StringDecoder.decode((""))
                    , RequestParamBuilder.buildUrl(StringDecoder.decode((""))))
                .navigation()
        }

        setOnViewClick(addWidgetLayout) {
            activity?.let {
                // With no coin state yet, showWithdraw gets true; otherwise it gets the current
                // state, so a false state passes false.
                if (viewModel.coinStateLiveData.value == null) {
                    RouteProviderHub.getInstance().quinaryService.showWithdraw(it, true)
                } else {
                    RouteProviderHub.getInstance().quinaryService.showWithdraw(
                        it,
                        viewModel.coinStateLiveData.value!!
                    )
                }
            }
        }
    }

    /**
     * Loads the flow ad into flowAdLayout and keeps its controller in flowAd so that onDestroy can
     * release it.
     */
    private fun loadFlowAd() {
        val ad = AdLoader.loadAdFull(requireActivity(), StringDecoder.decode((""))
            , flowAdLayout, onLoaded = {
                if (this@ToolMineFrag.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    show(flowAdLayout)
                    // result unused
                    StringDecoder.decode((""))
                    flowAd?.show(requireActivity())
                }
            }, onFailed = {
                hide(flowAdLayout)
                adShown = false
            }, onShown = {
                adShown = true
            })
        AdLoader.preloadAndTrack(ad)
        flowAd = ad
    }

    /**
     * Once the stored flag is true, the grant runs at once; otherwise the guide screen shows the
     * write-permission tip, and its callback grants, tracks and stores the flag so later taps skip
     * the guide.
     */
    private fun requestWritePermission() {
        if (MmkvHelper.getBoolean(StringDecoder.decode((""))
            )) {
            PermissionHelper3.onGranted(requireActivity())
            EventTracker2.trackSingleValue(StringDecoder.decode(("")))
        } else {
            PermissionGuideActivity.start(
                requireActivity(),
                resources.getString(com.calvevan.major.business.R.string.write_permission_tips),
                { _, _, _ ->
                    PermissionHelper3.onGranted(requireActivity())
                    EventTracker2.trackSingleValue(StringDecoder.decode
                        ((""))) 
                    MmkvHelper.putBoolean(StringDecoder.decode((""))
                        , true)
                }, StringDecoder.decode((""))
            )
        }
    }

    /**
     * Loads a plaque ad with no container view; onLoaded shows it as soon as loading completes.
     */
    private fun loadPlaqueAd() {
        val ad = AdLoader.loadAdFull(
            requireActivity(), StringDecoder.decode((""))
            , onLoaded = {
                // result unused
                StringDecoder.decode((""))
                plaqueAd?.show(requireActivity())
            })
        AdLoader.preloadAndTrack(ad)
        plaqueAd = ad
    }
}
