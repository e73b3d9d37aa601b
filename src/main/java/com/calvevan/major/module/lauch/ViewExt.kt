/*
 * Adds reveal, which makes any View visible by setting it to VISIBLE.
 */
package com.calvevan.major.module.lauch

import android.view.View

/**
 * 显示视图
 */
fun View.reveal() {
    visibility = View.VISIBLE
}
