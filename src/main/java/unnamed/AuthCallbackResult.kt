package unnamed

/**
 * 支付宝授权的回调结果
 *
 * @param code 未安装支付宝时为 -1，请求失败时为 -2，授权码提交成功时为 0，其他为支付宝返回的状态码
 * @param msg  结果信息
 */
data class AuthCallbackResult(val code: Int, val msg: String)
