/*
 * Exposes a MapBuilder's entries as a live mutable set view. Size, lookup, iteration and removal
 * delegate to the backing builder, so changes show through both ways. The file-level suppression
 * lets it reach the builder's internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.collections.builders.MapBuilder

internal class MapBuilderEntries<K, V>(@JvmField val backing: MapBuilder<K, V>) : EntrySetBase<MutableMap.MutableEntry<K, V>, K, V>() {
    override val size: Int get() = backing.size
    override fun isEmpty(): Boolean = backing.isEmpty()
    override fun clear() = backing.clear()
    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> = backing.entriesIterator()

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = backing.containsAllEntries(elements)

    /**
     * The mutability check runs before the inherited loop, so it happens before any entry is
     * visited.
     */
    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun containsEntry(element: Map.Entry<K, V>): Boolean = backing.containsEntry(element)
    /**
     * Entries can only be added through the map itself; adding through this view always throws.
     */
    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = throw UnsupportedOperationException()
    override fun removeEntry(element: MutableMap.MutableEntry<K, V>): Boolean = backing.removeEntry(element)
}
