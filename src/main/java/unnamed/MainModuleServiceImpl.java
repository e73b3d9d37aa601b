/*
 * A service registered under an ARouter path that opens a winning-dialog activity. dialogType 2
 * selects GeneralWinningDialog2 and any other value selects GeneralWinningDialog. The amount and
 * the ad path are passed as intent extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvevan.major.module.dialog.winningdialog.GeneralWinningDialog;
import com.calvevan.major.module.dialog.winningdialog.GeneralWinningDialog2;
import com.cyridor.yun.common.base.common.ad.XYAdPath;

@Route(path = "/main/IModuleMainService")
public class MainModuleServiceImpl implements ModuleService {
    @Override
    public void init(Context context) {
        // 模块初始化，可以做相关内容
    }

    @Override
    public void openDialog(@Nullable Context context, int dialogType, @Nullable String amount, @Nullable XYAdPath xyAdPath) {
            Intent intent = new Intent();
            if (dialogType == 2) {
                intent.setClass(context, GeneralWinningDialog2.class);
            } else {
                intent.setClass(context, GeneralWinningDialog.class);
            }
            intent.putExtra(StringDecoder.decode(""), amount);
            intent.putExtra(StringDecoder.decode(""), xyAdPath);
            // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity, for example
            // an application context; without it, starting the activity fails.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityNavigator.startActivity(context, intent);
    }
}
