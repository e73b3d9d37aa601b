package unnamed;

/** The pull-to-refresh layout a refresh header is placed in; the header is told of releases and finishes on it. */
public interface RefreshHostView {
}
