package unnamed

/**
 * A property that can also be invoked as a function returning its value.
 */
interface PropertyDelegate<out V : Any> : PropertyReference<V>, Function0<V> {
    /**
     * Represents a getter for property values.
     */
    interface Getter<out V : Any> : PropertyReference.Getter<V>, Function0<V>

    val getter: Getter<V>

    @SinceKotlin("1.1")
    val delegate: Any?
}
