package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

public class AppBootstrap {

    /**
     * 打开样式页：样式为路由路径
     */
    public static void openStyle(Context context, String style) {
        ARouter.getInstance().build(style).navigation(context);
    }
}
