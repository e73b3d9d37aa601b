package unnamed

/**
 * Structure that provides elements through the [iterator] method.
 *
 * @param T the type of element being iterated.
 */
interface TypedIterable<out T> {

    /**
     * Returns an iterator over the elements.
     */
    operator fun iterator(): Iterator<T>
}
