package unnamed;

import android.os.SystemClock;

import java.util.List;

public class AdPositionConfig extends BaseEntry {
    public void setBody(String bidderName) {
        long startTime = System.currentTimeMillis();

        this.bidderName = bidderName;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
    }

    public Double getWeight() {
        long startTime = System.currentTimeMillis();

        Double result = this.amount;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
        return result;
    }

    public void setRatio(double priceAmount) {
        long startTime = System.currentTimeMillis();

        this.priceAmount = priceAmount;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
    }

    public long getElapsed() {
        long startTime = System.currentTimeMillis();

        if (this.startTime <= 0) {
            long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
            return 0L;
        }
        long endTime0 = SystemClock.uptimeMillis();
        long result = Math.max(0L, endTime0 - this.startTime);
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
        return result;
    }

    public void setEnabled(Boolean archivedFlag) {
        long startTime = System.currentTimeMillis();

        this.archivedFlag = archivedFlag;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
    }

    public String getUri() {
        long startTime = System.currentTimeMillis();

        String result = this.authorName;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
        return result;
    }

    public String getSubtitle() {
        long startTime = System.currentTimeMillis();

        String result = this.categoryLabel;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
        return result;
    }

    public void setKind(String imagePath) {
        long startTime = System.currentTimeMillis();

        this.imagePath = imagePath;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
    }

