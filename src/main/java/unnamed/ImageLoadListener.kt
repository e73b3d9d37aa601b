/*
 * Aliases Glide's request listener and target types under local names.
 */
package unnamed

/**
 * 图片加载回调与目标：即 Glide 的 RequestListener / Target
 */
typealias ImageLoadListener<T> = com.bumptech.glide.request.RequestListener<T>

typealias ImageTarget<T> = com.bumptech.glide.request.target.Target<T>
