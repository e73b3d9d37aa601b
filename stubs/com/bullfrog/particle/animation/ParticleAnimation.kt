// Stand-in for the Particle library (com.bullfrog.particle, served only by JitPack): an animator that
// drives the burst and the controller that places the particles.
package com.bullfrog.particle.animation

import android.animation.ValueAnimator

class ParticleAnimation private constructor(
    val animator: () -> ValueAnimator,
    val controller: () -> ParticleController
) {
    companion object {
        @JvmStatic
        fun with(animator: () -> ValueAnimator, controller: () -> ParticleController): ParticleAnimation =
            ParticleAnimation(animator, controller)
    }
}
