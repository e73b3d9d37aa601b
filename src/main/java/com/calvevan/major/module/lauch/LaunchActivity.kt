/*
 * Startup screen that decides between revealing a splash ad slot and going straight to
 * MainActivity. initView hands the binding to LaunchViewModel. initData then passes the stored
 * merge flag from AdPrefsCache to onAgreementResult as the agreement result. onAgreementResult
 * updates the view model first and then asks it which way to go.
 */
package com.calvevan.major.module.lauch

import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.blizzard.tool.base.activity.AbstractActivity
import com.calvevan.major.databinding.ActivityLaunchBinding
import com.calvevan.major.module.main.MainActivity
import unnamed.AdPrefsCache

/**
 * 启动页
 */
class LaunchActivity : AbstractActivity<ActivityLaunchBinding>() {

    private val viewModel: LaunchViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater): ActivityLaunchBinding {
        return ActivityLaunchBinding.inflate(inflater)
    }

    override fun initView() {
        viewModel.setupViews(binding)
    }

    override fun initData() {
        onAgreementResult(AdPrefsCache.isMergeEnabled())
    }

    /**
     * 隐私协议结果：同意后启动浮窗，然后进入首页或展示开屏广告
     */
    fun onAgreementResult(agreed: Boolean) {
        // Must run before the two checks below, because they read the state this call sets.
        viewModel.handlePrivacyResult(agreed)
        // The ad path is taken only when the view model neither requires the main screen nor
        // declines the ad; every other combination goes to MainActivity.
        if (!viewModel.shouldGoToMain() && viewModel.shouldShowAd()) {
            showSplashAd()
        } else {
            goToMain()
        }
    }

    /**
     * 开屏广告位：广告结束后进入首页
     */
    private fun showSplashAd() {
        binding.adContainer.reveal()
        // goToMain runs straight after the container is made visible.
        goToMain()
    }

    private fun goToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // finish removes the launch screen from the back stack, so Back from MainActivity does not
        // return to it.
        finish()
    }
}
