package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

/**
 * 能否跳回本应用的首页（启动页可解析）
 */
public class ActivityNavigator {

    public static boolean check(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return intent != null && intent.resolveActivity(context.getPackageManager()) != null;
    }

    /** 应用标识：包名（JsonUtils2.reportInitInfo 上报） */
    public static String getAppIdentity(Application application) {
        return application.getPackageName();
    }
}
