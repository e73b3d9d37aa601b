package unnamed;

/**
 * Empty class that only implements {@link MarkerInterface}.
 */
public final class NullSink implements MarkerInterface
{
}
