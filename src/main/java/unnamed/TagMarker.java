package unnamed;

/**
 * Маркерный интерфейс.
 */
public interface TagMarker {

}
