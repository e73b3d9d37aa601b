/*
 * Home screen with a bottom tab bar of TextViews and one fragment shown at a time in
 * fragment_container. initView creates the TabPresenter and initData fetches the plaque config,
 * and handleCallback later starts the presenter. The presenter calls renderTabs through TabView.
 * renderTabs builds one fragment per tab and selects the default tab. A click goes to selectTab,
 * which lets the presenter consume the click; otherwise showTab swaps the fragment and recolors
 * the bar.
 */
package com.calvevan.major.module.main

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blizzard.tool.base.activity.AbstractActivity
import com.calvevan.major.R
import com.calvevan.major.base.bean.MainTabBean
import com.calvevan.major.databinding.ActivityMainBinding
import unnamed.MainActivityCallback
import unnamed.PlaqueManager
import unnamed.TabPresenter
import unnamed.TabView

/**
 * 首页：底部 tab 栏和 tab 页面
 */
class MainActivity : AbstractActivity<ActivityMainBinding>(), TabView {

    lateinit var presenter: TabPresenter

    /**
     * tabs and fragments are kept parallel: index i in one matches index i in the other, which
     * selectTab and showTab rely on.
     */
    private var tabs: List<MainTabBean> = emptyList()
    private var fragments: List<Fragment> = emptyList()

    /**
     * Stays -1 until the first showTab, so on that first call the lookup of the previous fragment
     * finds nothing.
     */
    var currentIndex = -1
        private set

    override fun inflateBinding(inflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(inflater)
    }

    override fun initView() {
        presenter = TabPresenter(this, this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun initData() {
        // 铭牌配置取到后（失败也回调）再加载 tab
        PlaqueManager.fetchPlaqueConfig(MainActivityCallback(this) as () -> Unit)
    }

    fun handleCallback() {
        presenter.start()
    }

    override fun onDestroy() {
        // Clears the presenter's view and context and marks it destroyed before the superclass
        // teardown, so the presenter holds no reference to this activity afterwards.
        presenter.destroyed = true
        presenter.view = null
        presenter.context = null
        super.onDestroy()
    }

    override fun renderTabs(tabList: List<MainTabBean>?, hasTabs: Boolean) {
        // A null list leaves the current tabs and fragments untouched; hasTabs is not read.
        val list = tabList ?: return
        // 按 index 排序后逐个生成页面，没有页面的 tab 不显示
        val pairs = list.sortedBy { it.index }.mapNotNull { bean ->
            presenter.buildTabFragments(mutableListOf(bean))?.firstOrNull()?.let { bean to it }
        }
        // Each bean is passed alone to buildTabFragments, and only the first fragment returned is
        // kept. A bean that yields null or an empty list is dropped, so with sorted indexes 0, 1
        // and 2 where 1 has no page, the bar gets two tabs at positions 0 and 1.
        tabs = pairs.map { it.first }
        fragments = pairs.map { it.second }
        // Removes the old tab views so that rendering again does not duplicate them.
        binding.tabBar.removeAllViews()
        fragments.indices.forEach { index ->
            val tab = TextView(this)
            tab.text = tabs[index].title
            tab.gravity = Gravity.CENTER
            tab.setTextColor(ContextCompat.getColor(this, R.color.tab_text_normal))
            tab.setOnClickListener { selectTab(index) }
            // Width 0 with weight 1 splits the bar evenly, e.g. three tabs take a third each.
            binding.tabBar.addView(tab, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        if (fragments.isNotEmpty()) {
            // Clamps the default index into range: with 3 fragments, a default of 5 selects index
            // 2 and a default of -1 selects 0.
            showTab(presenter.defaultTabIndex.coerceIn(0, fragments.size - 1))
        }
    }

    /**
     * 点击 tab：样式页等由 presenter 处理，其余切换页面
     */
    fun selectTab(index: Int) {
        val bean = tabs.getOrNull(index)
        // A true from either presenter call means the click was consumed, and the visible fragment
        // stays as it is. An index outside tabs gives a null bean, which skips both checks and
        // goes on to showTab.
        if (bean != null && (presenter.openStyleTab(bean, this) || presenter.handleTabClick(this, bean.type))) {
            return
        }
        showTab(index)
    }

    private fun showTab(index: Int) {
        // 像分页适配器一样告诉 tab 页面是否对用户可见（"我的" tab 据此刷新金币、加载广告）
        fragments.getOrNull(currentIndex)?.takeIf { it !== fragments[index] }?.userVisibleHint = false
        fragments[index].userVisibleHint = true
        currentIndex = index
        // currentIndex is already updated when the presenter hears about the change.
        presenter.updateTabVisibility(index)
        for (i in 0 until binding.tabBar.childCount) {
            val color = if (i == index) R.color.tab_text_selected else R.color.tab_text_normal
            (binding.tabBar.getChildAt(i) as TextView).setTextColor(ContextCompat.getColor(this, color))
        }
        // commitAllowingStateLoss lets the swap go through even after the activity has saved its
        // state, at the cost of the transaction possibly being lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragments[index])
            .commitAllowingStateLoss()
    }

    /**
     * Left empty; this activity shows nothing for this presenter callback.
     */
    override fun showGuideReward() {
    }

    override fun showFloatWindowTimes(times: Int) {
    }

    override fun setFloatWindowVisible(visible: Boolean) {
    }
}
