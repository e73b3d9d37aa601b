/*
 * Contract for a source of tab data: an emptiness check plus the tab list, its descriptor, bucket
 * name and Kotlin member scope, each getter annotated non-null.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import org.jetbrains.annotations.NotNull;

public interface TabDataSource extends AdDescriptor {
    boolean isEmpty();

    @NotNull
    List<TabItem> getTabs();

    @NotNull
    ConfigSource getTabDescriptor();

    @NotNull
    QualifiedName getTabBucket();

    @NotNull
    MemberScope getScope();
}
