package unnamed

import android.graphics.Color
import android.view.View
import androidx.annotation.Size
import com.noober.background.drawable.DrawableCreator
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 显示原生视图
 * 改变视图状态为可见，如果视图已可见>状态不改变
 * @param view 空安全视图
 */
fun show(view: View?) {
    if (null != view && View.VISIBLE != view.visibility) {
        view.visibility = View.VISIBLE
    }
}

/**
 * 隐藏原生视图
 * 改变视图状态为隐藏，如果视图已隐藏>状态不改变
 * @param view 空安全视图
 */
fun hide(view: View?) {
    if (null != view && View.GONE != view.visibility) {
        view.visibility = View.GONE
    }
}

@JvmName("showView")
fun View?.show() = show(this)

@JvmName("hideView")
fun View?.hide() = hide(this)

/** 淡入显示 */
fun View?.fadeIn() {
    this ?: return
    alpha = 0f
    show(this)
    animate().alpha(1f).setDuration(300L).start()
}

/**
 * 点击事件
 * 设置点击事件
 * @param view     空安全视图
 * @param block    调用块
 */
fun <T : View> setOnViewClick(view: T?, block: () -> Unit) {
    view?.let {
        it.setOnClickListener {
            block.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}

/**
 * 设置纯色外边框背景
 * @param view         空安全视图
 * @param strokeColor  描边颜色
 * @param strokeWidth  描边宽度
 */
fun setPureColorBorder(
    view: View,
    @Size(min = 1) strokeColor: String,
    lt: String,
    rt: String,
    lb: String,
    rb: String,
    strokeWidth: String = "".sd
) {
    try {
        val builder = DrawableCreator.Builder()
        builder.setCornersRadius(
            DimensionParser.parse(lt),
            DimensionParser.parse(rt),
            DimensionParser.parse(lb),
            DimensionParser.parse(rb)
        )
        builder.setStrokeWidth(DimensionParser.parse(strokeWidth))
        builder.setStrokeColor(Color.parseColor(strokeColor))
        view.background = builder.build()
    } catch (e: Exception) {
        // the composed message is not used any further
        "".sd + e.message
    }
}

/**
 * 设置纯色背景
 * @param view         空安全视图
 * @param solidColor   背景颜色
 * @param lt           左上圆角
 * @param rt           右上圆角
 * @param lb           左下圆角
 * @param rb           右下圆角
 */
fun setPureColorBackground(
    view: View,
    @Size(min = 1) solidColor: String,
    lt: String,
    rt: String,
    lb: String,
    rb: String
) {
    try {
        val builder = DrawableCreator.Builder()
        builder.setCornersRadius(
            DimensionParser.parse(lt),
            DimensionParser.parse(rt),
            DimensionParser.parse(lb),
            DimensionParser.parse(rb)
        )
        builder.setSolidColor(Color.parseColor(solidColor))
        view.background = builder.build()
    } catch (e: Exception) {
        // the composed message is not used any further
        "".sd + e.message
    }
}

/**
 * 设置渐变色填充
 * @param view         空安全视图
 * @param startColor   开始颜色
 * @param endColor     结束颜色
 * @param lt           左上圆角
 * @param rt           右上圆角
 * @param lb           左下圆角
 * @param rb           右下圆角
 * @param strokeWidth  描边宽度
 */
fun setGradientBackground(
    view: View,
    @Size(min = 1) startColor: String,
    @Size(min = 1) endColor: String,
    lt: String,
    rt: String,
    lb: String,
    rb: String,
    strokeWidth: String = "".sd
) {
    try {
        val builder = DrawableCreator.Builder()
        builder.setCornersRadius(
            DimensionParser.parse(lt),
            DimensionParser.parse(rt),
            DimensionParser.parse(lb),
            DimensionParser.parse(rb)
        )
        builder.setStrokeWidth(DimensionParser.parse(strokeWidth))
        builder.setGradientColor(Color.parseColor(startColor), Color.parseColor(endColor))
        view.background = builder.build()
    } catch (e: Exception) {
        // the composed message is not used any further
        "".sd + e.message
    }
}
