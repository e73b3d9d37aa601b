/*
 * Stores a version as an int array and compares it number by number. Subclasses supply the
 * concrete kinds. equals also requires both objects to have the same runtime class.
 */
package unnamed;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

/**
 * A version made of numbers (major, minor, patch, ...), compared number by number.
 */
public abstract class VersionBase {
    @NotNull
    public final int[] numbers;

    public VersionBase(@NotNull int... numbers) {
        Preconditions.checkNotNullParam(numbers, "numbers");
        this.numbers = numbers;
    }

    /** Whether this version is the given one or later; a missing number counts as 0. */
    public boolean isAtLeast(@NotNull VersionBase version) {
        Preconditions.checkNotNullParameter(version, "version");
        // Comparison runs to the longer length, and the shorter version is padded with zeros. So
        // 1.2 against 1.2.0 counts as at least, and 1.10 against 1.9 is decided by 10 > 9. equals
        // still treats 1.2 and 1.2.0 as different, because the array lengths differ.
        int count = Math.max(numbers.length, version.numbers.length);
        for (int i = 0; i < count; i++) {
            int mine = i < numbers.length ? numbers[i] : 0;
            int theirs = i < version.numbers.length ? version.numbers[i] : 0;
            if (mine != theirs) {
                return mine > theirs;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && Arrays.equals(numbers, ((VersionBase) other).numbers);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(numbers);
    }
}
