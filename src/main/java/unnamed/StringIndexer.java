/*
 * Maps a string to an int index through one lookup method.
 */
package unnamed;

public interface StringIndexer {

    int lookupIndex(String s);

}
