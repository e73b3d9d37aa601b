// Stand-in for Matisse's ImageEngine (com.zhihu.android:matisse, not on Maven Central): the thumbnail
// loader a picker is given. The stand-in picker draws no thumbnails of its own.
package com.zhihu.matisse.engine;

/**
 * It declares no methods, while Matisse's ImageEngine declares the calls that load thumbnails and
 * images.
 */
public interface ImageEngine {
}
