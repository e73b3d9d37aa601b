package unnamed

/**
 * 图片加载：即 Glide（ImageLoader.with(context).load(url).into(imageView)）
 */
typealias ImageLoader = com.bumptech.glide.Glide
