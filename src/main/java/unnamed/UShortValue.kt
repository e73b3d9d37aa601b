package unnamed

/**
 * A value class wrapping a 16-bit value that is compared and printed as unsigned (0..65535).
 */
@JvmInline
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
public value class UShortValue @PublishedApi internal constructor(val data: Short) : Comparable<UShortValue> {

    /**
     * Compares this value with the specified value for order.
     * Returns zero if this value is equal to the specified other value, a negative number if it's less than other,
     * or a positive number if it's greater than other.
     */
    @Suppress("OVERRIDE_BY_INLINE")
    override inline operator fun compareTo(other: UShortValue): Int =
        (data.toInt() and 0xFFFF).compareTo(other.data.toInt() and 0xFFFF)

    override fun toString(): String = (data.toInt() and 0xFFFF).toString()

    companion object
}
