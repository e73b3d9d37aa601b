/*
 * Collects the first through fourth entries of a config source, in that order, into one collection
 * built by ListUtil.listOf.
 */
package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public final class ItemListKt {
    @NotNull
    public static final Collection<ItemEntry> toItemList(@NotNull final ConfigSource config) {
        return ListUtil.listOf(new ItemSlot[]{config.getEntries().getFirst(), config.getEntries().getSecond(), config.getEntries().getThird(), config.getEntries().getFourth()});
    }
}
