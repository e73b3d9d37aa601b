/*
 * Adds no members; every behaviour comes from AdConfigBase unchanged.
 */
package unnamed;

public class AdConfig3 extends AdConfigBase {
}
