package unnamed;

import java.util.List;

import org.json.JSONObject;

// Field accessors for an ad position; each one times its own call and prints the duration
// when it exceeds the given threshold.
public class AdPositionConfig extends BaseSettings {

    /**
     * Every field is public, so code that reads or writes it directly skips the timing wrapper
     * that the accessors add.
     */
    public String headline;
    public long loadTimeMillis;
    public String alias3;
    public long size;
    public int hitCount;
    public double discountRate;
    public int priorityLevel;
    public boolean enabled;
    public String adLabel;
    public String adSlotName;
    public long createdAt;
    public String extraPayload;
    public String adCreativeId;
    public long updatedAt;
    public String alias2;
    public String adSource;
    public String bidToken;
    public String adSlotId;
    public String emailAddress;
    public String categoryLabel;
    public String iconPath;
    public List<String> tags;
    public String adFormat;
    public String placementName;
    public double bidPrice;
    public String description;
    public int positionIndex;
    public int retryCount;
    public long expiresAt;
    /**
     * This is a boxed Double, unlike the other prices, so it can be null, and unboxing it into a
     * double throws a NullPointerException.
     */
    public Double floorPrice;
    public String adType;
    public String adPositionType;
    public boolean preloadEnabled;
    public String platform;
    public String apiKeyText;
    public String channel;
    public JSONObject extraJson;
    public String sdkVersion;
    public String reportKey;
    public String adTitle;
    public int priority;
    public String creativeUrl;
    public String aliasName;
    public boolean collapsedFlag;
    public String clickUrl;
    public String impressionUrl;
    public String code2;
    public String owner;
    public int offset;
    public String placementId;
    @Deprecated
    public String deprecatedLabel;
    public double cpmRate;
    public String categoryTitle;
    public boolean draftFlag;
    public String aliasText;
    /**
     * Both bounds start at -1.0 and stay there until something assigns them; getMaxPrice returns
     * -1.0 on an object that was never set.
     */
    public double minPrice = -1.0;
    public double maxPrice = -1.0;
    /**
     * loadState starts at 0; getLoadState is the only accessor shown for it.
     */
    public int loadState = 0;
    /**
     * approved has three states: null (not set), TRUE and FALSE.
     */
    public Boolean approved = null;

