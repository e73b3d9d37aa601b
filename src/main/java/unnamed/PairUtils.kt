/*
 * Builds a String-keyed Pair for route parameters; @JvmStatic lets Java call it as PairUtils.of.
 */
package unnamed

/**
 * 路由参数：键值对
 */
object PairUtils {
    @JvmStatic
    fun of(key: String, value: Any): Pair<String, Any> = Pair(key, value)
}
