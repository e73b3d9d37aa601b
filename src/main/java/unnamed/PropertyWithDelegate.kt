package unnamed

import kotlin.SinceKotlin

internal interface PropertyWithDelegate<out T, out V> : KProperty<V>, UnaryFunction<T, V> {
    /**
     * Returns the delegate of this property for the given receiver, or `null` if there is none.
     */
    @SinceKotlin("1.1")
    public fun getDelegate(receiver: @UnsafeVariance T): Any?

    /**
     * Returns the getter of this property.
     */
    public val getter: Getter<T, V>

    /**
     * Represents the getter of this property.
     */
    public interface Getter<out T, out V> : KProperty.Getter<V>, UnaryFunction<T, V>
}
