/*
 * Declares a scope that lists descriptors by kind and name filter and finds a classifier by name
 * and lookup location, built on Kotlin reflection's scope types; the nested helper fills in
 * default filters before delegating.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 描述符作用域接口
 * 定义获取描述符和类别符的方法
 */
public interface DescriptorScope {

    /**
     * 获取符合筛选条件的描述符集合
     * 
     * @param kindFilter 描述符种类筛选条件
     * @param nameFilter 名称筛选器
     * @return 符合条件的描述符集合
     */
    @NotNull
    Collection<AdDescriptor> getDescriptors(@NotNull DescriptorKindFilter kindFilter, @NotNull Function1<? super Name, Boolean> nameFilter);

    /**
     * 获取名称对应的类别符
     * 
     * @param name 名称
     * @param location 查找位置
     * @return 对应的类别符，如果找不到则返回null
     */
    @Nullable
    ClassifierDescriptor getClassifier(@NotNull Name name, @NotNull LookupLocation location);

    /**
     * 带默认参数的接口默认实现
     */
    final class ScopeDefaults {
        /**
         * Each set bit in mask selects a default: bit 1 for the kind filter, bit 2 for the name
         * filter; mask 3 replaces both, mask 0 keeps the caller's.
         */
        public static Collection getDescriptorsDefault(DescriptorScope scope, DescriptorKindFilter kindFilter, Function1 nameFilter, int mask, Object marker) {
            // Any non-null marker is rejected before the mask is read.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getContributedDescriptors");
            }
            if ((mask & 1) != 0) {
                kindFilter = DescriptorKindFilter.ALL;
            }
            // ALL_NAME_FILTER from MemberScope's companion stands in for the name filter.
            if ((mask & 2) != 0) {
                nameFilter = MemberScope.Companion.getALL_NAME_FILTER();
            }
            return scope.getDescriptors(kindFilter, nameFilter);
        }
    }
}
