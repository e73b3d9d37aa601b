/*
 * Declares an empty generic interface with key and value type parameters.
 */
package unnamed;

public interface KeyValueContract<K, V> {

}
