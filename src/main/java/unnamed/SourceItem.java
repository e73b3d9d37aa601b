package unnamed;

/** One item an {@link ItemSource} provides. */
public interface SourceItem {
}
