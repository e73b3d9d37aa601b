/*
 * Stores nothing itself: every read and write of the delegated property goes straight to
 * MmkvHelper under key.
 */
package unnamed

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 存到 MMKV 的属性委托：读取时取 key 对应的值（没有则为 default），赋值时写入。
 */
class MutableState<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // The getter is chosen by the type of default; e.g. a default of 0 reads with getInt and
        // 0L reads with getLong, while a null default or any other type throws
        // IllegalArgumentException.
        return when (default) {
            is Boolean -> MmkvHelper.getBooleanWithDefault(key, default)
            is Int -> MmkvHelper.getInt(key, default)
            is Long -> MmkvHelper.getLong(key, default)
            is Float -> MmkvHelper.getFloat(key, default)
            is String -> MmkvHelper.getStringWithDefault(key, default)
            else -> throw IllegalArgumentException("不支持的类型")
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // The setter is chosen by the value's own type, so setting a nullable property to null
        // throws.
        when (value) {
            is Boolean -> MmkvHelper.putBoolean(key, value)
            is Int -> MmkvHelper.putInteger(key, value)
            is Long -> MmkvHelper.putLong(key, value)
            is Float -> MmkvHelper.putFloat(key, value)
            is String -> MmkvHelper.putString(key, value)
            else -> throw IllegalArgumentException("不支持的类型")
        }
    }
}
