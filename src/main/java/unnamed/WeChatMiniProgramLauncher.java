/*
 * Opens a WeChat mini program through the WeChat OpenSDK. It creates an API handle, passing
 * AppBootstrap2.getBaseUrl() as the application id argument, then fills a launch request and sends
 * it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatMiniProgramLauncher {

    /**
     * 唤起微信小程序
     * @param context 上下文
     * @param userName 微信小程序原始id
     * @param path 微信小程序页面路径。
     * @param isReleaseVersion 微信小程序是否已经发布，发布为true
     */
    public static void launchMiniProgram(Context context, String userName, String path, boolean isReleaseVersion){
        // A null or empty id returns silently, with nothing sent.
        if(TextUtils.isEmpty(userName)){
            return;
        }
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, AppBootstrap2.getBaseUrl());
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始ID
        // An empty path leaves the request's path field at its default.
        if(!TextUtils.isEmpty(path)){
            req.path = path;                  //拉起小程序页面的可带参路径
        }
        req.miniprogramType = isReleaseVersion ? WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE : WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;// 正式版或体验版
        // The send result is ignored, so callers get no signal of success.
        wxApi.sendReq(req);
    }
}
