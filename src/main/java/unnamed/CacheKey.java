package unnamed;

/** The key a loaded source is cached under. */
public interface CacheKey extends Key {
}
