package unnamed;

/** Base of the project's provider interfaces (a provider hands out one value, e.g. ResultProvider its result). */
public interface BaseProvider {
}
