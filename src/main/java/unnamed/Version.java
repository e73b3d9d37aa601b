/*
 * A version made of integer components. currentVersion is 1.0.7 and emptyVersion has no
 * components. isAtLeastCurrent compares against currentVersion through VersionBase.isAtLeast.
 * Reader2 rebuilds a Version from a stream that holds a count followed by that many ints.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntRange;
import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class Version extends VersionBase {

	@NotNull
	public static final Version.Reader2 reader = new Version.Reader2(null);
	
	@JvmField
	@NotNull
	public static final Version currentVersion = new Version(new int[]{1, 0, 7});
	
	@JvmField
	@NotNull
	public static final Version emptyVersion = new Version(new int[0]);

	public Version(@NotNull int... numbers) {
		// The array is copied before VersionBase gets it, so later changes to the caller's array
		// do not alter this version.
		super(Arrays.copyOf(numbers, numbers.length));
		Preconditions.checkNotNullParam(numbers, "numbers");
	}

	public boolean isAtLeastCurrent() {
		return this.isAtLeast(currentVersion);
	}
	
	public static final class Reader2 {

		@NotNull
		public final Version read(@NotNull InputStream stream) throws IOException {
			Preconditions.checkNotNullParam(stream, "stream");
			DataInputStream input = new DataInputStream(stream);
			// The leading int is the component count; IntRange(1, n) is empty when n is below 1,
			// giving an empty version.
			Iterable<Integer> range = new IntRange(1, input.readInt());
			// Starts with a capacity equal to the range size, or 10 if that size is unknown.
			Collection<Integer> values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
			Iterator<Integer> iterator = range.iterator();

			while (iterator.hasNext()) {
				((IntIterator) iterator).nextInt();
				// Reads one big-endian 4-byte int per step, so bytes 00000002 00000001 00000005
				// give Version(1, 5); a short stream throws EOFException.
				values.add(input.readInt());
			}

			int[] array = CollectionsKt.toIntArray(values);
			int[] copy = Arrays.copyOf(array, array.length);
			return new Version(copy);
		}

		public Reader2() {
		}

		/**
		 * Takes an unused marker and delegates to the no-argument constructor, matching how the
		 * static reader is created with null.
		 */
		public Reader2(DefaultConstructorMarker marker) {
			this();
		}
	}
}
