package unnamed

/**
 * dp 转 px（浮点结果，用于绘制）
 */
object DensityUtil {

    @JvmStatic
    fun dp2px(dp: Float): Float = dp * ScreenUtils2.density

    @JvmStatic
    fun dp2px(dp: Int): Float = dp2px(dp.toFloat())
}
