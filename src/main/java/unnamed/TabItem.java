package unnamed;

/** One fragment of a tab data source. */
public interface TabItem {
}
