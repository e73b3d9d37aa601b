package unnamed;

/** One of the four entries of a {@link ConfigSource}. */
public interface ItemSlot extends ItemEntry {
}
