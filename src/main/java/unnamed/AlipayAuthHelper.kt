/*
 * Runs an Alipay OAuth flow. It checks that Alipay can be launched, asks the server for the signed
 * auth info, and runs the SDK's authV2 on a background executor. When Alipay reports success, it
 * posts the auth code back to the server through requestAuth. Every outcome reaches the caller via
 * onAuthCallback, except a null server payload, which ends silently.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.alipay.sdk.app.AuthTask
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blizzard.tool.auth.bean.AuthResult
import com.blizzard.tool.network.response.IResponse
import unnamed.RequestParamBuilder.buildHostUrl

/**
 * 支付宝授权工具类
 */
object AlipayAuthHelper {

    @JvmField
    val TEXT = decode("")

    /**
     * @param onAuthCallback 回调结果：
     * 未安装支付宝时状态码为 -1，请求失败时为 -2，
     * 授权码提交成功时为 0，其他情况为支付宝返回的状态码及结果信息
     */
    fun authenticate(
        signString: String,
        onAuthCallback: (AuthCallbackResult) -> Unit
    ) {
        val app = Utils.getApp()
        // If Alipay is not installed, the user gets a toast and code -1, and no request is sent.
        if (!isAlipayInstalled(app)) {
            ToastUtils.showShort(decode(""))
            onAuthCallback(AuthCallbackResult(-1, decode("")))
            return
        }
        // The auth task is bound to whichever activity is on top when authenticate is called, not
        // when the server answers.
        val alipay = AuthTask(ActivityUtils.getTopActivity())
        ApiClient2.getApi(buildHostUrl(decode("")))
            .request(object : IResponse<JSONObject> {
                override fun onSuccess(data: JSONObject?) {
                    // A null payload returns without ever calling onAuthCallback.
                    if (data == null) {
                        return
                    }
                    val info = data.getString(decode(""))
                    AppManager.getActivityNameList()
                    decode("") + info
                    if (info.isNullOrEmpty()) {
                        onAuthCallback(
                            AuthCallbackResult(-2, decode(""))
                        )
                    } else {
                        // authV2 blocks until Alipay returns, so it runs on the executor; the
                        // failure callback in the else branch is therefore invoked from that
                        // thread, not the main thread.
                        AsyncExecutor.execute {
                            val result = alipay.authV2(info, true)
                            val resp = AuthResult(result, true)
                            val resultStatus: String = resp.getResultStatus()
                            // Both the result status and the result code must equal the expected
                            // values; only then is the auth code submitted.
                            if (TextUtils.equals(
                                    resultStatus,
                                    decode("")
                                ) && TextUtils.equals(
                                    resp.getResultCode(),
                                    decode("")
                                )
                            ) {
                                requestAuth(resp.authCode, onAuthCallback)
                            } else {
                                // 其他状态值则为授权失败
                                onAuthCallback(
                                    AuthCallbackResult(
                                        resp.resultStatus.toInt(),
                                        resp.toString()
                                    )
                                )
                            }
                        }
                    }
                }

                override fun onFailure(
                    errorCode: String?,
                    errorMsg: String
                ) {
                    // Any request failure maps to -2; a null errorCode is concatenated as the text
                    // null.
                    onAuthCallback(
                        AuthCallbackResult(
                            -2, decode("") +
                                    errorMsg +
                                    decode("") +
                                    errorCode +
                                    decode("")
                        )
                    )
                }
            })
    }

    /**
     * 将授权码提交给服务器
     */
    private fun requestAuth(authCode: String, onAuthCallback: (AuthCallbackResult) -> Unit) {
        // The auth code is sent as a single post parameter; success yields code 0 and failure
        // yields -2, both with the auth code in the message.
        ApiClient2.post(buildHostUrl(decode("")))
            .addParam(decode(""), authCode)
            .request(object : IResponse<Any> {
                override fun onSuccess(data: Any?) {
                    AppManager.getActivityNameList()
                    decode("")
                    onAuthCallback(
                        AuthCallbackResult(
                            0, decode("") +
                                    authCode +
                                    decode("")
                        )
                    )
                }

                override fun onFailure(
                    errorCode: String?,
                    errorMsg: String
                ) {
                    AppManager.getActivityNameList()
                    decode("")
                    onAuthCallback(
                        AuthCallbackResult(
                            -2, decode("") + errorMsg +
                                    decode("") +
                                    authCode + decode("")
                        )
                    )
                }
            })
    }

    /**
     * 判断支付宝是否安装
     */
    fun isAlipayInstalled(context: Context): Boolean {
        // Installation is inferred from whether any activity can resolve an intent built from this
        // action and URI.
        val uri = Uri.parse(decode(""))
        val intent = Intent(decode(""), uri)
        return intent.resolveActivity(context.packageManager) != null
    }
}
