package unnamed

/**
 * 图片缩放监听：即 PhotoView 的 OnScaleChangedListener
 */
typealias OnScaleChangeListener = com.github.chrisbanes.photoview.OnScaleChangedListener
