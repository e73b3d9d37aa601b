/*
 * A ValueBox that also exposes its child ValueBox values as a non-null list.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface HierarchyNode extends ValueBox {
   @NotNull
   List<ValueBox> getChildren();
}
