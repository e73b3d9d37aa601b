package unnamed

import java.util.Collections
import kotlin.PublishedApi
import kotlin.SinceKotlin
import kotlin.collections.builders.SetBuilder

@SinceKotlin("1.3")
@PublishedApi
internal fun <E> createSetBuilder(capacity: Int): MutableSet<E> = SetBuilder<E>(capacity)

@SinceKotlin("1.3")
@PublishedApi
internal fun <E> MutableSet<E>.build(): Set<E> {
    return (this as SetBuilder<E>).build()
}

public fun <T> setOf(element: T): Set<T> = element.let(Collections::singleton)
