/*
 * Writes one key/value pair into an Android Bundle, picking the typed put method from the value's
 * runtime type. The when branches are tested top to bottom and the first type that matches decides
 * the call, so a value that fits several checks is stored by the earliest one.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

object BundleUtils {
    /**
     * Values of any type not listed throw IllegalArgumentException, whose message includes the key
     * and the value's class name.
     */
    @JvmStatic
    fun putPair(bundle: Bundle, pair: Pair<String, Any?>) {
        // A null value matches no branch and falls to else, where value!! throws
        // NullPointerException before that message is built.
        when (val value = pair.second) {
            is Int -> bundle.putInt(pair.first, value)
            is Long -> bundle.putLong(pair.first, value)
            is CharSequence -> bundle.putCharSequence(pair.first, value) // String extends CharSequence
            is String -> bundle.putString(pair.first, value)
            is Float -> bundle.putFloat(pair.first, value)
            is Double -> bundle.putDouble(pair.first, value)
            is Char -> bundle.putChar(pair.first, value)
            is Short -> bundle.putShort(pair.first, value)
            is Boolean -> bundle.putBoolean(pair.first, value)
            is Serializable -> bundle.putSerializable(pair.first, value) // IntArray, Array<String> :Serializable
            is Bundle -> bundle.putBundle(pair.first, value)
            is Parcelable -> bundle.putParcelable(pair.first, value)
            is IntArray -> bundle.putIntArray(pair.first, value)
            is LongArray -> bundle.putLongArray(pair.first, value)
            is FloatArray -> bundle.putFloatArray(pair.first, value)
            is DoubleArray -> bundle.putDoubleArray(pair.first, value)
            is CharArray -> bundle.putCharArray(pair.first, value)
            is ShortArray -> bundle.putShortArray(pair.first, value)
            is BooleanArray -> bundle.putBooleanArray(pair.first, value)
            else -> throw IllegalArgumentException(
                StringDecoder.decode("") + pair.first + StringDecoder.decode("") + value!!::class.java.name
            )
        }
    }
}