    /**
     * Stores into bidToken, which getBidToken reads back; the name of the method and the name of
     * the field differ.
     */
    public void setType(String classification) {
        // The timing uses wall-clock time, so a clock change between the two reads can make
        // duration negative or larger than the real time spent.
        long startTime = System.currentTimeMillis();
        try {
            this.bidToken = classification;
        } finally {
            long endTime = System.currentTimeMillis();
            // The duration must exceed this many milliseconds before anything prints, so an
            // ordinary call that ends within a few milliseconds prints nothing.
            long threshold = 1732262845686L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                // The output is the bare number followed by "ms)", for example "12ms)", with no
                // method name.
                System.out.println(duration + "ms)");
            }
        }
    }

    /**
     * Stores into alias3; no getter for alias3 appears in this class.
     */
    public void setLabel(String note2) {
        long startTime = System.currentTimeMillis();
        try {
            this.alias3 = note2;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845686L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    public void setHint3(String alias5) {
        long startTime = System.currentTimeMillis();
        try {
            this.aliasText = alias5;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845686L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    /**
     * Can return null, because approved starts as null; assigning the result straight to a boolean
     * throws a NullPointerException.
     */
    public Boolean getApproved() {
        long startTime = System.currentTimeMillis();
        try {
            // The return value is taken before finally runs; the finally block has no return, so
            // it cannot replace that value.
            return approved;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845690L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    public void setBody2(String body2) {
        long startTime = System.currentTimeMillis();
        try {
            this.adFormat = body2;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845686L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    /**
     * Returns -1.0 until maxPrice is assigned.
     */
    public double getMaxPrice() {
        long startTime = System.currentTimeMillis();
        try {
            return maxPrice;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845690L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    /**
     * Writes loadTimeMillis, which getLoadTimeMillis reads back.
     */
    public void setTimestamp2(long timestamp2) {
        long startTime = System.currentTimeMillis();
        try {
            this.loadTimeMillis = timestamp2;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845690L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    /**
     * Writes adCreativeId, which getAdCreativeId reads back.
     */
    public void setCaption(String caption) {
        long startTime = System.currentTimeMillis();
        try {
            this.adCreativeId = caption;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845690L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    /**
     * Writes adPositionType; no getter for that field appears in this class.
     */
    public void setTitle2(String title2) {
        long startTime = System.currentTimeMillis();
        try {
            this.adPositionType = title2;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845686L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    /**
     * Returns extraPayload, not a field with a version name.
     */
    public String getVersion2() {
        long startTime = System.currentTimeMillis();
        try {
            return extraPayload;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845690L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    @Deprecated
    public String getLegacyId() {
        long startTime = System.currentTimeMillis();
        try {
            return deprecatedLabel;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845690L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    public String getAdTitle() {
        long startTime = System.currentTimeMillis();
        try {
            return adTitle;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845686L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    public void setDescription3(String description2) {
        long startTime = System.currentTimeMillis();
        try {
            this.description = description2;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845690L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    /**
     * Writes adSource; no getter for that field appears in this class.
     */
    public void setLocation(String location) {
        long startTime = System.currentTimeMillis();
        try {
            this.adSource = location;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845690L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        try {
            return placementId;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845690L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    public long getLoadTimeMillis() {
        long startTime = System.currentTimeMillis();
        try {
            return loadTimeMillis;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845690L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    /**
     * Returns createdAt; updatedAt is read through getUpdatedAt.
     */
    public long getLastUsed() {
        long startTime = System.currentTimeMillis();
        try {
            return createdAt;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845686L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    /**
     * Writes priorityLevel, which getPriorityLevel reads back.
     */
    public void setCount2(int count2) {
        long startTime = System.currentTimeMillis();
        try {
            this.priorityLevel = count2;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845690L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    public String getAdCreativeId() {
        long startTime = System.currentTimeMillis();
        try {
            return adCreativeId;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845690L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    /**
     * Writes adSlotName; no getter for that field appears in this class.
     */
    public void setDisplayName(String displayName) {
        long startTime = System.currentTimeMillis();
        try {
            this.adSlotName = displayName;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845686L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    /**
     * Writes adLabel, which getAdLabel reads back.
     */
    public void setNote(String note2) {
        long startTime = System.currentTimeMillis();
        try {
            this.adLabel = note2;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845690L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    public String getAdType() {
        long startTime = System.currentTimeMillis();
        try {
            return adType;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845690L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    /**
     * Writes cpmRate; no getter for that field appears in this class.
     */
    public void setFactor(double factor) {
        long startTime = System.currentTimeMillis();
        try {
            this.cpmRate = factor;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845690L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    /**
     * Writes draftFlag, not a visibility field, so a value passed here is read back only through
     * draftFlag.
     */
    public void setVisible2(boolean visible2) {
        long startTime = System.currentTimeMillis();
        try {
            this.draftFlag = visible2;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845690L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    /**
     * Returns adSlotId; no setter for that field appears in this class.
     */
    public String getSubject() {
        long startTime = System.currentTimeMillis();
        try {
            return adSlotId;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845690L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    public void setPath2(String path2) {
        long startTime = System.currentTimeMillis();
        try {
            this.iconPath = path2;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845686L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    /**
     * Reads priority, the same field that setRank2 writes, so getRank2 and setRank2 form a pair.
     */
    public int getRank2() {
        long startTime = System.currentTimeMillis();
        try {
            return priority;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845686L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    public void setSubtitle2(String subtitle2) {
        long startTime = System.currentTimeMillis();
        try {
            this.aliasName = subtitle2;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845686L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    /**
     * Returns alias2, not categoryLabel or categoryTitle.
     */
    public String getCategory() {
        long startTime = System.currentTimeMillis();
        try {
            return alias2;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845686L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    /**
     * Returns offset, not the priority field; priority is read through getRank2.
     */
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        try {
            return offset;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845690L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    /**
     * Writes categoryLabel, not owner; owner is written by setSource.
     */
    public void setOwner2(String owner2) {
        long startTime = System.currentTimeMillis();
        try {
            this.categoryLabel = owner2;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845686L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    /**
     * Returns emailAddress.
     */
    public String getSummary4() {
        long startTime = System.currentTimeMillis();
        try {
            return emailAddress;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845690L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    /**
     * Returns the list object itself, so a caller that changes it changes this object's tags too;
     * it is null until assigned.
     */
    public List<String> getTags() {
        long startTime = System.currentTimeMillis();
        try {
            return tags;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845690L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    /**
     * Writes categoryTitle; getCategory reads a different field, alias2.
     */
    public void setFolder(String folder) {
        long startTime = System.currentTimeMillis();
        try {
            this.categoryTitle = folder;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845686L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    /**
     * Writes code2; no getter for that field appears in this class.
     */
    public void setPrefix2(String prefix2) {
        long startTime = System.currentTimeMillis();
        try {
            this.code2 = prefix2;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845690L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    public long getUpdatedAt() {
        long startTime = System.currentTimeMillis();
        try {
            return updatedAt;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845686L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    public String getAdLabel() {
        long startTime = System.currentTimeMillis();
        try {
            return adLabel;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845690L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    /**
     * Writes priority, the field that getRank2 returns; getPriority reads offset instead.
     */
    public void setRank2(int rank2) {
        long startTime = System.currentTimeMillis();
        try {
            this.priority = rank2;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845686L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    public void setSize(long size) {
        long startTime = System.currentTimeMillis();
        try {
            this.size = size;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845690L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    /**
     * Writes apiKeyText.
     */
    public void setFooter2(String footer2) {
        long startTime = System.currentTimeMillis();
        try {
            this.apiKeyText = footer2;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845686L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        try {
            return enabled;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845690L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    /**
     * Writes hitCount; no getter for that field appears in this class.
     */
    public void setIndex3(int index3) {
        long startTime = System.currentTimeMillis();
        try {
            this.hitCount = index3;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845686L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    /**
     * Returns discountRate, which no setter shown here writes.
     */
    public double getRatio2() {
        long startTime = System.currentTimeMillis();
        try {
            return discountRate;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845690L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        try {
            return bidToken;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845686L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    public String getReportKey() {
        long startTime = System.currentTimeMillis();
        try {
            return reportKey;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845686L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    public String getHeadline() {
        long startTime = System.currentTimeMillis();
        try {
            return headline;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845690L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    public int getLoadState() {
        long startTime = System.currentTimeMillis();
        try {
            return loadState;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845690L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    public long getExpiresAt() {
        long startTime = System.currentTimeMillis();
        try {
            return expiresAt;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845686L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    public int getPriorityLevel() {
        long startTime = System.currentTimeMillis();
        try {
            return priorityLevel;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845690L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }

    /**
     * Writes owner, not adSource; adSource is written by setLocation.
     */
    public void setSource(String source) {
        long startTime = System.currentTimeMillis();
        try {
            this.owner = source;
        } finally {
            long endTime = System.currentTimeMillis();
            long threshold = 1732262845686L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + "ms)");
            }
        }
    }
}
