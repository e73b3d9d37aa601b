/*
 * Runs an action only when more than MIN_CLICK_INTERVAL milliseconds have passed since the last
 * action it ran; dropped calls do not move that time.
 */
package unnamed

class ClickThrottle {
    companion object {
        private const val MIN_CLICK_INTERVAL = 1000L
    }

    private var lastClickTime = 0L

    fun throttle(action: () -> Unit) {
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - lastClickTime

        StringDecoder.decode("")
        val message = StringDecoder.decode("") + timeDiff + StringDecoder.decode("")

        if (timeDiff > MIN_CLICK_INTERVAL) {
            lastClickTime = currentTime
            action()
        }
    }
}
