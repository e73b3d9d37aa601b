package unnamed

/**
 * A sequence instance that is empty.
 */
internal object EmptyIterable : ItemSequence<Nothing>, Indexable<Nothing> {
    override operator fun get(index: Int): EmptyIterable {
        return this
    }

    override fun iterator(): Iterator<Nothing> {
        return NoElementsIterator
    }
}
