/*
 * Turns a JSON result into a boolean callback: it reads one boolean field, stores it through
 * IntentResultManager.setFlag, passes it to fetchSettings on the shared instance, and then hands
 * it to the wrapped handler.
 */
package com.rn.io.utils

import com.alibaba.fastjson.JSONObject
import unnamed.IntentResultManager
import unnamed.StringDecoder
import unnamed.UnaryFunction

class CallIntentUtilsCallIntent1(private val callbackHandler: UnaryFunction<in Boolean, Unit>) : UnaryFunction<JSONObject?, Unit> {
    override fun invoke(json: JSONObject?) {
        // A null result reports false to fetchSettings and the handler but does not call setFlag.
        if (json == null) {
            IntentResultManager.fetchSettings(IntentResultManager.INSTANCE, false, StringDecoder.decode(""))
            callbackHandler.invoke(false)
            return
        }
        val bool: Boolean = json.getBoolean(StringDecoder.decode(""))
        val requestManager: IntentResultManager = IntentResultManager.INSTANCE
        IntentResultManager.setFlag(bool)
        IntentResultManager.fetchSettings(requestManager, bool, StringDecoder.decode(""))
        callbackHandler.invoke(bool)
    }
}
