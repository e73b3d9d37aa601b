/*
 * load waits for fetchPlaqueConfig's callback, then passes isPlaqueEnabled at that moment to
 * onResult.
 */
package unnamed

/**
 * 插屏/开屏前先取当天的插屏配置（PlaqueManager.fetchPlaqueConfig），取完后回报插屏是否可展示
 */
object RewardAdLoader {

    @JvmStatic
    fun load(onResult: (Boolean) -> Unit) {
        PlaqueManager.fetchPlaqueConfig {
            onResult(PlaqueManager.isPlaqueEnabled())
        }
    }
}
