package unnamed;

/** The pull-to-refresh layout's core, handed to a refresh header when it is set up. */
public interface RefreshLayoutHost {
}
