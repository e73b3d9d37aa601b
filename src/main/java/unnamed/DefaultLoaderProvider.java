/*
 * Final class implementing SuspendCollectable for Object, with no members.
 */
package unnamed;

public final class DefaultLoaderProvider implements SuspendCollectable<Object> {
}
