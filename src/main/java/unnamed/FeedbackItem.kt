package unnamed

/**
 * 卸载反馈的一条原因
 */
class FeedbackItem(val text: String, var selected: Boolean = false)
