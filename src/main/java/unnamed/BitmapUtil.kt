package unnamed

import android.content.res.Resources
import java.util.Calendar

object BitmapUtil {

    /**
     * 返回所给时间当天 0 点的毫秒数
     */
    @JvmStatic
    fun dayStartMillis(calendar: Calendar): Long {
        val dayStart = calendar.clone() as Calendar
        dayStart.set(Calendar.HOUR_OF_DAY, 0)
        dayStart.set(Calendar.MINUTE, 0)
        dayStart.set(Calendar.SECOND, 0)
        dayStart.set(Calendar.MILLISECOND, 0)
        return dayStart.timeInMillis
    }

    /**
     * dp 转 px（四舍五入为整数像素）
     */
    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
