package unnamed

import kotlin.ExperimentalUnsignedTypes
import kotlin.PublishedApi
import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.jvm.JvmInline

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@JvmInline
value class UnsignedInt @PublishedApi internal constructor(private val _value: Int) : Comparable<UnsignedInt> {
    // Unsigned comparison: flipping the sign bit maps the unsigned order onto the signed one
    public override fun compareTo(other: UnsignedInt): Int =
        _value.xor(Int.MIN_VALUE).compareTo(other._value.xor(Int.MIN_VALUE))

    public override fun toString(): String = (_value.toLong() and 0xffffffffL).toString()

    companion object
}
