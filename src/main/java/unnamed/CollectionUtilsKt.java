/*
 * Helpers that merge collections into insertion-ordered sets and drop null or empty member scopes
 * from a list.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.utils.SmartList;

import java.util.Collection;
import java.util.LinkedHashSet;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CollectionUtilsKt {
    @Nullable
    public static final <T> Collection<T> plus(@Nullable Collection<? extends T> current, @NotNull Collection<? extends T> collection) {
        Preconditions.checkNotNull(collection, "collection");
        if (collection.isEmpty()) {
            // Returns null when current is null and collection is empty.
            return (Collection<T>) current;
        } else if (current == null) {
            // Returns the argument itself, not a copy, so a later plus on the result adds to the
            // caller's collection if it is a LinkedHashSet.
            return (Collection<T>) collection;
        } else if (current instanceof LinkedHashSet) {
            ((LinkedHashSet) current).addAll(collection);
            return (Collection<T>) current;
        } else {
            // Copies current, so other collection types are never modified and duplicates
            // collapse.
            LinkedHashSet<T> set = new LinkedHashSet<>(current);
            set.addAll(collection);
            return set;
        }
    }

    @NotNull
    public static final SmartList<MemberScope> filterMemberScopes(@NotNull Iterable<? extends MemberScope> scopes) {
        Preconditions.checkNotNull(scopes, "scopes");
        SmartList<MemberScope> result = new SmartList<>();
        for (Object element : scopes) {
            MemberScope memberScope = (MemberScope) element;
            // Identity check against the shared empty instance; the remaining scopes keep their
            // order.
            if (memberScope != null && memberScope != MemberScope.Empty.INSTANCE) {
                result.add(memberScope);
            }
        }
        return result;
    }
}
