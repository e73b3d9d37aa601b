/*
 * Adds getPath to a ContentNode, giving the Path used to draw it.
 */
package unnamed;

import android.graphics.Path;

/** Content that is drawn as a path. */
public interface PathContent extends ContentNode {
    Path getPath();
}
