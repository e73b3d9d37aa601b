/*
 * Inline helpers that scale milliseconds to nanoseconds, or pack a value shifted left one bit plus
 * a unit discriminator through DurationRaw.encode.
 */
package unnamed

inline fun Long.millisToNanos(): Long = this * 1_000_000

/**
 * Value 5 with discriminator 1 gives 11 before encoding.
 */
inline fun packWithUnit(value: Long, unitDiscriminator: Int): Long = DurationRaw.encode((value shl 1) + unitDiscriminator)

inline fun wrapWithUnit(value: Long, unitDiscriminator: Int): Long =
    packWithUnit(value, unitDiscriminator)

inline fun toNanos(millis: Long): Long =
    millis.millisToNanos()

inline fun packValue(millis: Long): Long =
    DurationRaw.encode((millis shl 1) + 1L)

inline fun wrapValue(value: Long): Long =
    packValue(value)
