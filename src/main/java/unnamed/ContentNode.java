/*
 * A drawn content that is given the contents ordered before and after it, in the way ContentGroup
 * hands them to its children.
 */
package unnamed;

import java.util.List;

/** A piece of drawn content of an animation; told which contents come before and after it. */
public interface ContentNode {
    void setContents(List<ContentNode> contentsBefore, List<ContentNode> contentsAfter);
}
