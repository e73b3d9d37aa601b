/*
 * Holds one ad configuration whose extra data and item list are kept as private copies: setters
 * store clones, getters hand out clones or fresh lists, and clone() deep-copies both. Null entries
 * are dropped whenever an item list is copied. Tags and the scalar fields are stored and returned
 * as given, and the public fields bypass all of this copying.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AdConfig2 implements Cloneable {
    public boolean enabled = true;
    public String label;
    public int priority;
    public int rank;
    /**
     * tag列表
     */
    public List<String> tags;

    /**
     * 扩展字段
     */
    public ExtraData extra;

    public List<AdConfigItem> items;
    public int spanColor;

    public AdConfig2() {
    }

    @Override
    public Object clone() {
        try {
            // super.clone() copies every field shallowly, so the tag list stays shared between the
            // copy and this object; only extra and items are replaced below.
            AdConfig2 clone = (AdConfig2) super.clone();
            if (this.extra != null) {
                clone.setExtra((ExtraData) this.extra.clone());
            }
            if (this.items != null) {
                List<AdConfigItem> itemList = new ArrayList<>();
                for (AdConfigItem item : this.items) {
                    if (item == null) {
                        continue;
                    }
                    itemList.add((AdConfigItem) item.clone());
                }
                clone.setItems(itemList);
            }
            return clone;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            // On CloneNotSupportedException the same instance comes back instead of a copy.
            return this;
        }
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Returns a new list holding the same item objects minus nulls, so callers may reorder it but
     * edits to an item reach this config; returns null when no list is set.
     */
    public List<AdConfigItem> getItems() {
        if (items == null) {
            return null;
        }
        List<AdConfigItem> itemList = new ArrayList<>();
        for (AdConfigItem item : this.items) {
            if (item == null) {
                continue;
            }
            itemList.add(item);
        }
        return itemList;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * A null argument is ignored and keeps the current list; otherwise the list is rebuilt from
     * clones of the non-null items, e.g. [a, null, b] stores [a', b'].
     */
    public void setItems(List<AdConfigItem> items) {
        if (items != null) {
            this.items = new ArrayList<>();
            for (AdConfigItem item : items) {
                if (item != null) {
                    AdConfigItem clone = (AdConfigItem) item.clone();
                    this.items.add(clone);
                }
            }
        }
    }

    public int getPriority() {
        return priority;
    }

    public ExtraData getExtra() {
        return extra == null ? null : (ExtraData) this.extra.clone();
    }

    public int getRank() {
        return rank;
    }

    public void setExtra(ExtraData extra) {
        if (extra != null) {
            this.extra = (ExtraData) extra.clone();
        }
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setSpanColor(int spanColor) {
        this.spanColor = spanColor;
    }

    public String getLabel() {
        return label;
    }
}
