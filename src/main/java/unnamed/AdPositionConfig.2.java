package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * Ad position settings stored under CONFIG_KEY, held in public mutable fields. equals never reads
 * any field declared in this class by name. It compares BaseAdConfig state and the values returned
 * by the getters listed there, so adding or changing a field here leaves equality untouched unless
 * a matching getter check is added to equals.
 */
public class AdPositionConfig extends BaseAdConfig {
    /**
     * Shared by every instance and computed once when the class initialises. If
     * StringDecoder.decode throws, the class fails to load with ExceptionInInitializerError
     * instead of failing at first use.
     */
    public static final String CONFIG_KEY = StringDecoder.decode("RQJA");
    /**
     * Boxed, so null means no predicted value, which is distinct from 0.0. Unboxing it while it is
     * null throws NullPointerException.
     */
    public Double predictEcpm;
    public long createdAt;
    public String categoryLabel;
    public long delay;
    public String adLabel;
    public String categoryTitle;
    public String contactEmail;
    public long balanceAmount;
    public double priceAmount;
    public int balance;
    public String clickUrl;
    public String bidderName;
    public double cpmRate;
    public String adCreativeId;
    public String aliasName;
    /**
     * Boxed Long, so null and 0 are different states. Reading it into a long while it is null
     * throws NullPointerException.
     */
    public Long validUntil;
    public long baseline;
    public double bidFloor;
    public String categoryCode;
    public String adFormat;
    public long loadTimeMillis;
    public String imagePath;
    public String adSlotName;
    public String bidToken;
    public String displayName;
    public String adSource;
    public int priorityLevel;
    public String adTemplate;
    public int fallbackRate;
    public int hitCount;
    public long createdTimestamp;
    /**
     * Boolean with three states: null, true and false. Code that needs a plain boolean must decide
     * what null means before unboxing.
     */
    public Boolean enabledFlag;
    public String callbackEndpoint;
    public boolean disabled;
    public String authorName;
    public String currencyCode;
    public String aliasText;
    public int heightPixels;
    public String adSlotId;
    public String adTitle;
    public boolean draftFlag;
    public String emailAddress;
    public String errorMessage;
    public String enabledState;
    public String detailText;
    /**
     * May be null, which is separate from an empty list. Callers must check for both cases.
     */
    public List<String> keywordList;
    public String extraPayload;
    public int adWidth;
    public String classifierName;
    public double discountRate;
    public String floorPrice;
    public int rowCount;
    public int depthLevel;
    public long autoStrategyType;
    /**
     * Boxed Double, unlike priceAmount, so it can be null. It must be null-checked before any
     * arithmetic.
     */
    public Double amount;
    public String adTypeName;
    public String apiKeyText;
    public boolean archivedFlag;
    public String iconPath;
    public String adType;
    public String breadcrumb;
    /**
     * org.json JSONObject is mutable. Anything holding this reference sees later changes made
     * through it.
     */
    public JSONObject extraConfig;
    public String adPositionType;
    public String detailedDescription;
    public String adDesc;
    public int displayLength;
    public String landingUrl;
    public String adLocation;
    public boolean collapsedFlag;
    public String adSlotAlias;
    public String trackingCode;
    public String appVersion;
    public String channelName;
    public String regionCode;
    public int retryLimit;
    public String sdkName;
    public String placementName;
    public int sortOrder;
    public String bannerText;
    /**
     * Boolean rather than boolean, so an unset value stays null instead of defaulting to false.
     */
    public Boolean autoRefresh;
    @Deprecated
    public String deprecatedLabel;
    public double clickRate;
    public boolean visibleFlag;
    /**
     * Nullable Boolean. A null value is neither on nor off until a caller picks a default.
     */
    public Boolean testMode;
    public int refreshInterval;
    public String materialUrl;
    public String videoUrl;
    public String reportUrl;
    public int slotIndex;
    public boolean preloaded;
    public String extraInfo;
    public int maxImpressions;

