/*
 * Interface with no members of its own; it only inherits BridgeBase.
 */
package unnamed;

public interface JsBridge extends BridgeBase {
	
}
