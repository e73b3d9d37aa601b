/*
 * Static helpers that pass their arguments unchanged to HashCore or HashMeta and return whatever
 * those return, with no checks or caching of their own.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringHashUtilsKt {
   public static final boolean hashBoolean(@NotNull String $this$hashBoolean, boolean defaultValue) {
        boolean bl2 = HashCore.hashBoolean($this$hashBoolean, defaultValue);
        return bl2;
    }

   public static final int hashInt(@NotNull String $this$hashInt, int defaultValue, int startIndex, int endIndex) {
        int n = HashCore.hashInt($this$hashInt, defaultValue, startIndex, endIndex);
        return n;
    }

   public static final long hashLong(@NotNull String $this$hashLong, long defaultValue, long startMask, long endMask) {
        long l = HashCore.hashLong($this$hashLong, defaultValue, startMask, endMask);
        return l;
    }

   /**
    * Unlike the methods above, these two take extra mask and marker arguments, which are handed
    * through untouched.
    */
   public static int hashIntWithSeed(String s, int defaultValue, int startIndex, int endIndex, int mask, Object marker) {
      return HashCore.hashIntWithSeed(s, defaultValue, startIndex, endIndex, mask, marker);
   }

   public static long hashLongWithSeed(String s, long defaultValue, long startMask, long endMask, int mask, Object marker) {
      return HashCore.hashLongWithSeed(s, defaultValue, startMask, endMask, mask, marker);
   }

   public static final int getVersion() {
        int n = HashMeta.getVersion();
        return n;
    }

   /**
    * Returns null whenever HashMeta.decode does, so callers must check the result.
    */
   @Nullable
   public static final String decodeName(@NotNull String $this$decodeName) {
        String string = HashMeta.decode($this$decodeName);
        return string ;
    }
}
