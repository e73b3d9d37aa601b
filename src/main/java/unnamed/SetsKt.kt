/*
 * Set helpers: a LinkedHashSet builder of the given capacity, its read-only wrapper, and a
 * single-element set.
 */
package unnamed

import java.util.Collections
import kotlin.PublishedApi
import kotlin.SinceKotlin

@SinceKotlin("1.3")
@PublishedApi
internal fun <E> createSetBuilder(capacity: Int): MutableSet<E> = LinkedHashSet<E>(capacity)

@SinceKotlin("1.3")
@PublishedApi
internal fun <E> MutableSet<E>.build(): Set<E> {
    // Wraps without copying, so later writes to the builder stay visible.
    return Collections.unmodifiableSet(this)
}

public fun <T> setOf(element: T): Set<T> = element.let(Collections::singleton)
