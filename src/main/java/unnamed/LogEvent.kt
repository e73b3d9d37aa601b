/*
 * The arguments are swapped: value comes first here but second in EventTracker.track.
 */
package unnamed

/**
 * 埋点：事件 eventName，取值 value
 */
fun logEvent(value: String, eventName: String) {
    EventTracker.track(eventName, value)
}
