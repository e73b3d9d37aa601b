/*
 * Maps a ROM code to guide-page layouts, colours and the finger image, though every method returns
 * the same resource or colour whatever romCode is.
 */
package unnamed;

import android.graphics.Color;

import com.test.rommatch.R;

/**
 * 按 ROM 取引导页的布局、高亮色与手指图
 */
public class ColorUtils {

    /**
     * Built with Color.rgb, so both colours are fully opaque.
     */
    public static final int COLOR_DEFAULT = Color.rgb(0x00, 0x7A, 0xFF);
    public static final int SWITCH_OFF = Color.rgb(0xDD, 0xDD, 0xDD);

    /**
     * 通用引导页布局
     */
    public static int createLayout(int romCode) {
        return R.layout.activity_permission_guide;
    }

    /**
     * OPPO 自启动引导页布局
     */
    public static int getGuideLayout(int romCode) {
        return R.layout.activity_permission_open_oppo_autostart_guide;
    }

    /**
     * 权限列表页布局
     */
    public static int resolveLayout(int romCode) {
        return R.layout.fragment_permission_list;
    }

    /**
     * 高亮色
     */
    public static int getColor(int romCode) {
        return COLOR_DEFAULT;
    }

    /**
     * 开关颜色：开启为高亮色，关闭为灰色
     */
    public static int getSwitchDrawable(int romCode, boolean checked) {
        // Returns a colour int, not a drawable id: the highlight colour when checked, light grey
        // otherwise.
        return checked ? getColor(romCode) : SWITCH_OFF;
    }

    public static int getFingerImage(int romCode) {
        return R.mipmap.ic_guide_finger;
    }
}
