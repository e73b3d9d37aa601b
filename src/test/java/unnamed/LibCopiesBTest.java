/*
 * Checks three small pieces. LockFreeQueue keeps first-in, first-out order over 20 items and
 * refuses offers once it is closed. InstallTracker reads an install-started flag from a named
 * shared-preferences file and answers false for a null context. Lottie's RectangleContent gives an
 * empty path for a shape marked hidden. The Lottie test builds a minimal composition with no
 * layers only to supply the drawable and layer that the content needs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.layer.CompositionLayer;
import com.airbnb.lottie.parser.LayerParser;
import com.airbnb.lottie.value.Keyframe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LibCopiesBTest {

    @Test
    public void queueKeepsOrderAcrossGrowthAndRefusesAfterClose() {
        // Offers 20 items and then polls them all, so their order must hold through whatever
        // growth the queue makes.
        LockFreeQueue<Integer> queue = new LockFreeQueue<>(false);
        for (int i = 0; i < 20; i++) {
            assertTrue(queue.offer(i));
        }
        assertEquals(20, queue.size());
        for (int i = 0; i < 20; i++) {
            assertEquals(Integer.valueOf(i), queue.poll());
        }
        // Polling an empty queue returns null instead of blocking or throwing.
        assertNull(queue.poll());
        queue.close();
        // After close, offer reports refusal by returning false rather than throwing.
        assertFalse(queue.offer(1));
    }

    @Test
    public void installStartedIsReadFromItsPreferences() {
        Context context = RuntimeEnvironment.getApplication();
        // A null context gives false instead of an exception, and an unset preference also reads
        // as false.
        assertFalse(InstallTracker.isInstallStarted(null));
        assertFalse(InstallTracker.isInstallStarted(context));
        // commit writes synchronously, so the next read sees the flag.
        context.getSharedPreferences("ug_install_settings_pref", Context.MODE_PRIVATE)
                .edit().putBoolean("_install_started_v2", true).commit();
        assertTrue(InstallTracker.isInstallStarted(context));
    }

    @Test
    public void aHiddenRectangleDrawsNoPath() {
        LottieComposition composition = LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"4.8.0\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":100,\"h\":100,\"layers\":[]}", null).getValue();
        LottieDrawable drawable = new LottieDrawable();
        CompositionLayer layer = new CompositionLayer(drawable, LayerParser.parse(composition), composition.getLayers(), composition);
        // Single static keyframes fix the centre at 50,50 and the size at 20 by 10, a rectangle
        // that would draw if it were visible.
        AnimatablePointValue centre = new AnimatablePointValue(Collections.singletonList(new Keyframe<>(new PointF(50, 50))));
        AnimatablePointValue size = new AnimatablePointValue(Collections.singletonList(new Keyframe<>(new PointF(20, 10))));
        // "hd": true in the animation data
        RectangleShape shape = new RectangleShape("rect", centre, size, null, true);
        // Because the shape is hidden, its path is expected to be empty even though its centre and
        // size describe a real rectangle.
        assertTrue(new RectangleContent(drawable, layer, shape).getPath().isEmpty());
    }
}
