/*
 * Shows four font-scale choices in a RecyclerView, where each row has its multiple, a sample text
 * sized at 16dp times that multiple, and a setting button. The adapter keeps one click listener,
 * set through setClickListener. onBindViewHolder passes the current listener into ViewHolder.bind,
 * which wires the row's button to handleItemClick. handleItemClick calls the listener with that
 * row's item and then reports the click to SensorsData. Because the listener is read at bind time,
 * a listener set after rows are bound reaches only rows bound later.
 */
package com.calvevan.major.module.font

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.calvevan.major.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import kotlin.jvm.JvmStatic

import unnamed.UnaryFunction
import unnamed.UnitResult

class FontScaleAdapter : RecyclerView.Adapter<FontScaleAdapter.ViewHolder>() {
    /**
     * The adapter position indexes straight into this fixed list, from largest to smallest
     * multiple. In every entry, multiple and fontScale are equal, and the sample's top margin
     * resource grows as the multiple shrinks.
     */
    val items: List<FontScaleItem> = listOf(
        FontScaleItem(2.0f, R.dimen.base_dp_1, 2.0f),
        FontScaleItem(1.5f, R.dimen.base_dp_3, 1.5f),
        FontScaleItem(1.2f, R.dimen.base_dp_5, 1.2f),
        FontScaleItem(1.0f, R.dimen.base_dp_8, 1.0f)
    )

    /**
     * desc defaults to multiple.toString(), so 1.5f shows as "1.5" and 1.0f shows as "1.0".
     */
    data class FontScaleItem(
        val multiple: Float,
        val exampleTopMarginId: Int,
        val fontScale: Float,
        val desc: String = multiple.toString()
    )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Passes the listener as it is now, so a row keeps this reference until it is bound again.
        holder.bind(items[position], clickListener)
    }

    /** 设置按钮的点击回调 */
    private var clickListener: UnaryFunction<in FontScaleItem, UnitResult>? = null

    /**
     * 设置元素点击监听器。
     *
     * 点击某一项的设置按钮时，以该项对应的 [FontScaleItem] 回调监听器。
     *
     * @param listener 用于处理元素点击事件的监听器。
     */
    fun setClickListener(listener: UnaryFunction<in FontScaleItem, UnitResult>) {
        clickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder.create(parent)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            @JvmStatic
            fun create(group: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(group.context)
                // attachToRoot is false because RecyclerView adds the row itself, and parent is
                // used only to build the row's layout params.
                val view = inflater.inflate(
                    R.layout.recycle_item_system_font_scale_setting, group, false
                )

                return ViewHolder(view)
            }

            /**
             * 处理设置按钮的点击事件
             *
             * @param listener [UnaryFunction]<in FontScaleItem, UnitResult>? 监听器，用于定义如何处理项目点击事件
             * @param item FontScaleItem 被点击的字体缩放项目
             * @param view View 被点击的视图，用于上报点击埋点
             */
            @JvmStatic
            @SensorsDataInstrumented
            fun handleItemClick(
                listener: UnaryFunction<in FontScaleItem, UnitResult>?,
                item: FontScaleItem, view: View
            ): Unit {
                // 检查监听器不为空，如果存在，则执行监听器定义的操作
                listener?.let { it ->
                    it.invoke(item)
                }
                // The click is tracked even when no listener has been set.
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

        }

        // The !! makes holder creation throw if the layout lacks one of these ids.
        val multipleText: TextView = itemView.findViewById(R.id.tv_multiple)!!
        val exampleText: TextView = itemView.findViewById(R.id.tv_example)!!
        val settingText: TextView = itemView.findViewById(R.id.tv_setting)!!

        /**
         * 绑定数据到UI组件上。
         * - 设置缩放项目的描述
         * - 设置示例文本的字体大小和边距
         * - 设置设置按钮的点击事件
         *
         * @param item 字体缩放项目数据对象，包含描述、缩放比例和示例顶部边距ID。
         * @param listener 设置按钮的点击回调，可为 null。
         */
        fun bind(item: FontScaleItem, listener: UnaryFunction<in FontScaleItem, UnitResult>?) {
            multipleText.text = item.desc

            // The size is 16dp scaled by the multiple, for example 1.5 gives 24dp and 2.0 gives
            // 32dp.
            exampleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * item.multiple)
            val layoutParams = exampleText.layoutParams
            // The margin is applied only when the sample sits directly in a ConstraintLayout, and
            // otherwise the margin from the layout file stays.
            if (layoutParams is ConstraintLayout.LayoutParams) {
                (exampleText.layoutParams as ConstraintLayout.LayoutParams).topMargin = itemView.context.getResources()
                        .getDimensionPixelSize(item.exampleTopMarginId)
            }

            // Each bind replaces the previous click listener, so a recycled view reports the item
            // it currently shows.
            settingText.setOnClickListener { view -> handleItemClick(listener, item, view) }
        }

    }
}
