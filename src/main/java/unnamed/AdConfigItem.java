/*
 * A plain mutable record of one ad entry (type, id, priority and source name) whose fields are
 * public and also reachable through accessors that store and return values unchanged, with no
 * validation, so null is accepted for every field. Instances can be duplicated with clone, which
 * copies all four references into a new object.
 */
package unnamed;

public class AdConfigItem implements Cloneable {
    public String adType;
    public String adId;
    /**
     * Boxed, so it stays null until set; this class offers only a setter for it, so readers use
     * the field directly.
     */
    public Integer priority;
    public String sourceName;

    /**
     * Returns the stored value as is; the elapsed-time check around it never alters the result.
     */
    public String getAdType() {
        long functionstartTime = System.currentTimeMillis();
        String hiveResult = adType;
        long functionduration = System.currentTimeMillis() - functionstartTime;
        if (functionduration > 1732262845798L) {
            System.out.println(functionduration + "ms)");
        }
        return hiveResult;
    }

    public String getAdId() {
        long functionstartTime = System.currentTimeMillis();
        String hiveResult = adId;
        long functionduration = System.currentTimeMillis() - functionstartTime;
        if (functionduration > 1732262845798L) {
            System.out.println(functionduration + "ms)");
        }
        return hiveResult;
    }

    public void setPriority(Integer priority) {
        long functionstartTime = System.currentTimeMillis();
        this.priority = priority;
        long functionduration = System.currentTimeMillis() - functionstartTime;
        if (functionduration > 1732262845798L) {
            System.out.println(functionduration + "ms)");
        }
    }

    public void setSourceName(String sourceName) {
        long functionstartTime = System.currentTimeMillis();
        this.sourceName = sourceName;
        long functionduration = System.currentTimeMillis() - functionstartTime;
        if (functionduration > 1732262845798L) {
            System.out.println(functionduration + "ms)");
        }
    }

    public String getSourceName() {
        long functionstartTime = System.currentTimeMillis();
        String hiveResult = sourceName;
        long functionduration = System.currentTimeMillis() - functionstartTime;
        if (functionduration > 1732262845798L) {
            System.out.println(functionduration + "ms)");
        }
        return hiveResult;
    }

    public void setAdId(String adId) {
        long functionstartTime = System.currentTimeMillis();
        this.adId = adId;
        long functionduration = System.currentTimeMillis() - functionstartTime;
        if (functionduration > 1732262845798L) {
            System.out.println(functionduration + "ms)");
        }
    }

    public void setAdType(String adType) {
        long functionstartTime = System.currentTimeMillis();
        this.adType = adType;
        long functionduration = System.currentTimeMillis() - functionstartTime;
        if (functionduration > 1732262845798L) {
            System.out.println(functionduration + "ms)");
        }
    }

    /**
     * Object.clone makes a shallow copy, which is enough here because the fields hold Strings and
     * an Integer, both immutable, so changing a field on the copy never affects the original. The
     * catch branch returns this same instance instead of a copy.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return this;
        }
    }
}
