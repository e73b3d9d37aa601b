package unnamed;

/**
 * The coroutine continuation under the name the library copies use: the kotlin one, so that any
 * of these can be handed to the kotlin coroutine machinery.
 */
public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
