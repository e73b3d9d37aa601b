/*
 * Builds one Bundle from the pairs through BundleUtils.putPair, merges it into the intent's
 * extras, and returns the same intent for chaining.
 */
package unnamed

import android.content.Intent
import android.os.Bundle

/**
 * 把键值对放进 Intent 的 extras
 */
object IntentHelper {
    fun putExtras(intent: Intent, vararg pairs: Pair<String, Any>): Intent {
        val bundle = Bundle()
        for (pair in pairs) {
            BundleUtils.putPair(bundle, pair)
        }
        return intent.putExtras(bundle)
    }
}

/** 键值对：即 PairUtils */
typealias ExtraPair = PairUtils
