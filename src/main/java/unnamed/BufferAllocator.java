/*
 * Pools fixed-size byte allocations. allocate pops a free Allocation or makes a new array, release
 * and releaseAll push allocations back and wake threads waiting on this allocator, and
 * trimToTarget drops free allocations beyond what targetSize allows. Allocations built by the
 * constructor are slices of one shared array and survive trimming, while later ones own their
 * arrays and can be discarded.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * {@link Allocator} that allocates data in bytes
 */
public final class BufferAllocator implements Allocator {

  public final boolean trimOnRelease;
  public final int individualAllocationSize;

  public int allocatedCount;
  /**
   * Free allocations fill the slots below this index, and slots at or above it are kept null.
   */
  public int availableCount;
  public Allocation[] availableAllocations;
  public int targetSize;

  @Nullable public final byte[] memory;
  /**
   * Single-slot array that lets release reuse releaseAll without allocating.
   */
  public final Allocation[] reusableArray;

  public BufferAllocator(boolean trimOnRelease, int individualAllocationSize) {
    this(trimOnRelease, individualAllocationSize, /* initialAllocationCount= */ 0);
  }

  public BufferAllocator(
      boolean trimOnRelease, int individualAllocationSize, int initialAllocationCount) {
    Assertions2.checkArgument(individualAllocationSize > 0);
    Assertions2.checkArgument(initialAllocationCount >= 0);
    this.trimOnRelease = trimOnRelease;
    this.individualAllocationSize = individualAllocationSize;
    this.availableCount = initialAllocationCount;
    // Leaves 100 spare slots before the first resize.
    this.availableAllocations = new Allocation[initialAllocationCount + 100];
    if (initialAllocationCount > 0) {
      memory = new byte[initialAllocationCount * individualAllocationSize];
      for (int i = 0; i < initialAllocationCount; i++) {
        this.availableAllocations[i] = new Allocation(memory, i * individualAllocationSize);
      }
    } else {
      memory = null;
    }
    reusableArray = new Allocation[1];
  }

  @Override
  public synchronized void release(Allocation allocation) {
    reusableArray[0] = allocation;
    releaseAll(reusableArray);
  }

  @Override
  public synchronized void releaseAll(Allocation[] allocations) {
    // E.g. length 100 holding 99, releasing one: 100 >= 100, so the array grows to max(200, 100) =
    // 200.
    if (availableCount + allocations.length >= availableAllocations.length) {
      availableAllocations =
          Arrays.copyOf(availableAllocations, Math.max(availableAllocations.length * 2,
              availableCount + allocations.length));
    }
    for (Allocation allocation : allocations) {
      availableAllocations[availableCount++] = allocation;
    }
    allocatedCount -= allocations.length;
    notifyAll();
  }

  @Override
  public synchronized Allocation allocate() {
    // Counted on both the reuse path and the fresh-array path.
    allocatedCount++;
    Allocation allocation;
    if (availableCount > 0) {
      allocation = Assertions2.checkNotNull(availableAllocations[--availableCount]);
      availableAllocations[availableCount] = null;
    } else {
      // With an empty pool a new array is made, so allocate never waits.
      allocation = new Allocation(new byte[individualAllocationSize], 0);
    }
    return allocation;
  }

  public synchronized void setTargetSize(int targetSize) {
    // True when the new target is smaller than the old one, and only then are free allocations
    // trimmed.
    boolean targetSizeIncreased = targetSize < this.targetSize;
    this.targetSize = targetSize;
    if (targetSizeIncreased) {
      trimToTarget();
    }
  }

  public synchronized void trim() {
    if (trimOnRelease) {
      // Trims only if the old target was above zero, and memory-backed free allocations still
      // stay.
      setTargetSize(0);
    }
  }

  @Override
  public int getIndividualAllocationSize() {
    return individualAllocationSize;
  }

  @Override
  public synchronized void trimToTarget() {
    // E.g. targetSize 1000 over 256-byte allocations rounds up to 4, and with 3 handed out only 1
    // free allocation may stay.
    int targetAllocationCount = Util.ceilDivide(targetSize, individualAllocationSize);
    int targetAvailableCount = Math.max(0, targetAllocationCount - allocatedCount);
    if (targetAvailableCount >= availableCount) {
      // We're already at or below the target.
      return;
    }
    // Memory-backed allocations share one array, so dropping them frees nothing, and the partition
    // below keeps them.
    if (memory != null) {
      // Scan the availableAllocations to separate allocations that need to be discarded from
      // those that need to be retained. Allocations to be retained are temporarily moved to the
      // beginning of the list.
      int lowIndex = 0;
      int highIndex = availableCount - 1;
      while (lowIndex <= highIndex) {
        Allocation allocation = Assertions2.checkNotNull(availableAllocations[lowIndex]);
        if (allocation.data == memory) {
          lowIndex++;
        } else {
          Allocation swapAllocation = Assertions2.checkNotNull(availableAllocations[highIndex]);
          if (swapAllocation.data != memory) {
            highIndex--;
          } else {
            availableAllocations[lowIndex++] = swapAllocation;
            availableAllocations[highIndex--] = allocation;
          }
        }
      }
      // lowIndex is the index of the first allocation not to be retained.
      targetAvailableCount = Math.max(targetAvailableCount, lowIndex);
      // The target is at least lowIndex here, so every memory-backed entry survives.
      if (targetAvailableCount >= availableCount) {
        // We're already at or below the target.
        return;
      }
    }
    // Discard the required number of allocations.
    Arrays.fill(availableAllocations, targetAvailableCount, availableCount, null);
    availableCount = targetAvailableCount;
  }

  /**
   * Counts handed-out allocations only, not free ones in the pool.
   */
  public synchronized int getTotalBytesAllocated() {
    return allocatedCount * individualAllocationSize;
  }
}
