/*
 * Holds one non-null ConfigData, exposed by JvmField as a plain public final field.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class ConfigHolder {
    @JvmField
    @NotNull
    public final ConfigData settings;

    public ConfigHolder(@NotNull ConfigData settings) {
        this.settings = settings;
    }
}
