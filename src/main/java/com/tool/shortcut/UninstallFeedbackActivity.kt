/*
 * Runs an uninstall-feedback screen: a single-choice list of reasons, a submit button, and an
 * overlay hint layout that offers going home or opening app or permission settings. Back, submit
 * and returning from permission settings all reveal the overlay rather than closing the screen.
 * Only btnHome finishes the activity. The returnFromSettings and selectedFeedback fields carry
 * state between callbacks. Nearly every user action, plus opening the screen, reports through
 * trackEvent, which wraps an event name and optional value in JSON for SensorsDataAPI.
 */
package com.tool.shortcut

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tool.shortcut.databinding.ActivityUninstallFeedbackBinding

import org.json.JSONException
import org.json.JSONObject

import unnamed.FeedbackItem
import unnamed.PermissionHelper3
import unnamed.StatusBarHelper
import unnamed.StringDecoder

class UninstallFeedbackActivity : AbstractActivity<ActivityUninstallFeedbackBinding>() {

    /**
     * Set only by the tvOpenSettings click and cleared on the next onResume, so the overlay
     * appears once per trip to permission settings and not on other resumes.
     */
    var returnFromSettings = false

    /**
     * The adapter is given this same list, so flipping selected on these objects and calling
     * notifyDataSetChanged is enough to redraw the choices.
     */
    val feedbackItems = listOf(
        FeedbackItem(StringDecoder.decode("")),
        FeedbackItem(StringDecoder.decode("")),
        FeedbackItem(StringDecoder.decode("")),
        FeedbackItem(StringDecoder.decode("")),
        FeedbackItem(StringDecoder.decode("")),
        FeedbackItem(StringDecoder.decode("")),
        FeedbackItem(StringDecoder.decode("")),
        FeedbackItem(StringDecoder.decode(""))
    )

    /**
     * Empty means no reason chosen yet; btnSubmit refuses to continue until an item click fills
     * it.
     */
    var selectedFeedback: String = ""

    val adapter = object : BaseQuickAdapter<FeedbackItem, BaseViewHolder>(R.layout.item_feedback_uninstall) {
        override fun convert(holder: BaseViewHolder?, item: FeedbackItem?) {
            holder?.setText(R.id.tvText, item?.text)
            val container = holder?.getView<LinearLayout>(R.id.container)
            // A null item or null selected counts as unselected because of the == true comparison.
            container?.isSelected = item?.selected == true
        }
    }

    /**
     * super is not called, so back never finishes the activity; leaving goes through btnHome.
     */
    override fun onBackPressed() {
        // 返回键不退出，直接展示提示页
        binding.hintLayout.visibility = View.VISIBLE
        trackEvent(StringDecoder.decode(""))
        trackEvent(StringDecoder.decode(""))
    }
    override fun onResume() {
        super.onResume()
        // 从 tvOpenSettings 跳转的页面返回后，直接展示提示页
        if (returnFromSettings) {
            returnFromSettings = false
            binding.hintLayout.visibility = View.VISIBLE
            trackEvent(StringDecoder.decode(""))
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityUninstallFeedbackBinding {
        return ActivityUninstallFeedbackBinding.inflate(inflater)
    }

    override fun initView() {
        trackEvent(StringDecoder.decode(""))
        StatusBarHelper.setLightStatusBar(this, false)
        
        binding.tvOpenSettings.paintFlags = binding.tvOpenSettings.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setNewData(feedbackItems)

        adapter.setOnItemClickListener { _, _, position ->
            feedbackItems.forEach { it.selected = false }
            feedbackItems[position].selected = true
            selectedFeedback = feedbackItems[position].text
            adapter.notifyDataSetChanged()
        }

        binding.tvOpenSettings.setOnClickListener {
            // The flag is set before leaving the screen so that it is already true when onResume
            // runs on return.
            returnFromSettings = true
            PermissionHelper3.openPermissionSettings(this)
            trackEvent(StringDecoder.decode(""))
        }

        binding.btnSubmit.setOnClickListener {
            if (selectedFeedback.isEmpty()) {
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            // 显示提示页
            binding.hintLayout.visibility = View.VISIBLE
            trackEvent(StringDecoder.decode(""))
            // The second event carries the chosen reason's text as its value.
            trackEvent(StringDecoder.decode(""), selectedFeedback)
        }

        binding.ivBack.setOnClickListener {
            // 触发onBackPressed，统一处理返回逻辑
            onBackPressed()
        }

        binding.tvHideHint.setOnClickListener {
            binding.hintLayout.visibility = View.GONE
            trackEvent(StringDecoder.decode(""))
        }

        binding.btnHome.setOnClickListener { 
            trackEvent(StringDecoder.decode(""))
            ActivityUtils.startLauncherActivity()
            // finish after starting the launcher so this screen does not remain in the back stack.
            finish()
        }
        
        binding.tvOpenAppSettings.setOnClickListener { 
            trackEvent(StringDecoder.decode(""))
            AppUtils.launchAppDetailsSettings()
        }
        
        // 提示区域消费点击，不做任何处理
        binding.hintLayout.setOnClickListener {
        }
    }

    override fun initData() {
    }

    /**
     * value defaults to an empty string, so most calls send only the name. A JSONException from
     * put is caught and printed rather than propagated to the click handlers.
     */
    fun trackEvent(eventName: String, value: String = "") {
        try {
            val jsonObject = JSONObject()
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""))
            jsonObject.put(StringDecoder.decode(""), eventName)
            jsonObject.put(StringDecoder.decode(""), value)
            // The specific action travels as a property inside the JSON object, not as the first
            // argument to track.
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
