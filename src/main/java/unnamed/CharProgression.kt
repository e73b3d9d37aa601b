/*
 * Holds a char range with a nonzero step, keeps the last element the step actually reaches, and
 * hands iteration to CharProgressionIterator.
 */
package unnamed

internal class CharProgression
internal constructor(start: Char, endInclusive: Char, step: Int) : Iterable<Char> {
    init {
        if (step == 0)
            throw IllegalArgumentException("Step must be non-zero.")
        if (step == Int.MIN_VALUE)
            throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    val first: Char = start
    // Computed from the char codes by getProgressionLastElement, so it can fall short of
    // endInclusive.
    val last: Char = getProgressionLastElement(start.code, endInclusive.code, step).toChar()

    private val step: Int = step

    override fun iterator(): CharIterator {
        return CharProgressionIterator(first, last, step)
    }

    companion object {}
}
