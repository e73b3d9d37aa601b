/*
 * Builds, once at class load, a fixed table that links eight members of built-in types (each an
 * owner name plus a member name) to the JVM identifiers they map to, such as keys → keySet. From
 * that table it derives three views: the key set, the set of distinct member short names, and a
 * reverse index from each JVM identifier to the short names that map to it. Every view is
 * read-only after the static block and is shared through INSTANCE's getters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class TypeMemberIndex {
    @NotNull
    public static final TypeMemberIndex INSTANCE = new TypeMemberIndex();
    /**
     * The forward table: one entry per pair built below, keyed by the owner type together with the
     * member name.
     */
    @NotNull
    public static final Map<QualifiedName, ClassName> memberNames;
    /**
     * Reverse index derived from memberNames, from each JVM identifier to the short names that map
     * to it.
     */
    @NotNull
    public static final Map<ClassName, List<ClassName>> childrenByName;
    /**
     * The key-set view of memberNames itself, not a separate copy.
     */
    @NotNull
    public static final Set<QualifiedName> builtinKeys;
    /**
     * The short names of all keys, with duplicates removed.
     */
    @NotNull
    public static final Set<ClassName> memberNameSet;

    static {
        // 初始化：将类型的属性/方法与 ClassName 建立映射
        Pair[] pairs = new Pair[8];
        pairs[0] = TuplesKt.to(MemberRefs.property(BuiltinNames.Common.NAME, "name"),
                ClassName.identifier("name"));
        pairs[1] = TuplesKt.to(MemberRefs.property(BuiltinNames.Common.NAME, "ordinal"),
                ClassName.identifier("ordinal"));
        pairs[2] = TuplesKt.to(MemberRefs.method(BuiltinNames.Common.SIZE, "size"),
                ClassName.identifier("size"));
        pairs[3] = TuplesKt.to(MemberRefs.method(BuiltinNames.Common.MAP, "size"),
                ClassName.identifier("size"));
        pairs[4] = TuplesKt.to(MemberRefs.property(BuiltinNames.Common.LENGTH, "length"),
                ClassName.identifier("length"));
        // Here the Kotlin-side member names keys, values and entries map to the differently named
        // JVM identifiers keySet, values and entrySet.
        pairs[5] = TuplesKt.to(MemberRefs.method(BuiltinNames.Common.MAP, "keys"),
                ClassName.identifier("keySet"));
        pairs[6] = TuplesKt.to(MemberRefs.method(BuiltinNames.Common.MAP, "values"),
                ClassName.identifier("values"));
        pairs[7] = TuplesKt.to(MemberRefs.method(BuiltinNames.Common.MAP, "entries"),
                ClassName.identifier("entrySet"));
        // Kotlin's mapOf keeps the insertion order of the pairs; if two pairs had equal keys, the
        // later one would win.
        memberNames = MapsKt.mapOf(pairs);

        // 建立反向索引（ClassName → 成员列表）
        Iterable<Map.Entry<QualifiedName, ClassName>> entries = memberNames.entrySet();
        ArrayList<Pair<ClassName, ClassName>> namePairs = new ArrayList<>(
                CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (Map.Entry<QualifiedName, ClassName> entry : entries) {
            // Reducing each key to shortName() drops its owner type, so the size members of two
            // owners both become size.
            namePairs.add(new Pair<>(entry.getKey().shortName(), entry.getValue()));
        }
        Map<ClassName, List<ClassName>> grouped = new LinkedHashMap<>();
        for (Pair<ClassName, ClassName> pair : namePairs) {
            ClassName jvmName = pair.getSecond();
            // Groups by JVM identifier in first-seen order. For example, if both size keys
            // survive, size maps to a two-element list.
            List<ClassName> group = grouped.get(jvmName);
            if (group == null) {
                group = new ArrayList<>();
                grouped.put(jvmName, group);
            }
            group.add(pair.getFirst());
        }
        Map<ClassName, List<ClassName>> reverseIndex = new LinkedHashMap<>(
                MapsKt.mapCapacity(grouped.size()));
        for (Map.Entry<ClassName, List<ClassName>> entry : grouped.entrySet()) {
            // Each group is copied with toList, so the stored lists are separate from the working
            // lists.
            reverseIndex.put(entry.getKey(), CollectionsKt.toList(entry.getValue()));
        }
        childrenByName = reverseIndex;

        builtinKeys = memberNames.keySet();
        Collection<ClassName> shortNames = new ArrayList<>(
                CollectionsKt.collectionSizeOrDefault(builtinKeys, 10));
        Iterator<QualifiedName> iterator = builtinKeys.iterator();
        while (iterator.hasNext()) {
            shortNames.add(iterator.next().shortName());
        }
        // toSet removes duplicate short names; for example, the two size entries give one element.
        memberNameSet = CollectionsKt.toSet(shortNames);
    }

    @NotNull
    public final Set<QualifiedName> getBuiltinKeys() {
        return builtinKeys;
    }

    @NotNull
    public final Map<QualifiedName, ClassName> getMemberNames() {
        return memberNames;
    }

    @NotNull
    public final List<ClassName> getChildren(@NotNull ClassName name1) {
        Preconditions.checkNotNullParameter(name1, "name1");
        // An identifier missing from the index yields an empty list rather than null.
        List<ClassName> list = childrenByName.get(name1);
        if (list == null) {
            list = CollectionUtils3.emptyList();
        }

        return list;
    }

    @NotNull
    public final Set<ClassName> getMemberNameSet() {
        return memberNameSet;
    }
}
