/*
 * Wraps a Long so it compares and prints as an unsigned 64-bit number instead of a signed one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.ExperimentalUnsignedTypes
import kotlin.PublishedApi
import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.jvm.JvmInline

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@JvmInline
value class LongValue @PublishedApi internal constructor(
    val data: Long
) : Comparable<LongValue> {

    companion object {
    }

    /**
     * For example, -1L has every bit set, so it compares above 1L and prints as
     * 18446744073709551615.
     */
    override fun compareTo(other: LongValue): Int {
        return java.lang.Long.compareUnsigned(data, other.data)
    }

    override fun toString(): String {
        return java.lang.Long.toUnsignedString(data)
    }
}
