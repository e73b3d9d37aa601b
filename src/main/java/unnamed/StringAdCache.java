/*
 * A BaseAdCache specialised to String values, with no behaviour of its own.
 */
package unnamed;

public class StringAdCache extends BaseAdCache<String> {

    public StringAdCache() {
    }
}
