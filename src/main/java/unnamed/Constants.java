/*
 * Holds two shared string constants, both decoded through StringDecoder.
 */
package unnamed;

public class Constants {
    public static String TAG=StringDecoder.decode("");
    public static String KEY=StringDecoder.decode("");
}
