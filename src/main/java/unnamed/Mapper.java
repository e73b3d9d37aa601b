package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@GwtCompatible
public interface Mapper<F, T> {

    /**
     * Returns the result of applying this function to {@code input}.
     */
    @CanIgnoreReturnValue
    @NullableDecl
    T apply(@NullableDecl F input);

    /**
     * Indicates whether another object is equal to this function.
     *
     * @param equals An object reference with which to compare for equality, which may be {@code null}.
     */
    @Override
    boolean equals(@NullableDecl Object equals);

}
