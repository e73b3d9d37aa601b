/*
 * Models a tree of four-character-coded boxes in which each node is a leaf holding a BitReader
 * payload or a container holding child leaves and child containers. Helpers turn a packed 32-bit
 * type code into text and split a 32-bit full-box header into its version and flags. Callers build
 * the tree with addLeaf and addContainer and then look children up by type code.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class Box {
    public final int type;

    public Box(int type) {
        this.type = type;
    }

    /**
     * Emits the four bytes from most to least significant, so 0x41424344 becomes "ABCD"; each byte
     * maps straight to a char with no charset decoding.
     */
    public static String fourCcToString(int fourCc) {
        StringBuilder sb = new StringBuilder(4);
        sb.append((char) ((fourCc >> 24) & 255));
        sb.append((char) ((fourCc >> 16) & 255));
        sb.append((char) ((fourCc >> 8) & 255));
        sb.append((char) (fourCc & 255));
        return sb.toString();
    }

    @Override
    public String toString() {
        return fourCcToString(this.type);
    }

    /**
     * The version is the top 8 bits, so a header of 0x01000005 gives version 1.
     */
    public static int getVersion(int fullBoxHeader) {
        return (fullBoxHeader >> 24) & 255;
    }

    /**
     * The mask keeps the low 24 bits, so the same 0x01000005 header gives flags 5.
     */
    public static int getFlags(int fullBoxHeader) {
        return fullBoxHeader & 16777215;
    }

    public static final class LeafBox extends Box {
        public final BitReader data;

        public LeafBox(int type, BitReader data) {
            super(type);
            this.data = data;
        }
    }

    public static final class ContainerBox extends Box {
        public final List<ContainerBox> containers;
        public final List<LeafBox> leaves;
        /**
         * The size is only recorded here; adding children never checks or changes it.
         */
        public final long size;

        public ContainerBox(int type, long size) {
            super(type);
            this.size = size;
            this.leaves = new ArrayList<>();
            this.containers = new ArrayList<>();
        }

        @Override
        public String toString() {
            String leafTypeString = Box.fourCcToString(this.type);
            String leavesString = Arrays.toString(this.leaves.toArray());
            String containersString = Arrays.toString(this.containers.toArray());
            // The capacity hint adds 22 for the two fixed labels, " leaves: " (9 chars) plus "
            // containers: " (13 chars), to the three variable parts.
            return new StringBuilder(String.valueOf(leafTypeString).length() + 22 + String.valueOf(leavesString).length() + String.valueOf(containersString).length()).append(leafTypeString).append(" leaves: ").append(leavesString).append(" containers: ").append(containersString).toString();
        }

        @Nullable
        public LeafBox getLeaf(int type) {
            int childCount = this.leaves.size();
            for (int i = 0; i < childCount; i++) {
                LeafBox childAtom = this.leaves.get(i);
                if (childAtom.type == type) {
                    return childAtom;
                }
            }
            return null;
        }

        public void addLeaf(LeafBox leaf) {
            this.leaves.add(leaf);
        }

        public void addContainer(ContainerBox container) {
            this.containers.add(container);
        }

        @Nullable
        public ContainerBox getContainer(int type) {
            int childCount = this.containers.size();
            for (int i = 0; i < childCount; i++) {
                ContainerBox childAtom = this.containers.get(i);
                if (childAtom.type == type) {
                    return childAtom;
                }
            }
            return null;
        }
    }
}
