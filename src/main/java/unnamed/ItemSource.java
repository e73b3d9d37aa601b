/*
 * Declares a provider of a non-null set of SourceItem objects.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Set;

public interface ItemSource {
    @NonNull
    Set<SourceItem> getItems();
}
