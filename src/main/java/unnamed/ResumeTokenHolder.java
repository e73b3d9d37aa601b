/*
 * Holds one shared Sentinel named RESUME_TOKEN as a static field.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class ResumeTokenHolder {

    @JvmField
    @NotNull
    public static final Sentinel RESUME_TOKEN = new Sentinel("RESUME_TOKEN");
}
