/*
 * Iterates a byte array in order, and a read past the end throws NoSuchElementException.
 */
package unnamed

import java.util.NoSuchElementException

internal class ByteArrayIterator(val array: ByteArray) : ByteIterator() {
    private var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun nextByte(): Byte {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the failed increment so index stays at size.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
