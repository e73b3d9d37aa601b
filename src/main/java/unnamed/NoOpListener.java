/*
 * A concrete AdListener5 with no members, so its behavior is whatever defaults the interface
 * supplies.
 */
package unnamed;

public final class NoOpListener implements AdListener5 {
}
