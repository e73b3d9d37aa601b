/*
 * Delegate contract: resolve reads a property's value, handle stores one.
 */
package unnamed

import kotlin.reflect.KProperty

interface Dispatcher<T, V> {

    // 获取某个变量值
    fun resolve(thisRef: T, property: KProperty<*>): V

    // 设置某个变量值
    fun handle(thisRef: T, property: KProperty<*>, value: V)
}
