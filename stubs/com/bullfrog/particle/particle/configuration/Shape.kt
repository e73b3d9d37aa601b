// Stand-in for the Particle library (com.bullfrog.particle, served only by JitPack): particle shapes.
package com.bullfrog.particle.particle.configuration

enum class Shape {
    CIRCLE
}
