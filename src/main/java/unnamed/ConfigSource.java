/*
 * Supplies an Entries object whose four getters return ItemSlot values in a fixed order.
 */
package unnamed;

/** A source of four item entries. */
public interface ConfigSource {

    Entries getEntries();

    /** The four entries, in order. */
    interface Entries {
        ItemSlot getFirst();

        ItemSlot getSecond();

        ItemSlot getThird();

        ItemSlot getFourth();
    }
}
