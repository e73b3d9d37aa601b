/*
 * Stateless helpers with static JVM entry points: the start and hour of a calendar day, decoding a
 * drawable resource to an exact size, and dp to px through ScreenUtils2. loadBitmap and load are
 * plain aliases of decodeResource, as dpToPx is of dp2px.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.DrawableRes
import java.util.Calendar

object BitmapUtil {

    /**
     * 返回所给时间当天 0 点的毫秒数
     */
    @JvmStatic
    fun dayStartMillis(calendar: Calendar): Long {
        // Works on a clone so the caller's calendar keeps its time; 14:35:20.500 gives the same
        // day's 00:00:00.000 in the calendar's time zone.
        val dayStart = calendar.clone() as Calendar
        dayStart.set(Calendar.HOUR_OF_DAY, 0)
        dayStart.set(Calendar.MINUTE, 0)
        dayStart.set(Calendar.SECOND, 0)
        dayStart.set(Calendar.MILLISECOND, 0)
        return dayStart.timeInMillis
    }

    /**
     * 所给时间是当天的几点（0-23）
     */
    @JvmStatic
    fun hourOf(calendar: Calendar): Int = calendar.get(Calendar.HOUR_OF_DAY)

    /**
     * 读取图片资源并缩放到所给宽高
     */
    @JvmStatic
    fun decodeResource(res: Resources, @DrawableRes resId: Int, width: Int, height: Int): Bitmap {
        val bitmap = BitmapFactory.decodeResource(res, resId)
        // Scales to exactly width by height with filtering, so a different aspect ratio stretches
        // the image.
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    @JvmStatic
    fun loadBitmap(res: Resources, @DrawableRes resId: Int, width: Int, height: Int): Bitmap =
        decodeResource(res, resId, width, height)

    @JvmStatic
    fun load(res: Resources, @DrawableRes resId: Int, width: Int, height: Int): Bitmap =
        decodeResource(res, resId, width, height)

    /**
     * dp 转 px（取整）
     */
    @JvmStatic
    fun dp2px(dp: Int): Int = ScreenUtils2.dpToPx(dp.toFloat())

    @JvmStatic
    fun dpToPx(dp: Int): Int = dp2px(dp)
}
