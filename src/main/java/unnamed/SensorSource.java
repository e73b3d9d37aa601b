/*
 * Reports whether a source is active and exposes a sensor manager handle that may be null.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface SensorSource {

    boolean isActive();

    @Nullable
    SensorManagerHandle getSensorManager();

}
