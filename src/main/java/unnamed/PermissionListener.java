/*
 * Adds no members of its own, so implementers carry only what BaseListener declares.
 */
package unnamed;

public interface PermissionListener extends BaseListener {
}
