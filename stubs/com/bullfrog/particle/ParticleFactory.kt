// Stand-in for the Particle library (com.bullfrog.particle, served only by JitPack): makes the particle
// manager that draws over a container.
package com.bullfrog.particle

import android.content.Context
import android.view.ViewGroup

object ParticleFactory {
    @JvmStatic
    fun create(context: Context, container: ViewGroup): ParticleManager = ParticleManager(context, container)
}
