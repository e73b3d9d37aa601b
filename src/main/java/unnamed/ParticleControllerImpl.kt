/*
 * Moves each particle from the origin toward its own random target point, slowing down as progress
 * nears 1.
 */
package unnamed

import android.graphics.PointF
import com.bullfrog.particle.animation.ParticleController
import java.util.Random
import kotlin.math.cos
import kotlin.math.sin

/**
 * 粒子从图标中心向四周炸开，越往后越慢
 */
class ParticleControllerImpl : ParticleController {

    private val random = Random()
    /**
     * Each index gets its target once and keeps it, so a particle holds one direction for the
     * whole animation.
     */
    private val targets = HashMap<Int, PointF>()

    override fun offset(index: Int, progress: Float, out: PointF) {
        val target = targets.getOrPut(index) {
            val angle = random.nextDouble() * 2 * Math.PI
            // Any direction on the full circle, at a distance from 150 to 499.
            val distance = 150 + random.nextInt(350)
            PointF((cos(angle) * distance).toFloat(), (sin(angle) * distance).toFloat())
        }
        // Ease-out curve 1 - (1 - p)^2: progress 0.5 gives 0.75, so three quarters of the way is
        // covered in half the time.
        val eased = 1 - (1 - progress) * (1 - progress)
        out.set(target.x * eased, target.y * eased)
    }
}
