// Stand-in for the Particle library (com.bullfrog.particle, served only by JitPack): moves each particle.
package com.bullfrog.particle.animation

import android.graphics.PointF

interface ParticleController {
    /** Writes into [out] the offset of particle [index] from the anchor's centre at [progress] (0..1). */
    fun offset(index: Int, progress: Float, out: PointF)
}
