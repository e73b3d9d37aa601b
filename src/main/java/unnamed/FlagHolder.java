/*
 * Holds an int bit field with operations that set, clear, replace and test whole masks.
 */
package unnamed;

public abstract class FlagHolder {
   public int flags;

   /**
    * True only when every bit of mask is set. For example, flags 5 with mask 4 gives true, and
    * with mask 6 gives false. Mask 0 always gives true.
    */
   public final boolean hasFlags(int mask) {
      return (this.flags & mask) == mask;
   }

   /**
    * Integer.MIN_VALUE has only bit 31 set.
    */
   public final boolean isSignBitSet() {
      return this.hasFlags(Integer.MIN_VALUE);
   }

   public void resetFlags() {
      this.flags = 0;
   }

   public final boolean isFlagFourSet() {
      return this.hasFlags(4);
   }

   public final void addFlags(int mask) {
      this.flags |= mask;
   }

   public final boolean isFlagOneSet() {
      return this.hasFlags(1);
   }

   /**
    * 268435456 is 1 << 28, a single bit.
    */
   public final boolean isHighFlagSet() {
      return this.hasFlags(268435456);
   }

   public final void clearFlags(int mask) {
      this.flags &= ~mask;
   }

   public final void setFlags(int flagBits) {
      this.flags = flagBits;
   }
}
