/*
 * Holds a property value behind resolve and handle. A write first asks beforeChange, which can
 * veto it, then stores the value and passes old and new to afterChange. Subclasses override either
 * hook.
 */
package unnamed

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) : Dispatcher<Any?, V> {
    @JvmField
    var value = initialValue

    override fun resolve(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    override fun handle(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }

    open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean {
        return true
    }

    open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {

    }

}
