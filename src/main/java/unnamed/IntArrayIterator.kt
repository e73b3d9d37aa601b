package unnamed

import java.util.NoSuchElementException

/**
 * An [IntIterator] backed by a primitive int array.
 * @param array the source array.
 * @constructor Creates an iterator.
 */
class IntArrayIterator(@JvmField val array: IntArray) : IntIterator() {

    @JvmField
    var index = 0

    /**
     * Tests if the iteration has more elements.
     *
     * @return `true` if there is at least one element in the iteration.
     */
    override fun hasNext(): Boolean = index < array.size

    /**
     * Returns the next element in the iteration.
     * @throws NoSuchElementException if there are no more elements.
     */
    override fun nextInt(): Int {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
