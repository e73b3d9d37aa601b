/*
 * Loaded ads per scene; getAds returns the first count of them, or an empty list.
 */
package unnamed

/**
 * 各场景已加载的候选广告
 */
object AdPool {
    val ads = HashMap<String, MutableList<AdItem>>()

    fun getAds(scene: String, count: Int): List<AdItem> = ads[scene]?.take(count) ?: emptyList()
}

fun getComponent(): AdPool = AdPool
