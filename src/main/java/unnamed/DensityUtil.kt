/*
 * Converts dp to pixels by multiplying by ScreenUtils2.density; the Int overload converts its
 * argument and delegates.
 */
package unnamed

/**
 * dp 与 px 换算（按屏幕密度）
 */
object DensityUtil {

    @JvmStatic
    fun dp2px(dp: Float): Float = dp * ScreenUtils2.density

    @JvmStatic
    fun dp2px(dp: Int): Float = dp2px(dp.toFloat())
}
