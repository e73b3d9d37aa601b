/*
 * Replaces a fragment's arguments with a Bundle of the given pairs and returns the fragment for
 * chaining.
 */
package unnamed

import android.os.Bundle

import androidx.fragment.app.Fragment

import kotlin.Pair

fun Fragment.withArguments(vararg pairs: Pair<String, Any>): Fragment {
    val bundle = Bundle()
    for (pair in pairs) {
        BundleUtils.putPair(bundle, pair)
    }
    this.arguments = bundle
    return this
}
