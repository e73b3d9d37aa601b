/*
 * Wraps a tracking call as a zero-argument function object that keeps the live engine as a
 * property; invoking it sends one event through EventTracker with three decoded string arguments.
 */
package com.calvevan.major.module.wallpaper.flowball

import com.calvevan.major.module.wallpaper.LiveWallpaperService
import kotlin.jvm.internal.Lambda
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.WithDrawFlowBall

class WithDrawFlowBallOnTouchEvent1(
    flowBall: WithDrawFlowBall,
    val engine: LiveWallpaperService.LiveEngine
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        EventTracker.track(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        throw NullPointerException()
    }
}
