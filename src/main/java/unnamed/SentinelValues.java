/*
 * Three shared Sentinel objects, labelled NULL, UNINITIALIZED and DONE, held as constants so all
 * code refers to the same instances.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class SentinelValues {

    @JvmField
    @NotNull
    public static final Sentinel NULL_MARKER = new Sentinel("NULL");
    @JvmField
    @NotNull
    public static final Sentinel UNINITIALIZED_MARKER = new Sentinel("UNINITIALIZED");
    @JvmField
    @NotNull
    public static final Sentinel DONE_MARKER = new Sentinel("DONE");
}