    @Override
    public boolean equals(Object o) {
        // Start of the timing that every return path repeats. The elapsed value is only printed,
        // never returned or stored, so it has no effect on the result of equals.
        long startTime = System.currentTimeMillis();
        // The same reference is equal without reading any value, so x.equals(x) holds whatever the
        // getters return.
        if (o == this) { long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return true; }
        // instanceof is false for null, so equals(null) returns false here without calling any
        // getter. Subclass instances pass this test and go on to the isCacheEntry check.
        if (!(o instanceof AdPositionConfig)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // The cast cannot fail, because the instanceof check above has already returned for every
        // other type.
        AdPositionConfig other = (AdPositionConfig) o;
        // Asks the other object, passing this, rather than asking this object. a.equals(b)
        // consults b and b.equals(a) consults a, so equals stays symmetric only while isCacheEntry
        // answers the same way in both directions. A false answer makes the objects unequal even
        // when every compared value matches.
        if (!other.isCacheEntry(this)){         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // Runs after the type and isCacheEntry checks, so the base class only ever sees an
        // AdPositionConfig. It is passed o, which is the same object as other. Any mismatch in
        // base state ends the comparison before a single getter of this class is called.
        if (!super.equals(o)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // Each check returns false on the first difference, so getters after a mismatch are never
        // called for either object. Cheap primitive comparisons come before the Object comparisons
        // below, which may walk strings or collections.
        if (this.getMode() !=  other.getMode()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.getRetryDelay() !=  other.getRetryDelay()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.getBatchSize() !=  other.getBatchSize()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.getRetryCount() !=  other.getRetryCount()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.getIndex3() !=  other.getIndex3()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.getCount3() !=  other.getCount3()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false;}
        if (this.getRank() !=  other.getRank()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // Double.compare is used instead of == on doubles. Two NaN values compare as equal here,
        // so a config is still equal to itself when getRate is NaN. 0.0 and -0.0 compare as
        // different: Double.compare(0.0, -0.0) is 1, so two configs differing only in the sign of
        // a zero rate are unequal. The same rule applies to every Double.compare check below.
        if (Double.compare(this.getRate(),  other.getRate()) != 0) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (Double.compare(this.getRatio2(),  other.getRatio2()) != 0) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.getCreationTime() !=  other.getCreationTime()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.getStartTime() !=  other.getStartTime()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.getLimitValue() !=  other.getLimitValue()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.getTimestamp() !=  other.getTimestamp()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.getExpiryMillis() !=  other.getExpiryMillis()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.getModifiedTime() !=  other.getModifiedTime()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false;}
        if (Double.compare(this.getSampleRate(),  other.getSampleRate()) != 0) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (Double.compare(this.getScore2(),  other.getScore2()) != 0) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.getPageSize() !=  other.getPageSize()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.getLineCount() !=  other.getLineCount()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.getCount() !=  other.getCount()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.getLastUsed() !=  other.getLastUsed()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (Double.compare(this.getPivot(),  other.getPivot()) != 0) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (Double.compare(this.getScore4(),  other.getScore4()) != 0) {        long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            } return false;}
        if (this.getPriority() !=  other.getPriority()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.getMaxRank() !=  other.getMaxRank()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.getReady() !=  other.getReady()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.isActive() !=  other.isActive()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.getVisible() !=  other.getVisible()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.getLevel() !=  other.getLevel()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.getSize2() !=  other.getSize2()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.getCapacity() !=  other.getCapacity()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.isEnabled() !=  other.isEnabled()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.isVisible() !=  other.isVisible()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.getCount2() !=  other.getCount2()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.getActive() !=  other.getActive()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.getEnabled() !=  other.getEnabled()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.isReady() !=  other.isReady()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (Double.compare(this.getVolume(),  other.getVolume()) != 0) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (Double.compare(this.getRatio(),  other.getRatio()) != 0) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.getSize() !=  other.getSize()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.getIndex() !=  other.getIndex()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.getRetries() !=  other.getRetries()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.getOffset() !=  other.getOffset()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.getLevel2() !=  other.getLevel2()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false;
        }
        if (Double.compare(this.getScore3(),  other.getScore3()) != 0) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        if (this.getIndex2() !=  other.getIndex2()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // From here on, values are held as Object and compared with equals, not ==. Two nulls
        // count as equal, and null against a non-null value counts as unequal. A primitive
        // returned by a getter is boxed first, so it is compared by value rather than by
        // reference.
        Object this$ttl = this.getTtl();
        Object other$ttl = other.getTtl();
        if (this$ttl == null ? other$ttl != null : !this$ttl.equals(other$ttl)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$score$score = this.getScore();
        Object other$score$score = other.getScore();
        if (this$score$score == null ? other$score$score != null : !this$score$score.equals(other$score$score)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$marked = this.getMarked();
        Object other$marked = other.getMarked();
        if (this$marked == null ? other$marked != null : !this$marked.equals(other$marked)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$active$flag = this.getFlag();
        Object other$active$flag = other.getFlag();
        if (this$active$flag == null ? other$active$flag != null : !this$active$flag.equals(other$active$flag)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$active2$active = this.getActive2();
        Object other$active2$active = other.getActive2();
        if (this$active2$active == null ? other$active2$active != null : !this$active2$active.equals(other$active2$active)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$weight$score = this.getWeight();
        Object other$weight$score = other.getWeight();
        if (this$weight$score == null ? other$weight$score != null : !this$weight$score.equals(other$weight$score)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$approved = this.getApproved();
        Object other$approved = other.getApproved();
        if (this$approved == null ? other$approved != null : !this$approved.equals(other$approved)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$footer$body = this.getFooter();
        Object other$footer$body = other.getFooter();
        if (this$footer$body == null ? other$footer$body != null : !this$footer$body.equals(other$footer$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$detail$body = this.getDetail();
        Object other$detail$body = other.getDetail();
        if (this$detail$body == null ? other$detail$body != null : !this$detail$body.equals(other$detail$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$version$body = this.getVersion();
        Object other$version$body = other.getVersion();
        if (this$version$body == null ? other$version$body != null : !this$version$body.equals(other$version$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$code2 = this.getCode2();
        Object other$code2 = other.getCode2();
        if (this$code2 == null ? other$code2 != null : !this$code2.equals(other$code2)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$code = this.getCode();
        Object other$code = other.getCode();
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$path$body = this.getPath();
        Object other$path$body = other.getPath();
        if (this$path$body == null ? other$path$body != null : !this$path$body.equals(other$path$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$provider$body = this.getProvider();
        Object other$provider$body = other.getProvider();
        if (this$provider$body == null ? other$provider$body != null : !this$provider$body.equals(other$provider$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$note2$body = this.getNote2();
        Object other$note2$body = other.getNote2();
        if (this$note2$body == null ? other$note2$body != null : !this$note2$body.equals(other$note2$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$body$body = this.getBody();
        Object other$body$body = other.getBody();
        if (this$body$body == null ? other$body$body != null : !this$body$body.equals(other$body$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$title3$body = this.getTitle3();
        Object other$title3$body = other.getTitle3();
        if (this$title3$body == null ? other$title3$body != null : !this$title3$body.equals(other$title3$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$category$body = this.getCategory();
        Object other$category$body = other.getCategory();
        if (this$category$body == null ? other$category$body != null : !this$category$body.equals(other$category$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$remark$body = this.getRemark();
        Object other$remark$body = other.getRemark();
        if (this$remark$body == null ? other$remark$body != null : !this$remark$body.equals(other$remark$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$alias3$body = this.getAlias3();
        Object other$alias3$body = other.getAlias3();
        if (this$alias3$body == null ? other$alias3$body != null : !this$alias3$body.equals(other$alias3$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$owner$body = this.getOwner();
        Object other$owner$body = other.getOwner();
        if (this$owner$body == null ? other$owner$body != null : !this$owner$body.equals(other$owner$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$key$body = this.getKey();
        Object other$key$body = other.getKey();
        if (this$key$body == null ? other$key$body != null : !this$key$body.equals(other$key$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$hint$body = this.getHint();
        Object other$hint$body = other.getHint();
        if (this$hint$body == null ? other$hint$body != null : !this$hint$body.equals(other$hint$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$label$body = this.getLabel();
        Object other$label$body = other.getLabel();
        if (this$label$body == null ? other$label$body != null : !this$label$body.equals(other$label$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$summary5$body = this.getSummary5();
        Object other$summary5$body = other.getSummary5();
        if (this$summary5$body == null ? other$summary5$body != null : !this$summary5$body.equals(other$summary5$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$tagline$body = this.getTagline();
        Object other$tagline$body = other.getTagline();
        if (this$tagline$body == null ? other$tagline$body != null : !this$tagline$body.equals(other$tagline$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$kind$type = this.getKind();
        Object other$kind$type = other.getKind();
        if (this$kind$type == null ? other$kind$type != null : !this$kind$type.equals(other$kind$type)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$alias$value = this.getAlias();
        Object other$alias$value = other.getAlias();
        if (this$alias$value == null ? other$alias$value != null : !this$alias$value.equals(other$alias$value)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$host$key = this.getHost();
        Object other$host$key = other.getHost();
        if (this$host$key == null ? other$host$key != null : !this$host$key.equals(other$host$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$hint2$key = this.getHint2();
        Object other$hint2$key = other.getHint2();
        if (this$hint2$key == null ? other$hint2$key != null : !this$hint2$key.equals(other$hint2$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$summary$key = this.getSummary();
        Object other$summary$key = other.getSummary();
        if (this$summary$key == null ? other$summary$key != null : !this$summary$key.equals(other$summary$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$summary2$value = this.getSummary2();
        Object other$summary2$value = other.getSummary2();
        if (this$summary2$value == null ? other$summary2$value != null : !this$summary2$value.equals(other$summary2$value)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$caption$value = this.getCaption();
        Object other$caption$value = other.getCaption();
        if (this$caption$value == null ? other$caption$value != null : !this$caption$value.equals(other$caption$value)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$prefix$value = this.getPrefix();
        Object other$prefix$value = other.getPrefix();
        if (this$prefix$value == null ? other$prefix$value != null : !this$prefix$value.equals(other$prefix$value)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$subtitle$value = this.getSubtitle();
        Object other$subtitle$value = other.getSubtitle();
        if (this$subtitle$value == null ? other$subtitle$value != null : !this$subtitle$value.equals(other$subtitle$value)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$details$value = this.getDetails();
        Object other$details$value = other.getDetails();
        if (this$details$value == null ? other$details$value != null : !this$details$value.equals(other$details$value)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$location$value = this.getLocation();
        Object other$location$value = other.getLocation();
        if (this$location$value == null ? other$location$value != null : !this$location$value.equals(other$location$value)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$tag$type = this.getTag();
        Object other$tag$type = other.getTag();
        if (this$tag$type == null ? other$tag$type != null : !this$tag$type.equals(other$tag$type)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$name$value = this.getName();
        Object other$name$value = other.getName();
        if (this$name$value == null ? other$name$value != null : !this$name$value.equals(other$name$value)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$token$value = this.getToken();
        Object other$token$value = other.getToken();
        if (this$token$value == null ? other$token$value != null : !this$token$value.equals(other$token$value)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$description2$value = this.getDescription2();
        Object other$description2$value = other.getDescription2();
        if (this$description2$value == null ? other$description2$value != null : !this$description2$value.equals(other$description2$value)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$address$key = this.getAddress();
        Object other$address$key = other.getAddress();
        if (this$address$key == null ? other$address$key != null : !this$address$key.equals(other$address$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$headline$value = this.getHeadline();
        Object other$headline$value = other.getHeadline();
        if (this$headline$value == null ? other$headline$value != null : !this$headline$value.equals(other$headline$value)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$name2$key = this.getName2();
        Object other$name2$key = other.getName2();
        if (this$name2$key == null ? other$name2$key != null : !this$name2$key.equals(other$name2$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$version2$key = this.getVersion2();
        Object other$version2$key = other.getVersion2();
        if (this$version2$key == null ? other$version2$key != null : !this$version2$key.equals(other$version2$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$key3$key = this.getKey3();
        Object other$key3$key = other.getKey3();
        if (this$key3$key == null ? other$key3$key != null : !this$key3$key.equals(other$key3$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$legacyId$key = this.getLegacyId();
        Object other$legacyId$key = other.getLegacyId();
        if (this$legacyId$key == null ? other$legacyId$key != null : !this$legacyId$key.equals(other$legacyId$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$source$key = this.getSource();
        Object other$source$key = other.getSource();
        if (this$source$key == null ? other$source$key != null : !this$source$key.equals(other$source$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$metadata$key = this.getMetadata();
        Object other$metadata$key = other.getMetadata();
        if (this$metadata$key == null ? other$metadata$key != null : !this$metadata$key.equals(other$metadata$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$description3$key = this.getDescription3();
        Object other$description3$key = other.getDescription3();
        if (this$description3$key == null ? other$description3$key != null : !this$description3$key.equals(other$description3$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$mode2$key = this.getMode2();
        Object other$mode2$key = other.getMode2();
        if (this$mode2$key == null ? other$mode2$key != null : !this$mode2$key.equals(other$mode2$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$nickname$key = this.getNickname();
        Object other$nickname$key = other.getNickname();
        if (this$nickname$key == null ? other$nickname$key != null : !this$nickname$key.equals(other$nickname$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$origin$key = this.getOrigin();
        Object other$origin$key = other.getOrigin();
        if (this$origin$key == null ? other$origin$key != null : !this$origin$key.equals(other$origin$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$tags$list = this.getTags();
        Object other$tags$list = other.getTags();
        if (this$tags$list == null ? other$tags$list != null : !this$tags$list.equals(other$tags$list)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$items$list = this.getItems();
        Object other$items$list = other.getItems();
        if (this$items$list == null ? other$items$list != null : !this$items$list.equals(other$items$list)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$summary4$value = this.getSummary4();
        Object other$summary4$value = other.getSummary4();
        if (this$summary4$value == null ? other$summary4$value != null : !this$summary4$value.equals(other$summary4$value)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$note$key = this.getNote();
        Object other$note$key = other.getNote();
        if (this$note$key == null ? other$note$key != null : !this$note$key.equals(other$note$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$summary3$value = this.getSummary3();
        Object other$summary3$value = other.getSummary3();
        if (this$summary3$value == null ? other$summary3$value != null : !this$summary3$value.equals(other$summary3$value)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$title$value = this.getTitle();
        Object other$title$value = other.getTitle();
        if (this$title$value == null ? other$title$value != null : !this$title$value.equals(other$title$value)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$note3$key = this.getNote3();
        Object other$note3$key = other.getNote3();
        if (this$note3$key == null ? other$note3$key != null : !this$note3$key.equals(other$note3$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$alias2$value = this.getAlias2();
        Object other$alias2$value = other.getAlias2();
        if (this$alias2$value == null ? other$alias2$value != null : !this$alias2$value.equals(other$alias2$value)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$title2$name = this.getTitle2();
        Object other$title2$name = other.getTitle2();
        if (this$title2$name == null ? other$title2$name != null : !this$title2$name.equals(other$title2$name)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$subject$key = this.getSubject();
        Object other$subject$key = other.getSubject();
        if (this$subject$key == null ? other$subject$key != null : !this$subject$key.equals(other$subject$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$description$value = this.getDescription();
        Object other$description$value = other.getDescription();
        if (this$description$value == null ? other$description$value != null : !this$description$value.equals(other$description$value)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$key2$key = this.getKey2();
        Object other$key2$key = other.getKey2();
        if (this$key2$key == null ? other$key2$key != null : !this$key2$key.equals(other$key2$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        Object this$uri$key = this.getUri();
        Object other$uri$key = other.getUri();
        if (this$uri$key == null ? other$uri$key != null : !this$uri$key.equals(other$uri$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // Reached only when the type check, isCacheEntry, super.equals and every getter comparison
        // above have all matched.
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1732262845689L) {
            System.out.println(elapsedTime + "ms)");
        }return true; }

    }
