/*
 * Hands out content once. The first getContentIfNotHandled call sets the privately settable flag,
 * and every later call returns null.
 */
package unnamed

/**
 * LiveData 发送的一次性事件：内容只交给第一个取它的观察者。
 */
open class ValueProvider<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /** 未被处理过时返回内容并标记为已处理，否则返回 null */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