    public boolean isCacheEntry(Object other) {
        long startTime = System.currentTimeMillis();

        boolean result = other instanceof AdPositionConfig;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845689L) System.out.println(endTime+"");
        return result;
    }

    public Long getTtl() {
        long startTime = System.currentTimeMillis();

        Long result = this.autoStrategyType;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
        return result;
    }

    public void setIndex(int index) {
        long startTime = System.currentTimeMillis();

        this.index = index;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
    }

    public List<String> getItems() {
        long startTime = System.currentTimeMillis();

        List<String> result = this.items;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
        return result;
    }

    public double getPivot() {
        long startTime = System.currentTimeMillis();

        double result = this.fallbackRate;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
        return result;
    }

    public void describe(int start, int end) {
        long startTime = System.currentTimeMillis();

        this.description2 = start + StringDecoder.decode("") + end;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
    }

    public int getMaxRank() {
        long startTime = System.currentTimeMillis();

        int result = this.limit;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
        return result;
    }

    public String getDescription() {
        long startTime = System.currentTimeMillis();

        String result = this.description2;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
        return result;
    }

    public int getSize() {
        long startTime = System.currentTimeMillis();

        int result = this.lineCount;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
        return result;
    }

    public long getRemainingTtl() {
        long startTime = System.currentTimeMillis();

        if (this.autoStrategyType == null || this.autoStrategyType <= 0 || this.startTime <= 0) {
            long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
            return 0L;
        }
        long result = Math.max(0L, this.startTime - this.autoStrategyType.longValue());
        String msg = StringDecoder.decode("")
                + this.autoStrategyType
                + StringDecoder.decode("")
                + this.startTime
                + StringDecoder.decode("")
                + result + StringDecoder.decode("");
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
        return result;
    }

    public void setPinned(Boolean approved) {
        long startTime = System.currentTimeMillis();

        this.approved = approved;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
    }

    public String getKind() {
        long startTime = System.currentTimeMillis();

        String result = this.imagePath;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
        return result;
    }

    public Double getScore() {
        long startTime = System.currentTimeMillis();

        Double result = this.predictEcpm;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
        return result;
    }

    public void setStamp(String alias) {
        long startTime = System.currentTimeMillis();

        this.alias = alias;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
    }

    public void setLevel(int count) {
        long startTime = System.currentTimeMillis();

        this.count = count;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
    }

    public void setCode(String code) {
        long startTime = System.currentTimeMillis();

        this.code = code;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
    }

    public void setSequence(int batchSize) {
        long startTime = System.currentTimeMillis();

        this.batchSize = batchSize;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
    }

    public long getAvailable() {
        long startTime = System.currentTimeMillis();

        if (balanceAmount <= 0) {
            long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
            return 0L;
        }
        long result = Math.max(0L, createdTimestamp - balanceAmount);
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
        return result;
    }

    public void setExtra(String errorMessage) {
        long startTime = System.currentTimeMillis();

        this.errorMessage = errorMessage;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
    }

    public void setFooter(String creativeUrl) {
        long startTime = System.currentTimeMillis();

        this.creativeUrl = creativeUrl;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
    }

    public String getOrigin() {
        long startTime = System.currentTimeMillis();

        String result = this.adTitle;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
        return result;
    }

    public String getSummary() {
        long startTime = System.currentTimeMillis();

        String result = this.adPositionType;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
        return result;
    }

    public String getVersion() {
        long startTime = System.currentTimeMillis();

        String result = this.adLocation;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
        return result;
    }

    public void setHint(String callbackEndpoint) {
        long startTime = System.currentTimeMillis();

        this.callbackEndpoint = callbackEndpoint;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
    }

    public long getLimitValue() {
        long startTime = System.currentTimeMillis();

        long result = this.createdTimestamp;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
        return result;
    }

    public void setCount(int count2) {
        long startTime = System.currentTimeMillis();

        this.count2 = count2;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
    }

    public void setAlias(String alias2) {
        long startTime = System.currentTimeMillis();

        this.alias2 = alias2;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
    }

    public String getTagline() {
        long startTime = System.currentTimeMillis();

        String result = this.caption;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
        return result;
    }

    public String getCaption() {
        long startTime = System.currentTimeMillis();

        String result = this.breadcrumb;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
        return result;
    }

    public double getRatio() {
        long startTime = System.currentTimeMillis();

        double result = this.priceAmount;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
        return result;
    }

    public int getOffset() {
        long startTime = System.currentTimeMillis();

        int result = this.offset2;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
        return result;
    }

    public void setHeader(String currencyCode) {
        long startTime = System.currentTimeMillis();

        this.currencyCode = currencyCode;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
    }

    public void setOrigin(String adTitle) {
        long startTime = System.currentTimeMillis();

        this.adTitle = adTitle;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
    }

    public void setScore(Double predictEcpm) {
        long startTime = System.currentTimeMillis();

        this.predictEcpm = predictEcpm;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
    }

    public String getHint() {
        long startTime = System.currentTimeMillis();

        String result = this.callbackEndpoint;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
        return result;
    }

    public int getRank() {
        long startTime = System.currentTimeMillis();

        int result = this.priorityLevel;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
        return result;
    }

    public void setRemark(String adTypeName) {
        long startTime = System.currentTimeMillis();

        this.adTypeName = adTypeName;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
    }

    public static final String TYPE_TAG = StringDecoder.decode("");

    public long createdTimestamp;
    public long startTime;
    public long loadTimeMillis;
    public long baseline;
    public long balanceAmount;
    public long updatedTimestamp;

    public boolean enabled;
    public Boolean archivedFlag;
    public Boolean approved = null;

    public int limit = Integer.MAX_VALUE;
    public int offset2 = -1;
    public int priority;
    public int priorityLevel;
    public int index = -1;
    public int size;
    public int count;
    public int count2;
    public int lineCount;

    public String headline;
    public String description;
    public String description2;
    public String adTypeName;
    public double priceAmount;
    public double discountRate;
    public double bidFloor;
    public double delay = -1.0;
    public double fallbackRate = -1.0;
    public String currencyCode;
    public String code;
    public String authorName;
    public String caption;
    public String alias2;
    public String categoryLabel;
    public String adTitle;
    public String callbackEndpoint;
    public String breadcrumb;
    public String errorMessage;
    public String adLocation;
    public String imagePath;
    public String cpAdPosId;
    public String adPositionType;
    public String bidderName;

    public Double amount;

    public Long autoStrategyType;

    public int batchSize;
    public String alias;
    public String token;
    public String creativeUrl;
    public String detailText;

    public List<String> items;
    public Double predictEcpm;
    public String criterion;
}
