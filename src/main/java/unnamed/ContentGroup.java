/*
 * Merges the paths of child contents under one shared Matrix into a reused Path, and tells each
 * child which contents lie before and after it.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/** A group of path contents drawn with one transformation. */
public class ContentGroup implements PathContent {
    public final List<PathContent> contents;
    public final Matrix matrix = new Matrix();
    /**
     * Reused by every getPath call, so a returned Path is overwritten by the next call.
     */
    public final Path path = new Path();

    public ContentGroup(List<PathContent> contents) {
        this.contents = contents;
    }

    public List<PathContent> getContents() {
        return contents;
    }

    public Matrix getTransformationMatrix() {
        return matrix;
    }

    @Override
    public Path getPath() {
        path.reset();
        // Children are added last to first, each transformed by matrix; with no children the
        // result is the reset, empty path.
        for (int i = contents.size() - 1; i >= 0; i--) {
            path.addPath(contents.get(i).getPath(), matrix);
        }
        return path;
    }

    @Override
    public void setContents(List<ContentNode> contentsBefore, List<ContentNode> contentsAfter) {
        // Walks from the last child down; child i gets the outer before list plus the children
        // after it, and children 0..i-1 as after. For contents [A,B,C] and before [X], C gets [X]
        // and [A,B], B gets [X,C] and [A], A gets [X,C,B] and [].
        List<ContentNode> before = new ArrayList<>(contentsBefore.size() + contents.size());
        before.addAll(contentsBefore);
        for (int i = contents.size() - 1; i >= 0; i--) {
            PathContent content = contents.get(i);
            content.setContents(before, new ArrayList<ContentNode>(contents.subList(0, i)));
            before.add(content);
        }
    }
}
