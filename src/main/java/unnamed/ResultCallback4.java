/*
 * Adds no members; it is BaseCallback under its own type name.
 */
package unnamed;

public interface ResultCallback4<T> extends BaseCallback<T> {}
