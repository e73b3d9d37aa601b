// Stand-in for Matisse's GlideEngine (com.zhihu.android:matisse, not on Maven Central).
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * It loads nothing, while Matisse's GlideEngine draws images with Glide.
 */
public class GlideEngine implements ImageEngine {
}
