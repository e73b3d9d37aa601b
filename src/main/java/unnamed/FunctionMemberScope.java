/*
 * A function-type class's member scope, built on Kotlin reflection's GivenFunctionsMemberScope,
 * that lists the functions the class declares according to its function kind. The constructor
 * passes the storage manager and class on to the superclass. The override casts 董杙髱赫柌瘍夛() to
 * FunctionTypeClass to read that kind.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassKind;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope;

import org.jetbrains.annotations.NotNull;

public final class FunctionMemberScope extends GivenFunctionsMemberScope {
    /**
     * The boolean given to InvokeFunctionDescriptor.Factory.create is true only for
     * SuspendFunction. Every other kind gets an empty list.
     */
    @Override
    @NotNull
    public List<DeclaredFunction> 瑏粨簝舫疔拔扚() {
        List<DeclaredFunction> listCreate;
        FunctionClassKind functionKind = ((FunctionTypeClass) 董杙髱赫柌瘍夛()).getFunctionKind();
        // plain and suspend function kinds each declare one function; other kinds declare none
        switch (functionKind) {
            case Function:
                listCreate = ListFactory.listOf(InvokeFunctionDescriptor.Factory.create((FunctionTypeClass) 董杙髱赫柌瘍夛(), false));
                break;
            case SuspendFunction:
                listCreate = ListFactory.listOf(InvokeFunctionDescriptor.Factory.create((FunctionTypeClass) 董杙髱赫柌瘍夛(), true));
                break;
            default:
                listCreate = CollectionUtils3.emptyList();
                break;
        }
        return listCreate;
    }

    public FunctionMemberScope(@NotNull ScopeStorageManager storageManager, @NotNull FunctionTypeClass containingClass) {
        super(storageManager, containingClass);
    }
}
