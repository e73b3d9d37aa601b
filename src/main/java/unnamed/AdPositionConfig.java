/*
 * Holds one ad position's configuration and statistics as public fields with accessors, filled
 * from a PositionConfigBean by fromPositionBean or duplicated by copy. Many accessors read or
 * write a field whose name differs from their own, for example getStartTime returns baseline and
 * setWeight(double) writes floorPrice. So the field a value lands in has to be traced through the
 * setter, not guessed from the names. equals, hashCode and toString each walk long and different
 * lists of these accessors, so moving an accessor to another field also changes equality, hashing
 * and the printed form. Most older accessors read System.currentTimeMillis before and after their
 * single assignment and print the difference only above a fixed constant; the plain accessors near
 * the end do no timing.
 */
package unnamed;

import android.os.SystemClock;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AdPositionConfig extends BaseResponse {
    /**
     * Resolved through StringTable.lookup once, when the class initializes. cpAdPosIdKey and
     * moduleIdKey pass the same argument, and so do vAdPosIdKey and vadPosNameKey, so each pair is
     * built from one shared input.
     */
    public static final String cpAdPosIdKey = StringTable.lookup("Bw==");
    public static final String vAdPosIdKey = StringTable.lookup("Bg==");
    public static final String adPosNameKey = StringTable.lookup("BA==");
    public static final String adPositionTypeKey = StringTable.lookup("BQ==");
    public static final String adPositionTypeNameKey = StringTable.lookup("Ag==");
    public static final String stgIdKey = StringTable.lookup("Aw==");
    public static final String stgNameKey = StringTable.lookup("AA==");
    public static final String crowdIdKey = StringTable.lookup("AQ==");
    public static final String moduleIdKey = StringTable.lookup("Bw==");
    public static final String vadPosNameKey = StringTable.lookup("Bg==");
    /**
     * moduleNameKey, TYPE_TAG and showLimitKey pass longer arguments than the keys above. TYPE_TAG
     * shares its argument with CONFIG_KEY, but CONFIG_KEY goes through StringDecoder.decode rather
     * than StringTable.lookup, so nothing here makes the two equal.
     */
    public static final String moduleNameKey = StringTable.lookup("VQJA");
    public static final String TYPE_TAG = StringTable.lookup("RQJA");
    public static final String showLimitKey = StringTable.lookup("VQJQ");

    /**
     * Nullable; setScore(Double) writes it and getScore returns it. A primitive double passed to
     * setScore picks the setScore(double) overload instead, which writes delay; for example
     * setScore(2.5) leaves this field untouched.
     */
    public Double predictEcpm;
    /**
     * Written by setStamp and returned by getAlias3; getAlias reads adSlotName instead, so
     * setStamp("x") followed by getAlias() does not return "x".
     */
    public String alias;
    /**
     * An uptime-clock reading for getElapsed and getElapsedMillis2, and the upper end of
     * getRemainingTtl and getRemainingTime; zero or less counts as unset. setStartTime writes it,
     * but getStartTime returns baseline, so copy reads this field directly.
     */
    public long startTime;
    /**
     * setRangeLabel fills it with two ints joined by a decoded separator; getClickUrl returns it
     * and toString prints it.
     */
    public String clickUrl;
    /**
     * Written by setSize and returned by getExpiryMillis; it is also the value getRemainingMillis
     * subtracts loadTimeMillis from.
     */
    public long size;
    /**
     * Written by setPath and returned by getHeadline; getPath reads adLabel instead.
     */
    public String headline;
    public String description;
    /**
     * Written by setPath2 and returned by getIconPath.
     */
    public String iconPath;
    /**
     * Written by setTimestamp(long) and returned by getLastUsed; getTimestamp reads the separate
     * int field timestamp.
     */
    public long createdAt;
    /**
     * Written by setPageSize and read by both getPageSize and getAttempts, so equals and hashCode
     * see it under those names.
     */
    public int attempts;
    /**
     * Returned by getRatio2; getEffectiveRate falls back to it when bidFloor is exactly zero.
     */
    public double discountRate;
    public int heightPixels;
    /**
     * Written by setVisible; isVisible and getVisible both read it, so equals compares this one
     * field twice.
     */
    public boolean visible;
    /**
     * Written by setCaption; getMode2 and getAdCreativeId both return it.
     */
    public String adCreativeId;
    /**
     * Written by setType and returned by getBidToken.
     */
    public String bidToken;
    /**
     * Written by setRatio and returned by getRatio, which equals, hashCode, toString and copy all
     * use.
     */
    public double priceAmount;
    /**
     * Written by setMode(String) and returned by getSubject; setMode(int) writes balance instead,
     * so the argument type decides the target field.
     */
    public String adSlotId;
    /**
     * Written by setFooter and returned by getNote3.
     */
    public String creativeUrl;
    /**
     * Nullable; getTtl returns it and getRemainingTtl subtracts it from startTime.
     * fromPositionBean hands the bean's autoStrategyType to setScale and setRank3, which write
     * cacheSize and offset2, so this field is not filled there.
     */
    public Long autoStrategyType;
    /**
     * -1 until setRetryDelay writes it; getRetryDelay returns it and equals compares it.
     */
    public long idOffset = -1;
    /**
     * Written by setWeight2 and returned by getScore3; getWeight reads amount instead.
     */
    public double weight;
    /**
     * Returned by getCaption; setCaption writes adCreativeId, not this field.
     */
    public String breadcrumb;
    /**
     * Written by setName; getName and getCategoryCode both return it.
     */
    public String categoryCode;
    public long updatedAt;
    public String categoryName;
    /**
     * Returned by getHost; setHost writes the separate host field.
     */
    public String detailText;
    public String adSource;
    /**
     * Written by both setRemark and setAdType; getSummary5 returns it, while getRemark reads
     * adFormat.
     */
    public String adTypeName;
    /**
     * Written by setTag and returned by getVersion2; getTag reads the tag field.
     */
    public String extraPayload;
    /**
     * Written by setAdWidth and also by setPriority2; getAdWidth returns it.
     */
    public int adWidth;
    /**
     * Written by setLabel and setNote, and read by getPath and getAdLabel; fromPositionBean stores
     * the bean's moduleName here through setNote. getLabel reads the separate label field.
     */
    public String adLabel;
    /**
     * Returned by getColumnIndex and getIndex2.
     */
    public int columnIndex;
    /**
     * Written by setCount2; getRank and getPriorityLevel both return it. fromPositionBean does not
     * set it.
     */
    public int priorityLevel;
    public long expireTime;
    public Boolean cachedFlag;
    /**
     * Written by setToken and returned by getName2; getToken reads categoryName instead.
     */
    public String token;
    public String title;
    /**
     * Written by setEnabled2, which unboxes its Boolean argument, so passing null throws
     * NullPointerException. getMarked boxes this primitive, so it never returns null and the null
     * branches in equals and hashCode never apply to it.
     */
    public boolean enabledFlag;
    public String imageUrl;
    /**
     * Written by setBufferSize and setScale; fromPositionBean routes the bean's autoStrategyType
     * here through setScale.
     */
    public int cacheSize;
    public String videoUrl;
    public String landingUrl;
    /**
     * Written by setPriority; getLineCount and getSize both return it.
     */
    public int lineCount;
    public String packageName;
    public String appName;
    /**
     * Written by setMode(int) and returned by getMode, the first value-field comparison in equals
     * and the last primitive in hashCode.
     */
    public int balance;
    public boolean visibleFlag;
    public String sourceId;
    public String sourceName;
    public String sessionId;
    public String requestId;
    public String placementId;
    public List<String> imageUrls;
    public String errorMessage;
    public int retryCount;
    public String extraInfo;
    /**
     * Written by setBidFloor and setRatio3; getRate and getBidFloor return it, and
     * getEffectiveRate prefers it over discountRate unless it is exactly zero.
     */
    public double bidFloor;
    public String summary;
    public int adHeight;
    public int showCount;
    public long loadTime;
    /**
     * Nullable; setCeiling writes it and getWeight returns it, so copy carries it across through
     * that pair.
     */
    public Double amount;
    public String comment;
    public String deepLink;
    public boolean collapsedFlag;
    public String brandName;
    public String buttonText;
    public String sdkVersion;
    /**
     * Written by setMetadata and returned by getMetadata; equals and hashCode delegate to the
     * JSONObject itself.
     */
    public JSONObject metadata;
    public String tag;
    public String sourceType;
    public String groupId;
    public int rank;
    public String groupName;
    public String channel;
    /**
     * Written only through setStrict; getActive returns it, but isActive reads active2.
     */
    public boolean active;
    public String appVersion;
    public String bundleId;
    public String traceId;
    public String extraData;
    public String hint;
    public String logo;
    public int clickCount;
    public String label;
    public String reason;
    public int errorCode;
    public String status;
    public Boolean preloaded;
    @Deprecated
    public String legacyName;
    /**
     * Starts at -1 until set. Both setWeight(double) and setFloorPrice write it; getFloorPrice
     * returns it.
     */
    public double floorPrice = -1;
    /**
     * Written by setLocked, which fromPositionBean feeds with the bean's isUsePresetCache;
     * getLocked returns it.
     */
    public boolean locked;
    /**
     * Written by setReady and returned by getReady; isReady reads collapsedFlag instead.
     */
    public boolean ready;
    /**
     * Starts at -1; setIndex writes it and getIndex returns it.
     */
    public int index = -1;
    public String keyword;
    public String version;
    public String subtitle;
    public int duration;
    public boolean expired;
    public String network;
    public int interval;
    public List<String> trackingUrls;
    /**
     * Starts at -1; getLastShowTime returns it for toString.
     */
    public long lastShowTime = -1L;
    /**
     * Starts at -1.0; setEcpm writes it. getEcpm boxes it, so the null fallback in copy is never
     * chosen.
     */
    public double ecpm = -1.0;
    /**
     * Starts at -1.0 and is printed through getMinEcpm.
     */
    public double minEcpm = -1.0;
    public double maxEcpm = -1.0;
    /**
     * Starts at -1.0 and is printed through getBidPrice.
     */
    public double bidPrice = -1.0;
    public int showTimes = 0;
    /**
     * Starts at Integer.MAX_VALUE, unlike the counters around it, which start at 0 or -1.
     */
    public int maxShowTimes = Integer.MAX_VALUE;
    public int position = -1;
    public int order = -1;
    public Boolean selected = null;
    /**
     * DebugConfig.isEnabled() runs once per instance, at construction, so a later change to that
     * setting does not reach existing instances.
     */
    public boolean runtimeFlag = DebugConfig.isEnabled();

    /**
     * Copies the bean field by field into a new instance. Several setters write differently named
     * fields: stgId lands in apiKeyText, moduleId in code2, moduleName in adLabel, crowdId in code
     * and predictId in contactEmail. The only work besides the copying is the timing check around
     * it.
     */
    public static AdPositionConfig fromPositionBean(PositionConfigBean bean) {
        long start = System.currentTimeMillis();
        AdPositionConfig config = new AdPositionConfig();
        config.setCpAdPosId(bean.getCpAdPosId());
        config.setVAdPosId(bean.getVAdPosId());
        config.setVadPosName(bean.getVadPosName());
        config.setAdPosName(bean.getAdPosName());
        // The bean's return type picks the overload: the String version stores the value as is,
        // and the int version stores its decimal text, for example 3 becomes "3".
        config.setAdPositionType(bean.getAdPositionType());
        config.setAdPositionTypeName(bean.getAdPositionTypeName());
        // setFooter2 writes apiKeyText, so the strategy id is read back through getDetail, not
        // getStgId; getStgId returns the stgId field, which this method leaves null.
        config.setFooter2(bean.getStgId());
        // The strategy name goes to identifier, not stgName; copy, by contrast, copies stgName, so
        // the two paths fill different fields.
        config.setIdentifier(bean.getStgName());
        // The crowd id goes into code, which getCode and getCode2 return; the crowdId field stays
        // null here.
        config.setCode(bean.getCrowdId());
        // setPrefix2 writes code2, which no getter in this class returns; getCode2 reads code
        // instead.
        config.setPrefix2(bean.getModuleId());
        // setNote writes adLabel, so the module name comes back from getPath or getAdLabel;
        // getNote reads the separate note field.
        config.setNote(bean.getModuleName());
        // Goes into limit, which both getLimit and getMaxRank return, replacing its
        // Integer.MAX_VALUE start.
        config.setLimit(bean.getEcpmLimit());
        // If the bean returns an int this lands in offset, read by getPriority; if it returns a
        // long, setOffset(long) writes baseline, which getStartTime returns.
        config.setOffset(bean.getShowLimit());
        // setVisible2 writes draftFlag, which isEnabled returns; the visible field is not touched.
        config.setVisible2(bean.isConfigFromCache());
        config.setLocked(bean.isUsePresetCache());
        // setHost2 writes alias4; the host field stays unset.
        config.setHost2(bean.getUseLocalStgReason());
        // setEnabled takes a Boolean and unboxes it into archivedFlag, so a null from the bean
        // throws NullPointerException here.
        config.setEnabled(bean.isAlgStrategy());
        // A null map leaves displayName as an empty string; otherwise every entry is appended in
        // the map's iteration order.
        config.setSummaryFromMap(bean.getPredictEcpmMap());
        // setPrefix writes contactEmail, while getPrefix reads the prefix field, so the predict id
        // does not come back from getPrefix.
        config.setPrefix(bean.getPredictId());
        // The same bean value feeds two fields: setScale stores it in cacheSize and setRank3
        // stores it in offset2, which getOffset returns.
        config.setScale(bean.getAutoStrategyType());
        config.setRank3(bean.getAutoStrategyType());
        long end = System.currentTimeMillis();
        // Timing log; the threshold is so large that it is practically never reached
        if ((end - start) > 1732262845686L) {
            System.out.println((end - start) + "ms)");
        }
        // The instance is returned even if a setter stored nothing useful; no field is checked
        // before returning.
        return config;
    }
    /**
     * Resolved through StringDecoder.decode once, at class initialization, from the same argument
     * TYPE_TAG gives StringTable.lookup.
     */
    public static final String CONFIG_KEY = StringDecoder.decode("RQJA");
    /**
     * Written by setOwner2 and returned by getSubtitle; setSubtitle writes body instead.
     */
    public String categoryLabel;
    /**
     * Written by setFolder and returned by getHint2.
     */
    public String categoryTitle;
    /**
     * Written by setPrefix, which fromPositionBean feeds with the bean's predict id; no getter
     * shown here returns it.
     */
    public String contactEmail;
    /**
     * Written by setInterval. getAvailable returns 0 while it is zero or less and otherwise
     * subtracts it from createdTimestamp.
     */
    public long balanceAmount;
    /**
     * Written by setBody; getBody reads the separate body field.
     */
    public String bidderName;
    /**
     * Written by setFactor and returned by getVolume.
     */
    public double cpmRate;
    /**
     * Written by setSubtitle2 and returned by getFooter.
     */
    public String aliasName;
    /**
     * Nullable; hashCode folds a null here as 0L, so null and an explicit 0 hash the same.
     */
    public Long validUntil;
    /**
     * Written by setOffset(long) and returned by getStartTime. getTimeLeft subtracts fetchTime
     * from it, and getRemainingTime returns 0 while it is zero or less.
     */
    public long baseline;
    /**
     * Written by setBody2 and returned by getRemark.
     */
    public String adFormat;
    /**
     * Written by setTimestamp2 and returned by getLoadTimeMillis; getRemainingMillis returns 0
     * while it is zero or less.
     */
    public long loadTimeMillis;
    /**
     * Written by setKind and returned by getKind.
     */
    public String imagePath;
    /**
     * Written by setDisplayName and returned by getAlias, not by a getter named after it.
     */
    public String adSlotName;
    /**
     * Filled only by setSummaryFromMap and returned by getSummary3.
     */
    public String displayName;
    public String adTemplate;
    public int hitCount;
    /**
     * Written by setTimeout and returned by getLimitValue; getAvailable subtracts balanceAmount
     * from it.
     */
    public long createdTimestamp;
    /**
     * Written by setHint and returned by getHint.
     */
    public String callbackEndpoint;
    public boolean disabled;
    /**
     * Returned by getUri, the last value equals compares and hashCode folds.
     */
    public String authorName;
    /**
     * Written by setHeader.
     */
    public String currencyCode;
    /**
     * Written by setHint3 and returned by getNickname.
     */
    public String aliasText;
    /**
     * Written by setOrigin and read by getOrigin, getTitle2 and getAdTitle, so equals compares it
     * twice.
     */
    public String adTitle;
    /**
     * Written by setVisible2 and returned by isEnabled.
     */
    public boolean draftFlag;
    /**
     * Returned by getSummary4.
     */
    public String emailAddress;
    public List<String> keywordList;
    /**
     * Written by setUrl2.
     */
    public String classifierName;
    public int rowCount;
    public int depthLevel;
    /**
     * Written by setFooter2, which fromPositionBean feeds with the bean's strategy id; getDetail
     * returns it.
     */
    public String apiKeyText;
    /**
     * Primitive, written through setEnabled(Boolean) by unboxing, so a null argument throws
     * NullPointerException. getFlag boxes it again and never returns null.
     */
    public boolean archivedFlag;
    /**
     * Returned by getAdType; setAdType writes adTypeName instead.
     */
    public String adType;
    public JSONObject extraConfig;
    /**
     * Written by both setAdPositionType overloads and by setTitle2, and read by getSummary and
     * getAdPositionType; the int overload stores the decimal text.
     */
    public String adPositionType;
    public String detailedDescription;
    /**
     * Returned by getNote2.
     */
    public String adDesc;
    public int displayLength;
    /**
     * Written by setLocation and returned by getVersion; setVersion writes the separate version
     * field.
     */
    public String adLocation;
    public String adSlotAlias;
    public String trackingCode;
    public String channelName;
    public String regionCode;
    public int retryLimit;
    public String sdkName;
    public String placementName;
    public int sortOrder;
    public String bannerText;
    public Boolean autoRefresh;
    /**
     * Written by setLegacy and returned by getLegacyId, both also deprecated.
     */
    @Deprecated
    public String deprecatedLabel;
    public double clickRate;
    public Boolean testMode;
    public int refreshInterval;
    public String materialUrl;
    public String reportUrl;
    public int slotIndex;
    public int maxImpressions;

    /**
     * Checks identity, then type, then the other side's isCacheEntry, then super.equals, then
     * about a hundred accessor values one after another. The first mismatch returns false and
     * skips the rest. Primitives are compared with !=, doubles with Double.compare, and objects
     * with a null-safe equals, so two nulls match and null never matches non-null.
     */
    @Override
    public boolean equals(Object o) {
        // Every exit below recomputes the elapsed time from this reading before returning.
        long startTime = System.currentTimeMillis();
        // Identity short-circuits the comparison, so an instance equals itself even if a field
        // holds NaN or an object whose equals is not reflexive.
        if (o == this) { long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return true; }
        // Rejects null and every object that is not an AdPositionConfig, because instanceof is
        // false for null.
        if (!(o instanceof AdPositionConfig)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        AdPositionConfig other = (AdPositionConfig) o;
        // The other object is asked whether it accepts this one. As written here isCacheEntry is
        // an instanceof check, so it only fails if a subclass overrides it more narrowly.
        if (!other.isCacheEntry(this)){         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // Delegates the BaseResponse part of the state before any field of this class is read.
        if (!super.equals(o)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getMode reads balance, which setMode(int) writes.
        if (this.getMode() !=  other.getMode()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getRetryDelay reads idOffset, which starts at -1 and is written by setRetryDelay.
        if (this.getRetryDelay() !=  other.getRetryDelay()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getBatchSize reads batchSize, written by setSequence; setBatchSize writes batchSize2,
        // which this comparison never sees.
        if (this.getBatchSize() !=  other.getBatchSize()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getRetryCount reads priority, not retryCount, so setRetryCount has no effect on this
        // check.
        if (this.getRetryCount() !=  other.getRetryCount()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getIndex3 reads index3; setIndex3 writes hitCount, so values passed to setIndex3 are not
        // compared here.
        if (this.getIndex3() !=  other.getIndex3()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getCount3 reads count, the field setLevel writes.
        if (this.getCount3() !=  other.getCount3()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false;}
        // getRank reads priorityLevel, written by setCount2.
        if (this.getRank() !=  other.getRank()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getRate reads bidFloor. Double.compare treats NaN as equal to NaN and 0.0 as different
        // from -0.0, unlike ==.
        if (Double.compare(this.getRate(),  other.getRate()) != 0) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getRatio2 reads discountRate, the fallback used by getEffectiveRate.
        if (Double.compare(this.getRatio2(),  other.getRatio2()) != 0) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getCreationTime reads the int field creationTime.
        if (this.getCreationTime() !=  other.getCreationTime()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getStartTime reads baseline, not startTime, so two instances differing only in startTime
        // still pass this check.
        if (this.getStartTime() !=  other.getStartTime()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getLimitValue reads createdTimestamp, written by setTimeout.
        if (this.getLimitValue() !=  other.getLimitValue()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getTimestamp reads the int field timestamp, not createdAt, which setTimestamp writes.
        if (this.getTimestamp() !=  other.getTimestamp()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getExpiryMillis reads size, written by setSize.
        if (this.getExpiryMillis() !=  other.getExpiryMillis()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getModifiedTime reads the int field modifiedTime.
        if (this.getModifiedTime() !=  other.getModifiedTime()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false;}
        // getSampleRate reads progress, which starts at -1.0 and is written by setProgress.
        if (Double.compare(this.getSampleRate(),  other.getSampleRate()) != 0) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getScore2 reads delay, which setScore(double) writes.
        if (Double.compare(this.getScore2(),  other.getScore2()) != 0) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getPageSize reads attempts, written by setPageSize.
        if (this.getPageSize() !=  other.getPageSize()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getLineCount reads lineCount, written by setPriority.
        if (this.getLineCount() !=  other.getLineCount()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getCount reads count again, so this cannot fail once the getCount3 check has passed.
        if (this.getCount() !=  other.getCount()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getLastUsed reads createdAt, written by setTimestamp.
        if (this.getLastUsed() !=  other.getLastUsed()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getPivot reads fallbackRate, which starts at -1.0 and is written by setThreshold.
        if (Double.compare(this.getPivot(),  other.getPivot()) != 0) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getScore4 reads score4 through Double.compare, so NaN on both sides matches.
        if (Double.compare(this.getScore4(),  other.getScore4()) != 0) {        long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            } return false;}
        // getPriority reads offset, written by setOffset(int); setPriority writes lineCount.
        if (this.getPriority() !=  other.getPriority()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getMaxRank reads limit, which starts at Integer.MAX_VALUE.
        if (this.getMaxRank() !=  other.getMaxRank()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getReady reads ready, written by setReady.
        if (this.getReady() !=  other.getReady()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // isActive reads active2, not the active field that setStrict writes.
        if (this.isActive() !=  other.isActive()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getVisible reads visible, written by setVisible.
        if (this.getVisible() !=  other.getVisible()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getLevel reads level; setLevel writes count, so it does not affect this check.
        if (this.getLevel() !=  other.getLevel()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getSize2 reads capacity, written by setSize2 and setQuota.
        if (this.getSize2() !=  other.getSize2()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getCapacity reads capacity again, so this repeats the getSize2 comparison.
        if (this.getCapacity() !=  other.getCapacity()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // isEnabled reads draftFlag, written by setVisible2.
        if (this.isEnabled() !=  other.isEnabled()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // isVisible reads visible, the same field getVisible compared above.
        if (this.isVisible() !=  other.isVisible()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getCount2 reads count2, written by setCount(int).
        if (this.getCount2() !=  other.getCount2()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getActive reads active, the field setStrict controls.
        if (this.getActive() !=  other.getActive()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getEnabled reads enabled; none of the setters named setEnabled or setEnabled2 writes it.
        if (this.getEnabled() !=  other.getEnabled()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // isReady reads collapsedFlag, written by setLocked2.
        if (this.isReady() !=  other.isReady()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getVolume reads cpmRate, written by setFactor.
        if (Double.compare(this.getVolume(),  other.getVolume()) != 0) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getRatio reads priceAmount, written by setRatio.
        if (Double.compare(this.getRatio(),  other.getRatio()) != 0) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getSize reads lineCount, already compared through getLineCount.
        if (this.getSize() !=  other.getSize()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getIndex reads index, which starts at -1.
        if (this.getIndex() !=  other.getIndex()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getRetries reads retries.
        if (this.getRetries() !=  other.getRetries()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getOffset reads offset2, which starts at -1 and is written by setRank3.
        if (this.getOffset() !=  other.getOffset()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getLevel2 reads level2; setLevel2 writes heightPixels instead.
        if (this.getLevel2() !=  other.getLevel2()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false;
        }
        // getScore3 reads weight, written by setWeight2.
        if (Double.compare(this.getScore3(),  other.getScore3()) != 0) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getIndex2 reads columnIndex, the last primitive compared before the object values.
        if (this.getIndex2() !=  other.getIndex2()) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getTtl reads the nullable Long autoStrategyType; two nulls match and compare as equal.
        Object this$ttl = this.getTtl();
        Object other$ttl = other.getTtl();
        if (this$ttl == null ? other$ttl != null : !this$ttl.equals(other$ttl)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getScore reads predictEcpm, compared with Double.equals, which also treats NaN as equal
        // to NaN.
        Object this$score$score = this.getScore();
        Object other$score$score = other.getScore();
        if (this$score$score == null ? other$score$score != null : !this$score$score.equals(other$score$score)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getMarked boxes the primitive enabledFlag, so this value is never null.
        Object this$marked = this.getMarked();
        Object other$marked = other.getMarked();
        if (this$marked == null ? other$marked != null : !this$marked.equals(other$marked)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getFlag boxes archivedFlag, so the null branch here is never taken either.
        Object this$active$flag = this.getFlag();
        Object other$active$flag = other.getFlag();
        if (this$active$flag == null ? other$active$flag != null : !this$active$flag.equals(other$active$flag)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getActive2 reads the nullable active3, written by setSticky.
        Object this$active2$active = this.getActive2();
        Object other$active2$active = other.getActive2();
        if (this$active2$active == null ? other$active2$active != null : !this$active2$active.equals(other$active2$active)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getWeight reads amount, written by setCeiling.
        Object this$weight$score = this.getWeight();
        Object other$weight$score = other.getWeight();
        if (this$weight$score == null ? other$weight$score != null : !this$weight$score.equals(other$weight$score)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getApproved reads approved, which starts as null and is written by setPinned.
        Object this$approved = this.getApproved();
        Object other$approved = other.getApproved();
        if (this$approved == null ? other$approved != null : !this$approved.equals(other$approved)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getFooter reads aliasName, written by setSubtitle2.
        Object this$footer$body = this.getFooter();
        Object other$footer$body = other.getFooter();
        if (this$footer$body == null ? other$footer$body != null : !this$footer$body.equals(other$footer$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getDetail reads apiKeyText, where fromPositionBean stores the strategy id.
        Object this$detail$body = this.getDetail();
        Object other$detail$body = other.getDetail();
        if (this$detail$body == null ? other$detail$body != null : !this$detail$body.equals(other$detail$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getVersion reads adLocation, written by setLocation; the version field is not compared
        // here.
        Object this$version$body = this.getVersion();
        Object other$version$body = other.getVersion();
        if (this$version$body == null ? other$version$body != null : !this$version$body.equals(other$version$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getCode2 reads code, not code2.
        Object this$code2 = this.getCode2();
        Object other$code2 = other.getCode2();
        if (this$code2 == null ? other$code2 != null : !this$code2.equals(other$code2)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845686L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getCode reads code again, so this repeats the previous check.
        Object this$code = this.getCode();
        Object other$code = other.getCode();
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getPath reads adLabel, where fromPositionBean puts the module name.
        Object this$path$body = this.getPath();
        Object other$path$body = other.getPath();
        if (this$path$body == null ? other$path$body != null : !this$path$body.equals(other$path$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getProvider reads provider.
        Object this$provider$body = this.getProvider();
        Object other$provider$body = other.getProvider();
        if (this$provider$body == null ? other$provider$body != null : !this$provider$body.equals(other$provider$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getNote2 reads adDesc.
        Object this$note2$body = this.getNote2();
        Object other$note2$body = other.getNote2();
        if (this$note2$body == null ? other$note2$body != null : !this$note2$body.equals(other$note2$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getBody reads body, written by setSubtitle.
        Object this$body$body = this.getBody();
        Object other$body$body = other.getBody();
        if (this$body$body == null ? other$body$body != null : !this$body$body.equals(other$body$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getTitle3 reads owner.
        Object this$title3$body = this.getTitle3();
        Object other$title3$body = other.getTitle3();
        if (this$title3$body == null ? other$title3$body != null : !this$title3$body.equals(other$title3$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getCategory reads alias2, written by setAlias.
        Object this$category$body = this.getCategory();
        Object other$category$body = other.getCategory();
        if (this$category$body == null ? other$category$body != null : !this$category$body.equals(other$category$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getRemark reads adFormat, written by setBody2.
        Object this$remark$body = this.getRemark();
        Object other$remark$body = other.getRemark();
        if (this$remark$body == null ? other$remark$body != null : !this$remark$body.equals(other$remark$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getAlias3 reads alias, written by setStamp.
        Object this$alias3$body = this.getAlias3();
        Object other$alias3$body = other.getAlias3();
        if (this$alias3$body == null ? other$alias3$body != null : !this$alias3$body.equals(other$alias3$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getOwner reads appName, written by setOwner3.
        Object this$owner$body = this.getOwner();
        Object other$owner$body = other.getOwner();
        if (this$owner$body == null ? other$owner$body != null : !this$owner$body.equals(other$owner$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getKey reads cpAdPosId, the position id written by setCpAdPosId and setHeader2.
        Object this$key$body = this.getKey();
        Object other$key$body = other.getKey();
        if (this$key$body == null ? other$key$body != null : !this$key$body.equals(other$key$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getHint reads callbackEndpoint, written by setHint.
        Object this$hint$body = this.getHint();
        Object other$hint$body = other.getHint();
        if (this$hint$body == null ? other$hint$body != null : !this$hint$body.equals(other$hint$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getLabel reads label; setLabel writes adLabel, so it does not affect this check.
        Object this$label$body = this.getLabel();
        Object other$label$body = other.getLabel();
        if (this$label$body == null ? other$label$body != null : !this$label$body.equals(other$label$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getSummary5 reads adTypeName, written by setRemark and setAdType.
        Object this$summary5$body = this.getSummary5();
        Object other$summary5$body = other.getSummary5();
        if (this$summary5$body == null ? other$summary5$body != null : !this$summary5$body.equals(other$summary5$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getTagline reads caption, written by setCaption2.
        Object this$tagline$body = this.getTagline();
        Object other$tagline$body = other.getTagline();
        if (this$tagline$body == null ? other$tagline$body != null : !this$tagline$body.equals(other$tagline$body)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getKind reads imagePath, written by setKind.
        Object this$kind$type = this.getKind();
        Object other$kind$type = other.getKind();
        if (this$kind$type == null ? other$kind$type != null : !this$kind$type.equals(other$kind$type)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getAlias reads adSlotName, written by setDisplayName.
        Object this$alias$value = this.getAlias();
        Object other$alias$value = other.getAlias();
        if (this$alias$value == null ? other$alias$value != null : !this$alias$value.equals(other$alias$value)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getHost reads detailText, not host.
        Object this$host$key = this.getHost();
        Object other$host$key = other.getHost();
        if (this$host$key == null ? other$host$key != null : !this$host$key.equals(other$host$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getHint2 reads categoryTitle, written by setFolder.
        Object this$hint2$key = this.getHint2();
        Object other$hint2$key = other.getHint2();
        if (this$hint2$key == null ? other$hint2$key != null : !this$hint2$key.equals(other$hint2$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getSummary reads adPositionType.
        Object this$summary$key = this.getSummary();
        Object other$summary$key = other.getSummary();
        if (this$summary$key == null ? other$summary$key != null : !this$summary$key.equals(other$summary$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getSummary2 reads summary2.
        Object this$summary2$value = this.getSummary2();
        Object other$summary2$value = other.getSummary2();
        if (this$summary2$value == null ? other$summary2$value != null : !this$summary2$value.equals(other$summary2$value)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getCaption reads breadcrumb.
        Object this$caption$value = this.getCaption();
        Object other$caption$value = other.getCaption();
        if (this$caption$value == null ? other$caption$value != null : !this$caption$value.equals(other$caption$value)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getPrefix reads prefix; setPrefix writes contactEmail.
        Object this$prefix$value = this.getPrefix();
        Object other$prefix$value = other.getPrefix();
        if (this$prefix$value == null ? other$prefix$value != null : !this$prefix$value.equals(other$prefix$value)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getSubtitle reads categoryLabel, written by setOwner2.
        Object this$subtitle$value = this.getSubtitle();
        Object other$subtitle$value = other.getSubtitle();
        if (this$subtitle$value == null ? other$subtitle$value != null : !this$subtitle$value.equals(other$subtitle$value)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getDetails reads details.
        Object this$details$value = this.getDetails();
        Object other$details$value = other.getDetails();
        if (this$details$value == null ? other$details$value != null : !this$details$value.equals(other$details$value)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getLocation reads location; setLocation writes adLocation.
        Object this$location$value = this.getLocation();
        Object other$location$value = other.getLocation();
        if (this$location$value == null ? other$location$value != null : !this$location$value.equals(other$location$value)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getTag reads tag; setTag writes extraPayload.
        Object this$tag$type = this.getTag();
        Object other$tag$type = other.getTag();
        if (this$tag$type == null ? other$tag$type != null : !this$tag$type.equals(other$tag$type)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getName reads categoryCode, written by setName.
        Object this$name$value = this.getName();
        Object other$name$value = other.getName();
        if (this$name$value == null ? other$name$value != null : !this$name$value.equals(other$name$value)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getToken reads categoryName; setToken writes token.
        Object this$token$value = this.getToken();
        Object other$token$value = other.getToken();
        if (this$token$value == null ? other$token$value != null : !this$token$value.equals(other$token$value)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getDescription2 reads description3, written by setDescription2.
        Object this$description2$value = this.getDescription2();
        Object other$description2$value = other.getDescription2();
        if (this$description2$value == null ? other$description2$value != null : !this$description2$value.equals(other$description2$value)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getAddress reads address, written by setAddress.
        Object this$address$key = this.getAddress();
        Object other$address$key = other.getAddress();
        if (this$address$key == null ? other$address$key != null : !this$address$key.equals(other$address$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getHeadline reads headline, written by setPath.
        Object this$headline$value = this.getHeadline();
        Object other$headline$value = other.getHeadline();
        if (this$headline$value == null ? other$headline$value != null : !this$headline$value.equals(other$headline$value)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getName2 reads token, written by setToken.
        Object this$name2$key = this.getName2();
        Object other$name2$key = other.getName2();
        if (this$name2$key == null ? other$name2$key != null : !this$name2$key.equals(other$name2$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getVersion2 reads extraPayload, written by setTag.
        Object this$version2$key = this.getVersion2();
        Object other$version2$key = other.getVersion2();
        if (this$version2$key == null ? other$version2$key != null : !this$version2$key.equals(other$version2$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getKey3 reads accessToken, written by setKey.
        Object this$key3$key = this.getKey3();
        Object other$key3$key = other.getKey3();
        if (this$key3$key == null ? other$key3$key != null : !this$key3$key.equals(other$key3$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845687L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getLegacyId reads deprecatedLabel, written by setLegacy.
        Object this$legacyId$key = this.getLegacyId();
        Object other$legacyId$key = other.getLegacyId();
        if (this$legacyId$key == null ? other$legacyId$key != null : !this$legacyId$key.equals(other$legacyId$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getSource reads adTemplate, written by setSource2; setSource writes the source field.
        Object this$source$key = this.getSource();
        Object other$source$key = other.getSource();
        if (this$source$key == null ? other$source$key != null : !this$source$key.equals(other$source$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getMetadata reads metadata, so the result depends on how JSONObject defines equals.
        Object this$metadata$key = this.getMetadata();
        Object other$metadata$key = other.getMetadata();
        if (this$metadata$key == null ? other$metadata$key != null : !this$metadata$key.equals(other$metadata$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getDescription3 reads description3, already compared through getDescription2.
        Object this$description3$key = this.getDescription3();
        Object other$description3$key = other.getDescription3();
        if (this$description3$key == null ? other$description3$key != null : !this$description3$key.equals(other$description3$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getMode2 reads adCreativeId, written by setCaption.
        Object this$mode2$key = this.getMode2();
        Object other$mode2$key = other.getMode2();
        if (this$mode2$key == null ? other$mode2$key != null : !this$mode2$key.equals(other$mode2$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getNickname reads aliasText, written by setHint3.
        Object this$nickname$key = this.getNickname();
        Object other$nickname$key = other.getNickname();
        if (this$nickname$key == null ? other$nickname$key != null : !this$nickname$key.equals(other$nickname$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getOrigin reads adTitle, written by setOrigin.
        Object this$origin$key = this.getOrigin();
        Object other$origin$key = other.getOrigin();
        if (this$origin$key == null ? other$origin$key != null : !this$origin$key.equals(other$origin$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getTags reads tags; setTags writes items instead.
        Object this$tags$list = this.getTags();
        Object other$tags$list = other.getTags();
        if (this$tags$list == null ? other$tags$list != null : !this$tags$list.equals(other$tags$list)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getItems reads items, the field setTags writes.
        Object this$items$list = this.getItems();
        Object other$items$list = other.getItems();
        if (this$items$list == null ? other$items$list != null : !this$items$list.equals(other$items$list)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getSummary4 reads emailAddress.
        Object this$summary4$value = this.getSummary4();
        Object other$summary4$value = other.getSummary4();
        if (this$summary4$value == null ? other$summary4$value != null : !this$summary4$value.equals(other$summary4$value)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getNote reads note; setNote writes adLabel.
        Object this$note$key = this.getNote();
        Object other$note$key = other.getNote();
        if (this$note$key == null ? other$note$key != null : !this$note$key.equals(other$note$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getSummary3 reads displayName, filled by setSummaryFromMap; two maps with the same
        // entries in different iteration order produce different text here.
        Object this$summary3$value = this.getSummary3();
        Object other$summary3$value = other.getSummary3();
        if (this$summary3$value == null ? other$summary3$value != null : !this$summary3$value.equals(other$summary3$value)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getTitle reads title.
        Object this$title$value = this.getTitle();
        Object other$title$value = other.getTitle();
        if (this$title$value == null ? other$title$value != null : !this$title$value.equals(other$title$value)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getNote3 reads creativeUrl, written by setFooter.
        Object this$note3$key = this.getNote3();
        Object other$note3$key = other.getNote3();
        if (this$note3$key == null ? other$note3$key != null : !this$note3$key.equals(other$note3$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getAlias2 reads alias2, already compared through getCategory.
        Object this$alias2$value = this.getAlias2();
        Object other$alias2$value = other.getAlias2();
        if (this$alias2$value == null ? other$alias2$value != null : !this$alias2$value.equals(other$alias2$value)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getTitle2 reads adTitle, already compared through getOrigin.
        Object this$title2$name = this.getTitle2();
        Object other$title2$name = other.getTitle2();
        if (this$title2$name == null ? other$title2$name != null : !this$title2$name.equals(other$title2$name)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getSubject reads adSlotId, written by setMode(String).
        Object this$subject$key = this.getSubject();
        Object other$subject$key = other.getSubject();
        if (this$subject$key == null ? other$subject$key != null : !this$subject$key.equals(other$subject$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getDescription reads description2, written by describe.
        Object this$description$value = this.getDescription();
        Object other$description$value = other.getDescription();
        if (this$description$value == null ? other$description$value != null : !this$description$value.equals(other$description$value)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getKey2 reads key2.
        Object this$key2$key = this.getKey2();
        Object other$key2$key = other.getKey2();
        if (this$key2$key == null ? other$key2$key != null : !this$key2$key.equals(other$key2$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // getUri reads authorName, the last value compared.
        Object this$uri$key = this.getUri();
        Object other$uri$key = other.getUri();
        if (this$uri$key == null ? other$uri$key != null : !this$uri$key.equals(other$uri$key)) {         long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1732262845688L) {
                System.out.println(elapsedTime + "ms)");
            }return false; }
        // Reached only when every comparison above matched.
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1732262845689L) {
            System.out.println(elapsedTime + "ms)");
        }return true; }
    public String positionId;
    public String positionName;
    public String platform;
    public long expireAt;
    public double fillRate;
    public String unitId;
    public String adNetwork;
    public Long cacheDuration;
    public long loadTimeout;
    public String styleName;
    public String layoutName;
    public long showInterval;
    public String renderType;
    public String requestUrl;
    public int width;
    public String iconUrl;
    public int height;
    public int maxRetries;
    public String mediaId;
    public boolean preload;
    public int dailyLimit;
    public String deeplink;
    public boolean mute;
    public String mainText;
    public String promoText;
    public String region;
    public int priority;
    public String language;
    public String experimentId;
    public int frequencyCap;
    public int skipSeconds;
    public Double discount;
    public String templateName;
    public String scene;
    public boolean closable;
    public String closeText;
    public String splashImage;
    public String backupUnitId;
    public JSONObject extras;
    public String adStyle;
    public String clickAction;
    public String impressionUrl;
    public int countdown;
    public String creativeId;
    public String campaignId;
    public boolean rewarded;
    public String rewardName;
    public String rewardType;
    public String callbackUrl;
    public String userTag;
    public String abGroup;
    public String pageName;
    public int displayCount;
    public String orientation;
    public Boolean fullScreen;
    @Deprecated
    public String legacyType;
    public double scale;
    public boolean bidding;
    public int timeoutSeconds;
    public String currency;
    public String memo;
    public boolean debug;
    public int retryDelay;
    public List<String> keywords;
    public long lastLoadTime = -1L;
    public double lastPrice = -1.0;

    /**
     * Folds the superclass hash and a long list of accessor values with multiplier 59. Booleans
     * add 79 for true and 97 for false, nulls add 43, longs fold as (int)(v ^ v >>> 32), and
     * doubles fold their doubleToLongBits the same way. It reads a different set of accessors from
     * equals, so fields such as ctr, revenue and country enter the hash but are not compared
     * there.
     */
    @Override
    public int hashCode() {
        // Every step only multiplies and adds ints, so overflow wraps silently and is part of the
        // result.
        long startMillis = System.currentTimeMillis();
        // Starts from the superclass hash, for example a super hash of 1 and an adCount of 2 give
        // 1 * 59 + 2 = 61.
        int result = super.hashCode() * 59 + getAdCount();
        long totalDuration = getTotalDuration();
        // The high half is folded into the low half before the cast. For 5 this gives 5, and for
        // 2^32 + 1 it gives (2^32 + 1) ^ 1 = 2^32, which casts to 0.
        result = result * 59 + (int) (totalDuration ^ totalDuration >>> 32);
        result = result * 59 + getShowCount();
        result = result * 59 + getClickCount();
        result = result * 59 + getCloseCount();
        result = result * 59 + getErrorCount();
        // getRank reads priorityLevel.
        result = result * 59 + getRank();
        // Hashing the bits keeps this consistent with Double.compare, so 0.0 and -0.0 hash
        // differently and every NaN hashes alike.
        long ctrBits = Double.doubleToLongBits(getCtr());
        result = result * 59 + (int) (ctrBits ^ ctrBits >>> 32);
        long cvrBits = Double.doubleToLongBits(getCvr());
        result = result * 59 + (int) (cvrBits ^ cvrBits >>> 32);
        long firstShowTime = getFirstShowTime();
        result = result * 59 + (int) (firstShowTime ^ firstShowTime >>> 32);
        long lastClickTime = getLastClickTime();
        result = result * 59 + (int) (lastClickTime ^ lastClickTime >>> 32);
        long requestTime = getRequestTime();
        result = result * 59 + (int) (requestTime ^ requestTime >>> 32);
        long responseTime = getResponseTime();
        result = result * 59 + (int) (responseTime ^ responseTime >>> 32);
        long cachedAt = getCachedAt();
        result = result * 59 + (int) (cachedAt ^ cachedAt >>> 32);
        // A null validUntil folds as 0L, the same as an explicit zero.
        long validUntil = getValidUntil() != null ? getValidUntil() : 0L;
        result = result * 59 + (int) (validUntil ^ validUntil >>> 32);
        long revenueBits = Double.doubleToLongBits(getRevenue());
        result = result * 59 + (int) (revenueBits ^ revenueBits >>> 32);
        long costBits = Double.doubleToLongBits(getCost());
        result = result * 59 + (int) (costBits ^ costBits >>> 32);
        // getPageSize reads attempts, which getAttempts adds again further down.
        result = result * 59 + getPageSize();
        result = result * 59 + getLineCount();
        // getColumnCount reads columnCount, written by setIndex4.
        result = result * 59 + getColumnCount();
        long loadDuration = getLoadDuration();
        result = result * 59 + (int) (loadDuration ^ loadDuration >>> 32);
        // getPivot reads fallbackRate, the field setThreshold writes.
        long pivotBits = Double.doubleToLongBits(getPivot());
        result = result * 59 + (int) (pivotBits ^ pivotBits >>> 32);
        // getRatio reads priceAmount.
        long ratioBits = Double.doubleToLongBits(getRatio());
        result = result * 59 + (int) (ratioBits ^ ratioBits >>> 32);
        // getRetryCount reads priority.
        result = result * 59 + getRetryCount();
        // getMaxRank reads limit, which getLimit adds again further down.
        result = result * 59 + getMaxRank();
        // isReady reads collapsedFlag; true adds 79 and false adds 97, so an instance that differs
        // only in this flag hashes 18 apart at this step.
        result = result * 59 + (isReady() ? 79 : 97);
        result = result * 59 + (isLoaded() ? 79 : 97);
        // isVisible reads visible.
        result = result * 59 + (isVisible() ? 79 : 97);
        result = result * 59 + getLevel();
        result = result * 59 + getCapacity();
        result = result * 59 + getBatchSize();
        // isEnabled reads draftFlag.
        result = result * 59 + (isEnabled() ? 79 : 97);
        result = result * 59 + (isExpired() ? 79 : 97);
        result = result * 59 + getStep();
        // isActive reads active2, not active.
        result = result * 59 + (isActive() ? 79 : 97);
        result = result * 59 + (isShown() ? 79 : 97);
        result = result * 59 + (isClicked() ? 79 : 97);
        // getVolume reads cpmRate.
        long volumeBits = Double.doubleToLongBits(getVolume());
        result = result * 59 + (int) (volumeBits ^ volumeBits >>> 32);
        long progressBits = Double.doubleToLongBits(getProgress());
        result = result * 59 + (int) (progressBits ^ progressBits >>> 32);
        // getSize reads lineCount, already folded through getLineCount.
        result = result * 59 + getSize();
        result = result * 59 + getIndex();
        result = result * 59 + getAttempts();
        // getOffset reads offset2, which starts at -1 and so adds -1 by default.
        result = result * 59 + getOffset();
        // getLimit reads limit again; at its Integer.MAX_VALUE start this step adds 2147483647 and
        // usually wraps.
        result = result * 59 + getLimit();
        long thresholdBits = Double.doubleToLongBits(getThreshold());
        result = result * 59 + (int) (thresholdBits ^ thresholdBits >>> 32);
        // getMode reads balance.
        result = result * 59 + getMode();
        // A null autoStrategyType adds 43, and a value adds Long.hashCode, which is the same
        // (int)(v ^ v >>> 32) fold.
        Long ttl = getTtl();
        result = result * 59 + (ttl == null ? 43 : ttl.hashCode());
        Double score = getScore();
        result = result * 59 + (score == null ? 43 : score.hashCode());
        // getMarked boxes a primitive, so the 43 branch never applies here; the same holds for
        // getHidden below.
        Boolean marked = getMarked();
        result = result * 59 + (marked == null ? 43 : marked.hashCode());
        Boolean archived = getArchived();
        result = result * 59 + (archived == null ? 43 : archived.hashCode());
        Boolean approved = getApproved();
        result = result * 59 + (approved == null ? 43 : approved.hashCode());
        Double weight = getWeight();
        result = result * 59 + (weight == null ? 43 : weight.hashCode());
        Boolean hidden = getHidden();
        result = result * 59 + (hidden == null ? 43 : hidden.hashCode());
        // getOrigin reads adTitle.
        String origin = getOrigin();
        result = result * 59 + (origin == null ? 43 : origin.hashCode());
        // getSummary reads adPositionType.
        String summary = getSummary();
        result = result * 59 + (summary == null ? 43 : summary.hashCode());
        String appVersion = getAppVersion();
        result = result * 59 + (appVersion == null ? 43 : appVersion.hashCode());
        // getTagline reads caption.
        String tagline = getTagline();
        result = result * 59 + (tagline == null ? 43 : tagline.hashCode());
        // getCaption reads breadcrumb.
        String caption = getCaption();
        result = result * 59 + (caption == null ? 43 : caption.hashCode());
        String hint = getHint();
        result = result * 59 + (hint == null ? 43 : hint.hashCode());
        String title = getTitle();
        result = result * 59 + (title == null ? 43 : title.hashCode());
        String tag = getTag();
        result = result * 59 + (tag == null ? 43 : tag.hashCode());
        // getKey reads cpAdPosId.
        String key = getKey();
        result = result * 59 + (key == null ? 43 : key.hashCode());
        String prefix = getPrefix();
        result = result * 59 + (prefix == null ? 43 : prefix.hashCode());
        String note = getNote();
        result = result * 59 + (note == null ? 43 : note.hashCode());
        String code = getCode();
        result = result * 59 + (code == null ? 43 : code.hashCode());
        // getAlias reads adSlotName.
        String alias = getAlias();
        result = result * 59 + (alias == null ? 43 : alias.hashCode());
        // getName reads categoryCode.
        String name = getName();
        result = result * 59 + (name == null ? 43 : name.hashCode());
        String category = getCategory();
        result = result * 59 + (category == null ? 43 : category.hashCode());
        String label = getLabel();
        result = result * 59 + (label == null ? 43 : label.hashCode());
        String notice = getNotice();
        result = result * 59 + (notice == null ? 43 : notice.hashCode());
        String headline = getHeadline();
        result = result * 59 + (headline == null ? 43 : headline.hashCode());
        String errorMessage = getErrorMessage();
        result = result * 59 + (errorMessage == null ? 43 : errorMessage.hashCode());
        // getKind reads imagePath.
        String kind = getKind();
        result = result * 59 + (kind == null ? 43 : kind.hashCode());
        // getHost reads detailText.
        String host = getHost();
        result = result * 59 + (host == null ? 43 : host.hashCode());
        String address = getAddress();
        result = result * 59 + (address == null ? 43 : address.hashCode());
        String nickname = getNickname();
        result = result * 59 + (nickname == null ? 43 : nickname.hashCode());
        // getToken reads categoryName.
        String token = getToken();
        result = result * 59 + (token == null ? 43 : token.hashCode());
        String owner = getOwner();
        result = result * 59 + (owner == null ? 43 : owner.hashCode());
        String badge = getBadge();
        result = result * 59 + (badge == null ? 43 : badge.hashCode());
        // getDetail reads apiKeyText.
        String detail = getDetail();
        result = result * 59 + (detail == null ? 43 : detail.hashCode());
        // getSubtitle reads categoryLabel.
        String subtitle = getSubtitle();
        result = result * 59 + (subtitle == null ? 43 : subtitle.hashCode());
        String body = getBody();
        result = result * 59 + (body == null ? 43 : body.hashCode());
        // getPath reads adLabel.
        String path = getPath();
        result = result * 59 + (path == null ? 43 : path.hashCode());
        // getSource reads adTemplate.
        String source = getSource();
        result = result * 59 + (source == null ? 43 : source.hashCode());
        // getFooter reads aliasName.
        String footer = getFooter();
        result = result * 59 + (footer == null ? 43 : footer.hashCode());
        // getRemark reads adFormat.
        String remark = getRemark();
        result = result * 59 + (remark == null ? 43 : remark.hashCode());
        String subject = getSubject();
        result = result * 59 + (subject == null ? 43 : subject.hashCode());
        String location = getLocation();
        result = result * 59 + (location == null ? 43 : location.hashCode());
        String provider = getProvider();
        result = result * 59 + (provider == null ? 43 : provider.hashCode());
        String country = getCountry();
        result = result * 59 + (country == null ? 43 : country.hashCode());
        String city = getCity();
        result = result * 59 + (city == null ? 43 : city.hashCode());
        String device = getDevice();
        result = result * 59 + (device == null ? 43 : device.hashCode());
        String osName = getOsName();
        result = result * 59 + (osName == null ? 43 : osName.hashCode());
        String vendor = getVendor();
        result = result * 59 + (vendor == null ? 43 : vendor.hashCode());
        // The metadata hash comes from the JSONObject's own hashCode.
        JSONObject metadata = getMetadata();
        result = result * 59 + (metadata == null ? 43 : metadata.hashCode());
        String command = getCommand();
        result = result * 59 + (command == null ? 43 : command.hashCode());
        String target = getTarget();
        result = result * 59 + (target == null ? 43 : target.hashCode());
        String theme = getTheme();
        result = result * 59 + (theme == null ? 43 : theme.hashCode());
        String color = getColor();
        result = result * 59 + (color == null ? 43 : color.hashCode());
        // getTags reads tags; List.hashCode depends on element order, so the same tags in another
        // order hash differently.
        List<String> tags = getTags();
        result = result * 59 + (tags == null ? 43 : tags.hashCode());
        List<String> items = getItems();
        result = result * 59 + (items == null ? 43 : items.hashCode());
        String format = getFormat();
        result = result * 59 + (format == null ? 43 : format.hashCode());
        String link = getLink();
        result = result * 59 + (link == null ? 43 : link.hashCode());
        String signature = getSignature();
        result = result * 59 + (signature == null ? 43 : signature.hashCode());
        String message = getMessage();
        result = result * 59 + (message == null ? 43 : message.hashCode());
        String comment = getComment();
        result = result * 59 + (comment == null ? 43 : comment.hashCode());
        String content = getContent();
        result = result * 59 + (content == null ? 43 : content.hashCode());
        String suffix = getSuffix();
        result = result * 59 + (suffix == null ? 43 : suffix.hashCode());
        String reason = getReason();
        result = result * 59 + (reason == null ? 43 : reason.hashCode());
        // getDescription reads description2.
        String description = getDescription();
        result = result * 59 + (description == null ? 43 : description.hashCode());
        String batchId = getBatchId();
        result = result * 59 + (batchId == null ? 43 : batchId.hashCode());
        // getUri reads authorName, the last value folded in.
        String uri = getUri();
        result = result * 59 + (uri == null ? 43 : uri.hashCode());
        // prints only when the elapsed time exceeds the fixed threshold
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1732262845690L) {
            System.out.println(elapsed + "ms)");
        }
        // The result is whatever the wrapped int arithmetic left, and may be negative.
        return result;
    }
	public long cacheTime;
	public String adinfo;
	public long showType;
	public String adInfoMap;
	public String infoSet;
	public String plId;
	public long posId;
	public int showNumAll;
	public String positionImgTemplet;
	public String adCreateTime;
	public String slotId;
	public long point;
	public double price;
	public String username;
	public long addStartTime;
	public String infoTemplet;
	public String infoTitle;
	public String positionCode;
	public String positionSize;
	public int level;
	public String positionLocation;
	public int category;
	public int roomLevel;
	public long timeout;
	public Boolean autoPlay;
	public String posType;
	public String posCategory;
	public String parentLayoutId;
	public String imageAdId;
	public int displayOrder;
	public String imgUrl;
	public String proAppId;
	public String showStatus;
	public String adShowLimit;
	public List<String> listInfo;
	public String useCount;
	public String isSdk;
	public String shareActivity;
	public String createtime;
	public String bigavatarsize;
	public boolean enabled;
	public String calStatus;
	public String listStatus;
	public String cachedId;
	public String partyRoomId;
	public int showLimit;
	public String curSession;
	public String remark;
	public String name;
	@Deprecated
	public String legacyId;
	public double ratio;
	public Boolean muted;
	public int maxCount;
	public String code;
	public int adIndex;
	public List<String> tags;
	public double progress = -1.0;

	/**
	 * Concatenates roughly a hundred accessor values in a fixed order, each preceded by the result
	 * of StringCodec.decode. Null objects print as "null" through StringBuilder.append, and boxed
	 * values such as getEcpm and getBidding print like their primitives.
	 */
	@Override
	public String toString() {
		// Reading taken before the builder starts, so the measured time covers every decode and
		// append.
		long currentTimeMillis = System.currentTimeMillis();
		// Some getters here read differently named fields, for example getWeight prints amount and
		// getSubtitle prints categoryLabel.
		String s = new StringBuilder()
				.append(StringCodec.decode(""))
				.append(getAdIndex())
				.append(StringCodec.decode(""))
				.append(getRatio())
				.append(StringCodec.decode(""))
				.append(getEcpm())
				.append(StringCodec.decode(""))
				.append(getShowCount())
				.append(StringCodec.decode(""))
				.append(getPosType())
				.append(StringCodec.decode(""))
				.append(getCode())
				.append(StringCodec.decode(""))
				.append(getPositionCode())
				.append(StringCodec.decode(""))
				.append(getShowInterval())
				.append(StringCodec.decode(""))
				.append(getShowStatus())
				.append(StringCodec.decode(""))
				.append(isActive())
				.append(StringCodec.decode(""))
				.append(getCountdown())
				.append(StringCodec.decode(""))
				.append(getDisplayPeriod())
				.append(StringCodec.decode(""))
				.append(getUserLevel())
				.append(StringCodec.decode(""))
				.append(getWidth())
				.append(StringCodec.decode(""))
				.append(isEnabled())
				.append(StringCodec.decode(""))
				.append(getCalStatus())
				.append(StringCodec.decode(""))
				.append(getTags())
				.append(StringCodec.decode(""))
				.append(getLabel())
				.append(StringCodec.decode(""))
				.append(getHeight())
				.append(StringCodec.decode(""))
				.append(getAdType())
				.append(StringCodec.decode(""))
				.append(getLevel())
				.append(StringCodec.decode(""))
				.append(getPrice()).append(StringCodec.decode(""))
				.append(getShowLimit())
				.append(StringCodec.decode(""))
				.append(getBidding())
				.append(StringCodec.decode(""))
				.append(getPartyRoomList())
				.append(StringCodec.decode(""))
				.append(getDisplayOrder())
				.append(StringCodec.decode(""))
				.append(getPositionId())
				.append(StringCodec.decode(""))
				.append(getSlotId())
				.append(StringCodec.decode(""))
				.append(getWeight())
				.append(StringCodec.decode(""))
				.append(getPosCategory())
				.append(StringCodec.decode(""))
				.append(getPriority())
				.append(StringCodec.decode(""))
				.append(getMaxCount())
				.append(StringCodec.decode(""))
				.append(getPartyRoomId())
				.append(StringCodec.decode(""))
				.append(getNumbers())
				.append(StringCodec.decode(""))
				.append(getAdCreateTime())
				.append(StringCodec.decode(""))
				.append(getFloorPrice())
				.append(StringCodec.decode(""))
				.append(getVersion())
				.append(StringCodec.decode(""))
				.append(getCreatetime())
				.append(StringCodec.decode(""))
				.append(getShowType())
				.append(StringCodec.decode(""))
				.append(getPositionImgTemplet())
				.append(StringCodec.decode(""))
				.append(getPosition())
				.append(StringCodec.decode(""))
				.append(getUseCount())
				.append(StringCodec.decode(""))
				.append(getIsOpen())
				.append(StringCodec.decode(""))
				.append(getPositionLocation())
				.append(StringCodec.decode(""))
				.append(getAdinfo())
				.append(StringCodec.decode(""))
				.append(getUsername())
				.append(StringCodec.decode(""))
				.append(getCurSession())
				.append(StringCodec.decode(""))
				.append(getShowNumAll())
				.append(StringCodec.decode(""))
				.append(getBigavatarsize())
				.append(StringCodec.decode(""))
				.append(getPositionSize())
				.append(StringCodec.decode(""))
				.append(getDescription())
				.append(StringCodec.decode(""))
				.append(getParentLayoutId())
				.append(StringCodec.decode(""))
				.append(getImageAdId())
				.append(StringCodec.decode(""))
				.append(getToken())
				.append(StringCodec.decode(""))
				.append(getTag())
				.append(StringCodec.decode(""))
				.append(getAdShowLimit())
				.append(StringCodec.decode(""))
				.append(getRemark())
				.append(StringCodec.decode(""))
				.append(getAdSource())
				.append(StringCodec.decode(""))
				.append(getSummary())
				.append(StringCodec.decode(""))
				.append(getCachedId())
				.append(StringCodec.decode(""))
				.append(getEndTime())
				.append(StringCodec.decode(""))
				.append(getAdInfoMap())
				.append(StringCodec.decode(""))
				.append(getMinEcpm())
				.append(StringCodec.decode(""))
				.append(isPreload())
				.append(StringCodec.decode(""))
				.append(getInfoSet())
				.append(StringCodec.decode(""))
				.append(getMuted())
				.append(StringCodec.decode(""))
				.append(getDisplayCount())
				.append(StringCodec.decode(""))
				.append(getAdList())
				.append(StringCodec.decode(""))
				.append(getRetryCount())
				.append(StringCodec.decode(""))
				.append(isReady())
				.append(StringCodec.decode(""))
				.append(getSkipTime())
				.append(StringCodec.decode(""))
				.append(getInfoTemplet())
				.append(StringCodec.decode(""))
				.append(getImgUrl())
				.append(StringCodec.decode(""))
				.append(getTitle())
				.append(StringCodec.decode(""))
				.append(getLoadTime())
				.append(StringCodec.decode(""))
				.append(getAdCount())
				.append(StringCodec.decode(""))
				.append(getName())
				.append(StringCodec.decode(""))
				.append(getRoomLevel())
				.append(StringCodec.decode(""))
				.append(getStatus())
				.append(StringCodec.decode(""))
				.append(getExtra())
				.append(StringCodec.decode(""))
				.append(getRefreshTime())
				.append(StringCodec.decode(""))
				.append(getReward())
				.append(StringCodec.decode(""))
				.append(getChannel())
				.append(StringCodec.decode(""))
				.append(getShareActivity())
				.append(StringCodec.decode(""))
				.append(getAutoPlay())
				.append(StringCodec.decode(""))
				.append(isClosable())
				.append(StringCodec.decode(""))
				.append(getLegacyId())
				.append(StringCodec.decode(""))
				.append(getSubtitle())
				.append(StringCodec.decode(""))
				.append(getClickUrl())
				.append(StringCodec.decode(""))
				.append(getSource())
				.append(StringCodec.decode(""))
				.append(getFrequency())
				.append(StringCodec.decode(""))
				.append(isVisible())
				.append(StringCodec.decode(""))
				.append(getInfoTitle())
				.append(StringCodec.decode(""))
				.append(getBidPrice())
				.append(StringCodec.decode(""))
				.append(getDuration())
				.append(StringCodec.decode(""))
				.append(getIconUrl())
				.append(StringCodec.decode(""))
				.append(getLastShowTime())
				.append(StringCodec.decode(""))
				.append(getStartTime())
				.append(StringCodec.decode(""))
				.append(getProgress())
				.append(StringCodec.decode(""))
				.append(getAddStartTime())
				.append(StringCodec.decode(""))
				.append(getExpireTime())
				.append(StringCodec.decode(""))
				.append(getPosId())
				.append(StringCodec.decode(""))
				.append(getCategory())
				.append(StringCodec.decode(""))
				.append(getPlId())
				.append(StringCodec.decode(""))
				.append(getGroupId())
				.append(StringCodec.decode(""))
				.append(getCacheTime())
				.append(StringCodec.decode(""))
				.append(getTimeout())
				.append(StringCodec.decode(""))
				.append(getPoint())
				.append(StringCodec.decode(""))
				.append(getListStatus())
				.append(StringCodec.decode(""))
				.append(getIsSdk())
				.append(StringCodec.decode(""))
				.append(getListInfo())
				.append(StringCodec.decode(""))
				.append(getProAppId()).append(StringCodec.decode(""))
				.toString();
		// Measured after toString has materialized the whole text.
		long l = System.currentTimeMillis() - currentTimeMillis;
		// effectively never true: the threshold is far beyond any real elapsed time
		if (l > 1732262845691L) {
			System.out.println(l + "");
		}
		// The string is returned whether or not the timing line printed.
		return s;
	}
    /**
     * Stores into bidderName; getBody reads body, so a value set here is not returned by getBody.
     */
    public void setBody(String bidderName) {
        long startTime = System.currentTimeMillis();

        this.bidderName = bidderName;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
    }

    /**
     * Returns amount, the nullable value setCeiling writes, not the weight field that setWeight2
     * writes.
     */
    public Double getWeight() {
        long startTime = System.currentTimeMillis();

        Double result = this.amount;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
        return result;
    }

    /**
     * Stores into priceAmount, which getRatio returns.
     */
    public void setRatio(double priceAmount) {
        long startTime = System.currentTimeMillis();

        this.priceAmount = priceAmount;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
    }

    /**
     * Time since startTime on the uptime clock.
     */
    public long getElapsed() {
        long startTime = System.currentTimeMillis();

        // Zero or less means startTime was never set, so there is nothing to measure from.
        if (this.startTime <= 0) {
            long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
            return 0L;
        }
        long endTime0 = SystemClock.uptimeMillis();
        // Clamped at zero: startTime 1000 and uptime 1500 give 500, while a startTime later than
        // the current uptime, for example one taken from the wall clock, gives 0.
        long result = Math.max(0L, endTime0 - this.startTime);
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
        return result;
    }

    /**
     * The Boolean is unboxed into the primitive archivedFlag, so a null argument throws
     * NullPointerException; getFlag reads it back.
     */
    public void setEnabled(Boolean archivedFlag) {
        long startTime = System.currentTimeMillis();

        this.archivedFlag = archivedFlag;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
    }

    /**
     * Returns authorName, the last value equals and hashCode use.
     */
    public String getUri() {
        long startTime = System.currentTimeMillis();

        String result = this.authorName;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
        return result;
    }

    /**
     * Returns categoryLabel, written by setOwner2, not the body field that setSubtitle writes.
     */
    public String getSubtitle() {
        long startTime = System.currentTimeMillis();

        String result = this.categoryLabel;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
        return result;
    }

    /**
     * Stores into imagePath, which getKind returns.
     */
    public void setKind(String imagePath) {
        long startTime = System.currentTimeMillis();

        this.imagePath = imagePath;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
    }

    /**
     * Used by equals on the other operand, so whether two instances may be equal can be narrowed
     * in a subclass.
     */
    public boolean isCacheEntry(Object other) {
        long startTime = System.currentTimeMillis();

        boolean result = other instanceof AdPositionConfig;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845689L) System.out.println(endTime+"");
        return result;
    }

    /**
     * Returns the nullable autoStrategyType that getRemainingTtl also reads.
     */
    public Long getTtl() {
        long startTime = System.currentTimeMillis();

        Long result = this.autoStrategyType;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
        return result;
    }

    /**
     * Replaces the -1 that index starts with.
     */
    public void setIndex(int index) {
        long startTime = System.currentTimeMillis();

        this.index = index;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
    }

    /**
     * Returns the same List instance that setTags stored, not a copy.
     */
    public List<String> getItems() {
        long startTime = System.currentTimeMillis();

        List<String> result = this.items;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
        return result;
    }

    /**
     * Returns fallbackRate, which starts at -1.0 and is written by setThreshold.
     */
    public double getPivot() {
        long startTime = System.currentTimeMillis();

        double result = this.fallbackRate;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
        return result;
    }

    /**
     * Builds description2 from the two ints with a decoded piece between them; getDescription
     * returns the result.
     */
    public void describe(int start, int end) {
        long startTime = System.currentTimeMillis();

        this.description2 = start + StringDecoder.decode("") + end;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
    }

    /**
     * Returns limit, the same field as getLimit, which starts at Integer.MAX_VALUE.
     */
    public int getMaxRank() {
        long startTime = System.currentTimeMillis();

        int result = this.limit;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
        return result;
    }

    /**
     * Returns description2, written only by describe.
     */
    public String getDescription() {
        long startTime = System.currentTimeMillis();

        String result = this.description2;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
        return result;
    }

    /**
     * Returns lineCount, the field setPriority writes.
     */
    public int getSize() {
        long startTime = System.currentTimeMillis();

        int result = this.lineCount;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
        return result;
    }

    /**
     * The difference startTime minus autoStrategyType, clamped at zero.
     */
    public long getRemainingTtl() {
        long startTime = System.currentTimeMillis();

        // Any unset input returns 0: a null or non-positive autoStrategyType, or a startTime of
        // zero or less.
        if (this.autoStrategyType == null || this.autoStrategyType <= 0 || this.startTime <= 0) {
            long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
            return 0L;
        }
        // startTime 5000 and autoStrategyType 2000 give 3000, while autoStrategyType 6000 would
        // give -1000 and is clamped to 0.
        long result = Math.max(0L, this.startTime - this.autoStrategyType.longValue());
        String msg = StringDecoder.decode("")
                + this.autoStrategyType
                + StringDecoder.decode("")
                + this.startTime
                + StringDecoder.decode("")
                + result + StringDecoder.decode("");
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
        // The clamped difference is returned; nothing is stored.
        return result;
    }

    /**
     * Stores into approved, which getApproved returns; passing null restores the initial state.
     */
    public void setPinned(Boolean approved) {
        long startTime = System.currentTimeMillis();

        this.approved = approved;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
    }

    /**
     * Returns imagePath, written by setKind.
     */
    public String getKind() {
        long startTime = System.currentTimeMillis();

        String result = this.imagePath;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
        return result;
    }

    /**
     * Returns predictEcpm, which only setScore(Double) writes.
     */
    public Double getScore() {
        long startTime = System.currentTimeMillis();

        Double result = this.predictEcpm;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
        return result;
    }

    /**
     * Stores into alias, which getAlias3 returns.
     */
    public void setStamp(String alias) {
        long startTime = System.currentTimeMillis();

        this.alias = alias;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
    }

    /**
     * Stores into count, read by getCount and getCount3; the level field is not touched.
     */
    public void setLevel(int count) {
        long startTime = System.currentTimeMillis();

        this.count = count;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
    }

    /**
     * Stores into code, which getCode and getCode2 both return; fromPositionBean puts the crowd id
     * here.
     */
    public void setCode(String code) {
        long startTime = System.currentTimeMillis();

        this.code = code;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
    }

    /**
     * Stores into batchSize, which getBatchSize returns; setBatchSize writes batchSize2.
     */
    public void setSequence(int batchSize) {
        long startTime = System.currentTimeMillis();

        this.batchSize = batchSize;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
    }

    /**
     * The difference createdTimestamp minus balanceAmount, clamped at zero.
     */
    public long getAvailable() {
        long startTime = System.currentTimeMillis();

        // A balanceAmount of zero or less means unset, so 0 is returned without reading
        // createdTimestamp.
        if (balanceAmount <= 0) {
            long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
            return 0L;
        }
        // createdTimestamp 8000 and balanceAmount 3000 give 5000; a createdTimestamp below
        // balanceAmount is clamped to 0.
        long result = Math.max(0L, createdTimestamp - balanceAmount);
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
        return result;
    }

    /**
     * Stores into errorMessage; getExtra reads the separate extra field.
     */
    public void setExtra(String errorMessage) {
        long startTime = System.currentTimeMillis();

        this.errorMessage = errorMessage;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
    }

    /**
     * Stores into creativeUrl, which getNote3 returns.
     */
    public void setFooter(String creativeUrl) {
        long startTime = System.currentTimeMillis();

        this.creativeUrl = creativeUrl;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
    }

    /**
     * Returns adTitle, the same field as getTitle2 and getAdTitle.
     */
    public String getOrigin() {
        long startTime = System.currentTimeMillis();

        String result = this.adTitle;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
        return result;
    }

    /**
     * Returns adPositionType, the same field as getAdPositionType.
     */
    public String getSummary() {
        long startTime = System.currentTimeMillis();

        String result = this.adPositionType;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
        return result;
    }

    /**
     * Returns adLocation, written by setLocation; setVersion writes version, so copy ends up
     * putting this entry's adLocation into the new instance's version.
     */
    public String getVersion() {
        long startTime = System.currentTimeMillis();

        String result = this.adLocation;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
        return result;
    }

    /**
     * Stores into callbackEndpoint, which getHint returns.
     */
    public void setHint(String callbackEndpoint) {
        long startTime = System.currentTimeMillis();

        this.callbackEndpoint = callbackEndpoint;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
    }

    /**
     * Returns createdTimestamp, written by setTimeout.
     */
    public long getLimitValue() {
        long startTime = System.currentTimeMillis();

        long result = this.createdTimestamp;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
        return result;
    }

    /**
     * Stores into count2, which getCount2 returns; setCount2 writes priorityLevel instead.
     */
    public void setCount(int count2) {
        long startTime = System.currentTimeMillis();

        this.count2 = count2;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
    }

    /**
     * Stores into alias2, which getCategory and getAlias2 return.
     */
    public void setAlias(String alias2) {
        long startTime = System.currentTimeMillis();

        this.alias2 = alias2;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
    }

    /**
     * Returns caption, written by setCaption2.
     */
    public String getTagline() {
        long startTime = System.currentTimeMillis();

        String result = this.caption;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
        return result;
    }

    /**
     * Returns breadcrumb; setCaption writes adCreativeId, so it does not change this result.
     */
    public String getCaption() {
        long startTime = System.currentTimeMillis();

        String result = this.breadcrumb;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
        return result;
    }

    /**
     * Returns priceAmount, written by setRatio.
     */
    public double getRatio() {
        long startTime = System.currentTimeMillis();

        double result = this.priceAmount;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
        return result;
    }

    /**
     * Returns offset2, which starts at -1 and is written by setRank3, not by either setOffset
     * overload.
     */
    public int getOffset() {
        long startTime = System.currentTimeMillis();

        int result = this.offset2;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
        return result;
    }

    /**
     * Stores into currencyCode.
     */
    public void setHeader(String currencyCode) {
        long startTime = System.currentTimeMillis();

        this.currencyCode = currencyCode;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
    }

    /**
     * Stores into adTitle, which getOrigin, getTitle2 and getAdTitle return.
     */
    public void setOrigin(String adTitle) {
        long startTime = System.currentTimeMillis();

        this.adTitle = adTitle;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
    }

    /**
     * The boxed overload: it stores into predictEcpm, and null is allowed. A primitive double
     * argument selects setScore(double), which writes delay.
     */
    public void setScore(Double predictEcpm) {
        long startTime = System.currentTimeMillis();

        this.predictEcpm = predictEcpm;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845690L) System.out.println(endTime+"");
    }

    /**
     * Returns callbackEndpoint, written by setHint.
     */
    public String getHint() {
        long startTime = System.currentTimeMillis();

        String result = this.callbackEndpoint;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
        return result;
    }

    /**
     * Returns priorityLevel, written by setCount2.
     */
    public int getRank() {
        long startTime = System.currentTimeMillis();

        int result = this.priorityLevel;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
        return result;
    }

    /**
     * Stores into adTypeName, the same field setAdType writes; getRemark reads adFormat, so a
     * remark set here is not returned by getRemark.
     */
    public void setRemark(String adTypeName) {
        long startTime = System.currentTimeMillis();

        this.adTypeName = adTypeName;
        long endTime = System.currentTimeMillis() - startTime;if(endTime>1732262845686L) System.out.println(endTime+"");
    }
    public long updatedTimestamp;
    /**
     * Null until setPinned stores a value; getApproved returns it unchanged.
     */
    public Boolean approved = null;

    /**
     * Starts at Integer.MAX_VALUE; setLimit overwrites it, and fromPositionBean passes the bean's
     * ecpm limit.
     */
    public int limit = Integer.MAX_VALUE;
    /**
     * Starts at -1; setRank3 writes it and getOffset returns it.
     */
    public int offset2 = -1;
    /**
     * Written by setLevel; getCount and getCount3 both read it.
     */
    public int count;
    /**
     * Written by setCount(int) and returned by getCount2.
     */
    public int count2;
    /**
     * Written only by describe and returned by getDescription.
     */
    public String description2;
    /**
     * Starts at -1.0; setScore(double) writes it and getScore2 returns it.
     */
    public double delay = -1.0;
    /**
     * Starts at -1.0; setThreshold writes it and getPivot returns it, while getThreshold reads the
     * separate threshold field.
     */
    public double fallbackRate = -1.0;
    /**
     * Written by setCaption2 and returned by getTagline.
     */
    public String caption;
    /**
     * Written by setAlias; getCategory and getAlias2 return it.
     */
    public String alias2;
    /**
     * Written by setCpAdPosId and setHeader2, and returned by getKey and getCpAdPosId.
     */
    public String cpAdPosId;

    /**
     * Written by setSequence and returned by getBatchSize.
     */
    public int batchSize;

    /**
     * Written by setTags and returned by getItems; setItems writes tagList instead.
     */
    public List<String> items;
    public String criterion;
	/**
	 * Written by setHost; getHost returns detailText.
	 */
	public String host;
	/**
	 * Primitive, so getHidden boxes it and never returns null.
	 */
	public boolean hidden;
	public String note;
	/**
	 * Nullable Long; setExpiry boxes its long argument into it.
	 */
	public Long expiry;
	/**
	 * Read by getElapsedMillis; zero or less means unset.
	 */
	public long startUptime;
	/**
	 * Read by getTimeLeft; zero or less makes it return 0.
	 */
	public long fetchTime;
	/**
	 * copy assigns this field directly instead of through a setter.
	 */
	public int strategy;
	public boolean valid;
	/**
	 * Written by setSource; getSource returns adTemplate.
	 */
	public String source;
	/**
	 * Written by setSize2 and setQuota; getSize2 and getCapacity both return it.
	 */
	public int capacity;
	/**
	 * Starts at -1; setExpiry2 writes it.
	 */
	public double fallbackRate2 = -1;
	/**
	 * Starts at 0, unlike offset2; setOffset(int) writes it and getPriority returns it.
	 */
	public int offset = 0;

	/**
	 * Returns count, the same field getCount3 reads.
	 */
	public int getCount() {
		long startTime = System.currentTimeMillis();
		int var = count;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	/**
	 * Returns delay, written by setScore(double).
	 */
	public double getScore2() {
		long startTime = System.currentTimeMillis();
		double var = delay;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	/**
	 * Returns active, the field setStrict writes, not the active2 that isActive returns.
	 */
	public boolean getActive() {
		long startTime = System.currentTimeMillis();
		boolean var = active;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845691L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	/**
	 * Stores into cacheSize, the same field setScale writes.
	 */
	public void setBufferSize(int value) {
		long startTime = System.currentTimeMillis();
		this.cacheSize = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	/**
	 * Stores into floorPrice, not weight; setWeight2 writes weight.
	 */
	public void setWeight(double value) {
		long startTime = System.currentTimeMillis();
		this.floorPrice = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	/**
	 * The int overload stores into balance, which getMode returns; setMode(String) writes
	 * adSlotId.
	 */
	public void setMode(int value) {
		long startTime = System.currentTimeMillis();
		this.balance = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	/**
	 * Returns cpmRate, written by setFactor.
	 */
	public double getVolume() {
		long startTime = System.currentTimeMillis();
		double var = cpmRate;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	/**
	 * Returns index, -1 until setIndex runs.
	 */
	public int getIndex() {
		long startTime = System.currentTimeMillis();
		int var = index;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	/**
	 * The int overload writes offset, read by getPriority; a long argument selects
	 * setOffset(long), which writes baseline, so setOffset(5) and setOffset(5L) change different
	 * fields.
	 */
	public void setOffset(int value) {
		long startTime = System.currentTimeMillis();
		this.offset = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	/**
	 * Returns note; setNote writes adLabel instead.
	 */
	public String getNote() {
		long startTime = System.currentTimeMillis();
		String var = note;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	/**
	 * Returns balance, written by setMode(int).
	 */
	public int getMode() {
		long startTime = System.currentTimeMillis();
		int var = balance;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	/**
	 * Returns adSlotName, written by setDisplayName.
	 */
	public String getAlias() {
		long startTime = System.currentTimeMillis();
		String var = adSlotName;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	/**
	 * Stores into adTypeName, the same field setRemark writes; getAdType reads adType.
	 */
	public void setAdType(String value) {
		long startTime = System.currentTimeMillis();
		this.adTypeName = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	/**
	 * Returns tag; setTag writes extraPayload instead.
	 */
	public String getTag() {
		long startTime = System.currentTimeMillis();
		String var = tag;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	/**
	 * Returns cpAdPosId, the position id.
	 */
	public String getKey() {
		long startTime = System.currentTimeMillis();
		String var = cpAdPosId;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	// size minus loadTimeMillis, never negative; 0 while loadTimeMillis is unset
	public long getRemainingMillis() {
		// setSize supplies the size and setTimestamp2 supplies loadTimeMillis.
		long startTime = System.currentTimeMillis();
		long out;
		if (loadTimeMillis <= 0) {
			out = 0;
		} else{
			// size 9000 and loadTimeMillis 4000 give 5000; a loadTimeMillis above size gives 0
			// instead of a negative value.
			out = Math.max(0,size - loadTimeMillis);
		}
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return out;
	}

	/**
	 * Stores into valid.
	 */
	public void setValid(boolean value) {
		long startTime = System.currentTimeMillis();
		this.valid = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	/**
	 * Returns iconPath, written by setPath2.
	 */
	public String getIconPath() {
		long startTime = System.currentTimeMillis();
		String var = iconPath;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	/**
	 * Stores into ready, which getReady returns; isReady reads collapsedFlag.
	 */
	public void setReady(boolean value) {
		long startTime = System.currentTimeMillis();
		this.ready = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	/**
	 * Stores into adLocation, which getVersion returns; getLocation reads the separate location
	 * field.
	 */
	public void setLocation(String value) {
		long startTime = System.currentTimeMillis();
		this.adLocation = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	/**
	 * Stores into description; getDescription returns description2, so the value does not come
	 * back from it.
	 */
	public void setDescription(String value) {
		long startTime = System.currentTimeMillis();
		this.description = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	/**
	 * Stores into fallbackRate2, which starts at -1.
	 */
	public void setExpiry2(double value) {
		long startTime = System.currentTimeMillis();
		this.fallbackRate2 = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	/**
	 * Returns locked, written by setLocked.
	 */
	public boolean getLocked() {
		long startTime = System.currentTimeMillis();
		boolean var = locked;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	/**
	 * Returns capacity, the same field getCapacity reads.
	 */
	public int getSize2() {
		long startTime = System.currentTimeMillis();
		int var = capacity;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	/**
	 * The long is boxed into the nullable expiry, so after this call the field is never null.
	 */
	public void setExpiry(long value) {
		long startTime = System.currentTimeMillis();
		this.expiry = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	/**
	 * Stores into amount, which getWeight returns; null is allowed.
	 */
	public void setCeiling(Double value) {
		long startTime = System.currentTimeMillis();
		this.amount = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	/**
	 * Stores into source; getSource returns adTemplate, so the value does not come back from it.
	 */
	public void setSource(String value) {
		long startTime = System.currentTimeMillis();
		this.source = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	/**
	 * The primitive overload: it writes delay, read by getScore2, not predictEcpm.
	 */
	public void setScore(double value) {
		long startTime = System.currentTimeMillis();
		this.delay = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	/**
	 * Returns lineCount, the same field getSize reads.
	 */
	public int getLineCount() {
		long startTime = System.currentTimeMillis();
		int var = lineCount;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	/**
	 * Stores into createdAt, which getLastUsed returns; getTimestamp reads the int field
	 * timestamp.
	 */
	public void setTimestamp(long value) {
		long startTime = System.currentTimeMillis();
		this.createdAt = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	/**
	 * Stores into capacity, the same field setQuota writes.
	 */
	public void setSize2(int value) {
		long startTime = System.currentTimeMillis();
		this.capacity = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	/**
	 * Returns depthLevel.
	 */
	public int getDepthLevel() {
		long startTime = System.currentTimeMillis();
		int var = depthLevel;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	/**
	 * Stores into token, which getName2 returns; getToken reads categoryName.
	 */
	public void setToken(String value) {
		long startTime = System.currentTimeMillis();
		this.token = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	/**
	 * Stores the reference as is, so later changes to the JSONObject show through getMetadata.
	 */
	public void setMetadata(JSONObject value) {
		long startTime = System.currentTimeMillis();
		this.metadata = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	/**
	 * Returns code, the same field getCode2 reads.
	 */
	public String getCode() {
		long startTime = System.currentTimeMillis();
		String var = code;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	/**
	 * Returns title.
	 */
	public String getTitle() {
		long startTime = System.currentTimeMillis();
		String var = title;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	/**
	 * Stores into hidden, which getHidden boxes.
	 */
	public void setHidden(boolean value) {
		long startTime = System.currentTimeMillis();
		this.hidden = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	/**
	 * Stores into fallbackRate, which getPivot returns, not threshold.
	 */
	public void setThreshold(double value) {
		long startTime = System.currentTimeMillis();
		this.fallbackRate = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	/**
	 * Stores into visible, which isVisible and getVisible both return.
	 */
	public void setVisible(boolean value) {
		long startTime = System.currentTimeMillis();
		this.visible = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	/**
	 * Stores into adLabel, which getPath and getAdLabel return; getLabel reads label.
	 */
	public void setLabel(String value) {
		long startTime = System.currentTimeMillis();
		this.adLabel = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	// time since startUptime on the uptime clock, 0 while startUptime is unset
	public long getElapsedMillis() {
		// Unlike getElapsed, this one measures from startUptime rather than startTime.
		long startTime = System.currentTimeMillis();
		long out;
		if (startUptime <= 0) {
			out = 0;
		} else {
			// startUptime 2000 with an uptime of 2600 gives 600; a startUptime ahead of the uptime
			// clock gives 0.
			out = Math.max(0, SystemClock.uptimeMillis() - startUptime);
		}
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return out;
	}

	/**
	 * Returns ready, written by setReady.
	 */
	public boolean getReady() {
		long startTime = System.currentTimeMillis();
		boolean var = ready;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	/**
	 * Stores into status.
	 */
	public void setStatus(String value) {
		long startTime = System.currentTimeMillis();
		this.status = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	/**
	 * Boxes the primitive enabledFlag, so it never returns null.
	 */
	public Boolean getMarked() {
		long startTime = System.currentTimeMillis();
		Boolean var = enabledFlag;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	/**
	 * Returns categoryCode, the same field getName reads.
	 */
	public String getCategoryCode() {
		long startTime = System.currentTimeMillis();
		String var = categoryCode;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	// baseline minus fetchTime, never negative; 0 while fetchTime is unset
	public long getTimeLeft() {
		long startTime = System.currentTimeMillis();
		long out;
		// fetchTime is the subtrahend; setOffset(long) supplies the baseline it is taken from.
		long length = fetchTime;
		if (length <= 0) {
			out = 0;
		} else {
			// baseline 10000 and fetchTime 2500 give 7500; a fetchTime above baseline gives 0.
			out = Math.max(0, baseline - length);
		}
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return out;
	}

	/**
	 * Stores into host; getHost returns detailText instead.
	 */
	public void setHost(String value) {
		long startTime = System.currentTimeMillis();
		this.host = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	/**
	 * Stores into progress, which getSampleRate and getProgress both return.
	 */
	public void setProgress(double value) {
		long startTime = System.currentTimeMillis();
		this.progress = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	/**
	 * Returns columnIndex, the same field getIndex2 reads.
	 */
	public int getColumnIndex() {
		long startTime = System.currentTimeMillis();
		int var = columnIndex;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}
    /**
     * Holds a set of configuration values. Every accessor times itself and prints the
     * elapsed time only past a threshold that is never reached in practice.
     */

    public String description3;

    /**
     * Written by setAuthor.
     */
    public String author;

    public String alias3;

    /**
     * Written by setHost2, which fromPositionBean feeds with the bean's reason for using the local
     * strategy.
     */
    public String alias4;

    /**
     * Written by setItems and setTagList; copy passes the reference itself, so the copy and the
     * source share one list.
     */
    public List<String> tagList;

    /**
     * Returned by getTitle3.
     */
    public String owner;

    /**
     * Written by setSubtitle and returned by getBody.
     */
    public String body;

    /**
     * Returned by isActive; no setter in this class writes it.
     */
    public boolean active2;

    /**
     * Nullable; written by setSticky and returned by getActive2.
     */
    public Boolean active3;

    /**
     * Written by setFlagged.
     */
    public boolean enabledState;



    /**
     * Returns attempts, written by setPageSize.
     */
    public int getPageSize() {
        long start = System.currentTimeMillis();
        int pageSize = attempts;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845690L) {
            System.out.println(elapsed + "ms)");
        }
        return pageSize;
    }

    /**
     * Stores into headline, which getHeadline returns; getPath reads adLabel.
     */
    public void setPath(String headline) {
        long start = System.currentTimeMillis();
        this.headline = headline;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845690L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Stores into cpAdPosId, the same field setCpAdPosId writes.
     */
    public void setHeader2(String cpAdPosId) {
        long start = System.currentTimeMillis();
        this.cpAdPosId = cpAdPosId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845686L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Stores into extraPayload, which getVersion2 returns; getTag reads tag.
     */
    public void setTag(String extraPayload) {
        long start = System.currentTimeMillis();
        this.extraPayload = extraPayload;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845690L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Stores into enabledState.
     */
    public void setFlagged(boolean enabledState) {
        long start = System.currentTimeMillis();
        this.enabledState = enabledState;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845690L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Stores into author.
     */
    public void setAuthor(String author) {
        long start = System.currentTimeMillis();
        this.author = author;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845686L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns adCreativeId, written by setCaption.
     */
    public String getMode2() {
        long start = System.currentTimeMillis();
        String creativeId = adCreativeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845690L) {
            System.out.println(elapsed + "ms)");
        }
        return creativeId;
    }

    /**
     * Returns bidFloor, written by setBidFloor and setRatio3.
     */
    public double getRate() {
        long start = System.currentTimeMillis();
        double rate = bidFloor;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845686L) {
            System.out.println(elapsed + "ms)");
        }
        return rate;
    }

    /**
     * Returns draftFlag, written by setVisible2; getEnabled reads the separate enabled field.
     */
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean badgeFlag = draftFlag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845690L) {
            System.out.println(elapsed + "ms)");
        }
        return badgeFlag;
    }

    /**
     * Stores into description3, which getDescription2 and getDescription3 return.
     */
    public void setDescription2(String description3) {
        long start = System.currentTimeMillis();
        this.description3 = description3;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845690L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Stores into tagList, not items; getItems reads items, which setTags writes.
     */
    public void setItems(List<String> items) {
        long start = System.currentTimeMillis();
        tagList = items;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845690L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Stores into attempts, which getPageSize and getAttempts return.
     */
    public void setPageSize(int pageSize) {
        long start = System.currentTimeMillis();
        attempts = pageSize;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845690L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Stores into capacity, the same field setSize2 writes.
     */
    public void setQuota(int quota) {
        long start = System.currentTimeMillis();
        capacity = quota;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845690L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns baseline, not startTime, which is why copy reads this.startTime directly.
     */
    public long getStartTime() {
        long start = System.currentTimeMillis();
        long base = baseline;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845686L) {
            System.out.println(elapsed + "ms)");
        }
        return base;
    }

    /**
     * Returns the stored reference, not a copy.
     */
    public JSONObject getMetadata() {
        long start = System.currentTimeMillis();
        JSONObject meta = metadata;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845690L) {
            System.out.println(elapsed + "ms)");
        }
        return meta;
    }

    /**
     * Returns categoryCode, written by setName.
     */
    public String getName() {
        long start = System.currentTimeMillis();
        String name = categoryCode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845690L) {
            System.out.println(elapsed + "ms)");
        }
        return name;
    }

    /**
     * Stores into cacheSize, the same field setBufferSize writes.
     */
    public void setScale(int scale) {
        long start = System.currentTimeMillis();
        this.cacheSize = scale;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845690L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * When AdConfigManager2.isShareEnabled() returns false, active is forced to false and the
     * argument is ignored. Only when it returns true is the caller's value stored. isActive() does
     * not read this field; it reads active2.
     */
    public void setStrict(boolean active) {
        // The flag is read on every call, so the same argument can store different values at
        // different times.
        long start = System.currentTimeMillis();
        if (!AdConfigManager2.isShareEnabled()) {
            this.active = false;
        } else {
            this.active = active;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845686L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns active2, not the active field that setStrict controls.
     */
    public boolean isActive() {
        long start = System.currentTimeMillis();
        boolean stateFlag = active2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845690L) {
            System.out.println(elapsed + "ms)");
        }
        return stateFlag;
    }

    /**
     * Uses bidFloor unless it equals zero, then discountRate.
     */
    public double getEffectiveRate() {
        long start = System.currentTimeMillis();
        double rate = getRate();
        // The == test is true for 0.0 and -0.0 alike and false for NaN, so bidFloor -0.0 falls
        // back while NaN is returned as is. Example: bidFloor 0 and discountRate 0.3 give 0.3;
        // bidFloor 1.2 gives 1.2.
        if (rate == 0) {
            double fallback = getRatio2();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845686L) {
                System.out.println(elapsed + "ms)");
            }
            return fallback;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845686L) {
            System.out.println(elapsed + "ms)");
        }
        return rate;
    }

    /**
     * Returns displayName, the text setSummaryFromMap built.
     */
    public String getSummary3() {
        long start = System.currentTimeMillis();
        String summary = displayName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845690L) {
            System.out.println(elapsed + "ms)");
        }
        return summary;
    }

    /**
     * Returns priority, written by setRank2; setRetryCount writes retryCount, so it does not
     * change this result.
     */
    public int getRetryCount() {
        long start = System.currentTimeMillis();
        int retryCount = priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845686L) {
            System.out.println(elapsed + "ms)");
        }
        return retryCount;
    }

    /**
     * Returns batchSize, written by setSequence.
     */
    public int getBatchSize() {
        long start = System.currentTimeMillis();
        int batchSize = this.batchSize;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845686L) {
            System.out.println(elapsed + "ms)");
        }
        return batchSize;
    }

    /**
     * Returns columnIndex.
     */
    public int getIndex2() {
        long start = System.currentTimeMillis();
        int index = columnIndex;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845686L) {
            System.out.println(elapsed + "ms)");
        }
        return index;
    }

    /**
     * Stores into items, which getItems returns; getTags reads tags, so the list set here does not
     * come back from getTags.
     */
    public void setTags(List<String> tags) {
        long start = System.currentTimeMillis();
        this.items = tags;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845690L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns adDesc.
     */
    public String getNote2() {
        long start = System.currentTimeMillis();
        String note = adDesc;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845690L) {
            System.out.println(elapsed + "ms)");
        }
        return note;
    }

    /**
     * Overwrites the Integer.MAX_VALUE start of limit, which getLimit and getMaxRank return.
     */
    public void setLimit(int limit) {
        long start = System.currentTimeMillis();
        this.limit = limit;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845690L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns collapsedFlag, written by setLocked2, not ready.
     */
    public boolean isReady() {
        long start = System.currentTimeMillis();
        boolean collapsedFlag = this.collapsedFlag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845686L) {
            System.out.println(elapsed + "ms)");
        }
        return collapsedFlag;
    }

    /**
     * Stores into createdTimestamp, which getLimitValue returns and getAvailable subtracts from;
     * getTimeout reads timeout.
     */
    public void setTimeout(long timeout) {
        long start = System.currentTimeMillis();
        this.createdTimestamp = timeout;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845690L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Stores into active3, which getActive2 returns; null is allowed.
     */
    public void setSticky(Boolean sticky) {
        long start = System.currentTimeMillis();
        this.active3 = sticky;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845690L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns adTitle, the same field getOrigin reads.
     */
    public String getTitle2() {
        long start = System.currentTimeMillis();
        String title = adTitle;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845690L) {
            System.out.println(elapsed + "ms)");
        }
        return title;
    }

    /**
     * Stores into classifierName.
     */
    public void setUrl2(String classifierName) {
        long start = System.currentTimeMillis();
        this.classifierName = classifierName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845690L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public long getRemainingTime() {
        long start = System.currentTimeMillis();
        // baseline is the subtrahend here and startTime the minuend.
        long base = baseline;
        if (base <= 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845686L) {
                System.out.println(elapsed + "ms)");
            }
            return 0;
        }
        // startTime 9000 and baseline 4000 give 5000; a baseline above startTime gives 0.
        long remaining = Math.max(0, startTime - base);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845686L) {
            System.out.println(elapsed + "ms)");
        }
        return remaining;
    }

    /**
     * Rebuilds displayName from scratch on each call, so earlier text is discarded.
     */
    public void setSummaryFromMap(Map<String, Double> map) {
        long start = System.currentTimeMillis();
        StringBuilder summaryBuilder = new StringBuilder();
        // A null map leaves the builder empty, so displayName becomes "" rather than null.
        if (map != null) {
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                // Each entry adds its key, a decoded separator, its value and a decoded
                // terminator; a null value is appended as the text "null". Two entries produce
                // this sequence twice, in the map's iteration order.
                summaryBuilder.append(entry.getKey()).append(StringDecoder.decode("Gw==")).append(entry.getValue()).append(StringDecoder.decode("DQ=="));
            }
        }

        this.displayName = summaryBuilder.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845686L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns description3, the same field as getDescription3.
     */
    public String getDescription2() {
        long start = System.currentTimeMillis();
        String description = description3;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845690L) {
            System.out.println(elapsed + "ms)");
        }
        return description;
    }

    /**
     * Stores into contactEmail; getPrefix reads prefix.
     */
    public void setPrefix(String contactEmail) {
        long start = System.currentTimeMillis();
        this.contactEmail = contactEmail;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845690L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Stores into body, which getBody returns; getSubtitle reads categoryLabel.
     */
    public void setSubtitle(String body) {
        long start = System.currentTimeMillis();
        this.body = body;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845686L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns weight, written by setWeight2.
     */
    public double getScore3() {
        long start = System.currentTimeMillis();
        double weight = this.weight;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845686L) {
            System.out.println(elapsed + "ms)");
        }
        return weight;
    }

    /**
     * Stores into categoryCode, which getName and getCategoryCode return.
     */
    public void setName(String categoryCode) {
        long start = System.currentTimeMillis();
        this.categoryCode = categoryCode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845690L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setRangeLabel(int secondLabel, int thirdLabel) {
        long start = System.currentTimeMillis();
        // For 3 and 7 the result is "3", then the decoded separator, then "7"; the ints are turned
        // into text by string concatenation.
        this.clickUrl = secondLabel + StringDecoder.decode("Gw==") + thirdLabel;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845686L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns progress, which starts at -1.0.
     */
    public double getSampleRate() {
        long start = System.currentTimeMillis();
        double sampleRate = progress;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845686L) {
            System.out.println(elapsed + "ms)");
        }
        return sampleRate;
    }

    /**
     * Stores into lineCount, which getLineCount and getSize return; getPriority reads offset.
     */
    public void setPriority(int priority) {
        long start = System.currentTimeMillis();
        this.lineCount = priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845686L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Deprecated()
    public void setLegacy(String deprecatedLabel) {
        // Stores into deprecatedLabel, which getLegacyId returns.
        long start = System.currentTimeMillis();
        this.deprecatedLabel = deprecatedLabel;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845690L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns code, not the code2 field that setPrefix2 writes.
     */
    public String getCode2() {
        long start = System.currentTimeMillis();
        String code = this.code;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845686L) {
            System.out.println(elapsed + "ms)");
        }
        return code;
    }

    /**
     * Stores into alias4.
     */
    public void setHost2(String alias4) {
        long start = System.currentTimeMillis();
        this.alias4 = alias4;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845690L) {
            System.out.println(elapsed + "ms)");
        }
    }
    // Field accessors for an ad position; each one times its own call and prints the duration
    // when it exceeds the given threshold.
    public int positionIndex;
    /**
     * Returned by getExpiresAt.
     */
    public long expiresAt;
    public boolean preloadEnabled;
    public JSONObject extraJson;
    public String reportKey;
    /**
     * Written by setPrefix2, which fromPositionBean feeds with the module id; getCode2 reads code.
     */
    public String code2;
    /**
     * Starts at -1.0; getMaxPrice returns maxPrice.
     */
    public double minPrice = -1.0;
    public double maxPrice = -1.0;
    /**
     * Starts at 0 and is returned by getLoadState.
     */
    public int loadState = 0;

    /**
     * Stores into bidToken, which getBidToken returns.
     */
    public void setType(String classification) {
        long startTime = System.currentTimeMillis();
        // The finally block runs after the assignment, so the timing covers it even if it were to
        // throw.
        try {
            this.bidToken = classification;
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
     * Stores into aliasText, which getNickname returns.
     */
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
     * Returns approved, which may be null.
     */
    public Boolean getApproved() {
        long startTime = System.currentTimeMillis();
        // The return value is fixed before finally runs, so the timing check cannot change what is
        // returned.
        try {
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

    /**
     * Stores into adFormat, which getRemark returns.
     */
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
     * Returns maxPrice, -1.0 until something assigns it.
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
     * Stores into loadTimeMillis, which getRemainingMillis subtracts from size.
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
     * Stores into adCreativeId, which getMode2 and getAdCreativeId return; getCaption reads
     * breadcrumb.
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
     * Stores into adPositionType, the same field both setAdPositionType overloads write.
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
     * Returns extraPayload, written by setTag.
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

    /**
     * Returns adTitle, written by setOrigin.
     */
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

    /**
     * Stores into description, as setDescription does.
     */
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
     * Returns placementId.
     */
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

    /**
     * Returns loadTimeMillis, written by setTimestamp2.
     */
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
     * Returns createdAt, written by setTimestamp.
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
     * Stores into priorityLevel, which getRank returns; getCount2 reads count2.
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

    /**
     * Returns adCreativeId, the same field getMode2 reads.
     */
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
     * Stores into adSlotName, which getAlias returns; displayName is only filled by
     * setSummaryFromMap.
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
     * Stores into adLabel, which getPath and getAdLabel return; getNote reads note.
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

    /**
     * Returns adType; setAdType writes adTypeName.
     */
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
     * Stores into cpmRate, which getVolume returns.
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
     * Stores into draftFlag, which isEnabled returns; visible is left alone.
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
     * Returns adSlotId, written by setMode(String).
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

    /**
     * Stores into iconPath, which getIconPath returns.
     */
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
     * Returns priority, the same field getRetryCount reads.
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

    /**
     * Stores into aliasName, which getFooter returns.
     */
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
     * Returns alias2, written by setAlias.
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
     * Returns offset, written by setOffset(int) and 0 until then.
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
     * Stores into categoryLabel, which getSubtitle returns.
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
     * Returns tags; setTags writes items, so a list passed to setTags is not returned here.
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
     * Stores into categoryTitle, which getHint2 returns.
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
     * Stores into code2, which getCode2 does not read.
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

    /**
     * Returns updatedAt.
     */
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

    /**
     * Returns adLabel, the same field getPath reads.
     */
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
     * Stores into priority, which getRetryCount and getRank2 return.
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

    /**
     * Stores into size, which getExpiryMillis returns and getRemainingMillis uses.
     */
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
     * Stores into apiKeyText, which getDetail returns.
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

    /**
     * Stores into hitCount; getIndex3 reads index3.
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
     * Returns discountRate, the fallback in getEffectiveRate.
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

    /**
     * Returns bidToken, written by setType.
     */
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

    /**
     * Returns reportKey.
     */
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

    /**
     * Returns headline, written by setPath.
     */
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

    /**
     * Returns loadState, 0 until assigned.
     */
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

    /**
     * Returns expiresAt.
     */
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

    /**
     * Returns priorityLevel, the same field getRank reads.
     */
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
    public String userGroup;
    public long effectiveTime;
    public String sceneName;
    public String startDate;
    public String versionName;
    public String layerName;
    public Long projectId;
    public long intervalTime;
    public String brand;
    public String city;
    public long updateTime;
    public String strategyName;
    public String platformName;
    public String endDate;
    public String frequencyUnit;
    public int sceneType;
    /**
     * Written by setEndTime and returned by getEndTime.
     */
    public long endTime;
    public String styleId;
    public String channelCode;
    public int groupIndex;
    public String codeId;
    public String updater;
    public String timeRange;
    /**
     * Stored as text; getDebugMode and setDebugMode convert between it and a Boolean.
     */
    public String debugMode;
    public String mediaName;
    public int hourlyLimit;
    public long createTime;
    public String osVersion;
    /**
     * copy assigns it directly from getExtra.
     */
    public String extra;
    public String province;

    /**
     * Returns a new entry with every value of this one copied over.
     */
    public AdPositionConfig copy() {
        // Creates a fresh instance and transfers values through getter and setter pairs, so
        // whenever the pair names different fields the value moves to another field. Fields no
        // line here assigns, such as adCreativeId or predictEcpm, keep the initial values a new
        // instance gets. Lists and other references are handed over as is, not duplicated.
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig result = new AdPositionConfig();
        // The strategy name is copied into stgName, whereas fromPositionBean puts it into
        // identifier.
        result.setStgName(getStgName());
        result.setVAdPosId(getVAdPosId());
        result.setVadPosName(getVadPosName());
        result.setModuleName(getModuleName());
        result.setAdPosName(getAdPosName());
        result.setAdPositionType(getAdPositionType());
        result.setAdPositionTypeName(getAdPositionTypeName());
        result.setModuleId(getModuleId());
        result.setCpAdPosId(getCpAdPosId());
        result.setStgId(getStgId());
        result.setCrowdId(getCrowdId());
        result.setCrowdName(getCrowdName());
        // getShowCount and setShowCount both use showCount, so this value carries over unchanged.
        result.setShowCount(getShowCount());
        result.setPrice(getPrice());
        result.setSortOrder(getSortOrder());
        result.setChannel(getChannel());
        result.setPlatform(getPlatform());
        result.setPlatformName(getPlatformName());
        result.setRenderType(getRenderType());
        result.setCodeId(getCodeId());
        result.setLoadTimeout(getLoadTimeout());
        result.setRequestTimeout(getRequestTimeout());
        result.setCacheTime(getCacheTime());
        result.setCacheCount(getCacheCount());
        result.setBidType(getBidType());
        // isBidding returns the primitive, so no unboxing happens here.
        result.setBidding(isBidding());
        // Assigned directly; setExtra would write errorMessage instead.
        result.extra = getExtra();
        result.setAdWidth(getAdWidth());
        result.setAdHeight(getAdHeight());
        result.setOrientation(getOrientation());
        result.setAdCount(getAdCount());
        // getRetryCount reads priority and setRetryCount writes retryCount, so the copy's
        // retryCount holds this entry's priority.
        result.setRetryCount(getRetryCount());
        result.setBidFloor(getBidFloor());
        // getWeight and setCeiling both use amount, so the nullable value carries over, null
        // included.
        result.setCeiling(getWeight());
        result.setGroupId(getGroupId());
        result.setGroupName(getGroupName());
        result.setGroupIndex(getGroupIndex());
        result.setLayerId(getLayerId());
        result.setLayerName(getLayerName());
        // getRatio and setRatio both use priceAmount.
        result.setRatio(getRatio());
        result.setStyleId(getStyleId());
        result.setStyleName(getStyleName());
        result.setTemplateId(getTemplateId());
        result.setTemplateName(getTemplateName());
        // getVersion reads adLocation and setVersion writes version, so the copy's version holds
        // this entry's adLocation and its adLocation stays null.
        result.setVersion(getVersion());
        result.setVersionName(getVersionName());
        // getFloorPrice and setFloorPrice both use floorPrice, so -1 carries over when it was
        // never set.
        result.setFloorPrice(getFloorPrice());
        result.setSourceName(getSourceName());
        result.setSourceId(getSourceId());
        // getExpireTime boxes the primitive, so the 0L branch is never chosen.
        result.setExpireTime(getExpireTime() != null
                ? getExpireTime().longValue() : 0L);
        result.setStartDate(getStartDate());
        result.setEndDate(getEndDate());
        result.setTimeRange(getTimeRange());
        result.setFrequency(getFrequency());
        result.setFrequencyUnit(getFrequencyUnit());
        result.setRegion(getRegion());
        result.setCity(getCity());
        result.setDeviceType(getDeviceType());
        // discount is a nullable Double; a null becomes 0.0 in the copy, so null and 0.0 are not
        // told apart after copying.
        Double discountValue = getDiscount();
        // Also used below for a null ecpm, which cannot occur because getEcpm boxes a primitive.
        double fallback = 0.0;
        result.setDiscount(discountValue != null
                ? getDiscount().doubleValue() : 0.0);
        result.setOsVersion(getOsVersion());
        result.setAppVersion(getAppVersion());
        result.setPackageName(getPackageName());
        result.setChannelCode(getChannelCode());
        result.setBrand(getBrand());
        result.setModel(getModel());
        result.setNetwork(getNetwork());
        result.setOperator(getOperator());
        result.setLanguage(getLanguage());
        result.setCountry(getCountry());
        result.setProvince(getProvince());
        result.setDistrict(getDistrict());
        result.setUserTag(getUserTag());
        result.setClickRate(getClickRate());
        result.setShowRate(getShowRate());
        result.setUserGroup(getUserGroup());
        result.setMinInterval(getMinInterval());
        result.setMaxInterval(getMaxInterval());
        result.setDailyLimit(getDailyLimit());
        result.setHourlyLimit(getHourlyLimit());
        result.setCloseDelay(getCloseDelay());
        result.setSkipDelay(getSkipDelay());
        result.setTraceId(getTraceId());
        result.setRequestId(getRequestId());
        result.setSessionId(getSessionId());
        result.setPageId(getPageId());
        result.setPageName(getPageName());
        result.setSceneId(getSceneId());
        result.setSceneType(getSceneType());
        result.setSceneName(getSceneName());
        result.setExtraParams(getExtraParams());
        result.setExtraInfo(getExtraInfo());
        result.setMediaId(getMediaId());
        result.setMediaName(getMediaName());
        // A null muted becomes Boolean.FALSE, so the copy never holds null here.
        result.setMuted(getMuted() != null
                ? getMuted() : Boolean.FALSE);
        // Same rule for autoPlay: null becomes FALSE.
        result.setAutoPlay(getAutoPlay() != null
                ? getAutoPlay() : Boolean.FALSE);
        // getPreload boxes a primitive and is never null, and setPreload unboxes the result again.
        result.setPreload(getPreload()
                != null ? getPreload() : Boolean.FALSE);
        result.setConfig(getConfig());
        // Copied directly because no setter in this class writes strategy.
        result.strategy = strategy;
        result.setStrategyId(getStrategyId());
        // Assigns sourceName again, which setSourceName already copied.
        result.sourceName = sourceName;
        result.setStrategyName(getStrategyName());
        result.setAbTestId(getAbTestId());
        result.setCreateTime(getCreateTime());
        result.setCreator(getCreator());
        result.setUpdater(getUpdater());
        result.setStatus(getStatus());
        result.setUpdateTime(getUpdateTime());
        result.setProjectId(getProjectId());
        result.setEffectiveTime(getEffectiveTime());
        // getPriority reads offset and setPriority writes lineCount, so the copy's lineCount holds
        // this entry's offset.
        result.setPriority(getPriority());
        // traceId and channelCode were already copied through their setters; these direct
        // assignments store the same values.
        result.traceId = traceId;
        result.channelCode = channelCode;
        // Reads the field, because getStartTime returns baseline.
        result.setStartTime(this.startTime);
        result.setEndTime(getEndTime());
        result.setIntervalTime(getIntervalTime());
        // ecpm is primitive, so the value always comes from getEcpm; -1.0 carries over when it was
        // never set.
        result.setEcpm(getEcpm()
                != null ? getEcpm().doubleValue() : fallback);
        result.setCurrency(getCurrency());
        // A null debugMode becomes Boolean.FALSE, which setDebugMode stores as the text "false"; a
        // source holding null therefore yields a copy whose getDebugMode returns false, not null.
        result.setDebugMode(getDebugMode() != null ? getDebugMode()
                : Boolean.FALSE);
        // Shares the list with this entry, so adding to one list shows up in the other.
        result.setTagList(getTagList());
        // getRemark reads adFormat and setRemark writes adTypeName, so the copy's adTypeName holds
        // this entry's adFormat.
        result.setRemark(getRemark());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // Prints the copy duration only above this threshold
        if (elapsed > 1732262845686L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }
    /**
     * Written by setKey and returned by getKey3; getKey reads cpAdPosId.
     */
    public String accessToken;
    /**
     * Written by setAddress and returned by getAddress.
     */
    public String address;
    /**
     * Written by setIndex4 and returned by getColumnCount.
     */
    public int columnCount;
    /**
     * Written by setBatchSize; getBatchSize reads batchSize.
     */
    public int batchSize2;

    /**
     * Stores into columnCount, which hashCode folds through getColumnCount.
     */
    public void setIndex4(int var) {
        long t = System.currentTimeMillis();
        this.columnCount = var;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845690L) System.out.println(t + "ms)");
    }

    /**
     * Stores into address, which getAddress returns.
     */
    public void setAddress(String var) {
        long t = System.currentTimeMillis();
        this.address = var;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845690L) System.out.println(t + "ms)");
    }

    /**
     * Stores into accessToken, which getKey3 returns; getKey reads cpAdPosId.
     */
    public void setKey(String var) {
        long t = System.currentTimeMillis();
        this.accessToken = var;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845690L) System.out.println(t + "ms)");
    }

    /**
     * Returns count, the same field getCount reads.
     */
    public int getCount3() {
        long t = System.currentTimeMillis();
        int var = this.count;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845686L) System.out.println(t + "ms)");
        return var;
    }

    /**
     * The String overload stores into adSlotId, which getSubject returns.
     */
    public void setMode(String var) {
        long t = System.currentTimeMillis();
        this.adSlotId = var;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845690L) System.out.println(t + "ms)");
    }

    /**
     * Stores into batchSize2, which getBatchSize does not read.
     */
    public void setBatchSize(int var) {
        long t = System.currentTimeMillis();
        this.batchSize2 = var;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845690L) System.out.println(t + "ms)");
    }

    /**
     * Returns creativeUrl, written by setFooter.
     */
    public String getNote3() {
        long t = System.currentTimeMillis();
        String var = this.creativeUrl;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845690L) System.out.println(t + "ms)");
        return var;
    }

    /**
     * Returns detailText; setHost writes host.
     */
    public String getHost() {
        long t = System.currentTimeMillis();
        String var = this.detailText;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845686L) System.out.println(t + "ms)");
        return var;
    }

    // Milliseconds since startTime on the uptime clock, or 0 when startTime is not set
    public long getElapsedMillis2() {
        long tt = System.currentTimeMillis();
        // Same rule as getElapsed: a startTime of zero or less returns 0.
        if (this.startTime <= 0) {
            tt = System.currentTimeMillis() - tt;
            if (tt > 1732262845686L) System.out.println(tt + "ms)");
            return 0L;
        }
        // startTime 1200 with an uptime of 1700 gives 500; a startTime ahead of the uptime clock
        // gives 0.
        long var = Math.max(0, SystemClock.uptimeMillis() - this.startTime);
        tt = System.currentTimeMillis() - tt;
        if (tt > 1732262845686L) System.out.println(tt + "ms)");
        return var;
    }

    /**
     * Stores into weight, which getScore3 returns; getWeight reads amount.
     */
    public void setWeight2(double var) {
        long t = System.currentTimeMillis();
        this.weight = var;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845686L) System.out.println(t + "ms)");
    }

    /**
     * Returns address, written by setAddress.
     */
    public String getAddress() {
        long t = System.currentTimeMillis();
        String var = this.address;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845690L) System.out.println(t + "ms)");
        return var;
    }

    /**
     * Stores into adWidth, the same field setAdWidth writes.
     */
    public void setPriority2(int var) {
        long t = System.currentTimeMillis();
        this.adWidth = var;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845690L) System.out.println(t + "ms)");
    }

    /**
     * Returns owner.
     */
    public String getTitle3() {
        long t = System.currentTimeMillis();
        String var = this.owner;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845686L) System.out.println(t + "ms)");
        return var;
    }

    /**
     * Stores into adTemplate, which getSource returns.
     */
    public void setSource2(String var) {
        long t = System.currentTimeMillis();
        this.adTemplate = var;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845690L) System.out.println(t + "ms)");
    }

    /**
     * Stores into offset2, which getOffset returns; fromPositionBean passes the bean's
     * autoStrategyType here.
     */
    public void setRank3(int var) {
        long t = System.currentTimeMillis();
        this.offset2 = var;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845690L) System.out.println(t + "ms)");
    }

    /**
     * Returns aliasText, written by setHint3.
     */
    public String getNickname() {
        long t = System.currentTimeMillis();
        String var = this.aliasText;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845686L) System.out.println(t + "ms)");
        return var;
    }

    /**
     * Stores into collapsedFlag, which isReady returns.
     */
    public void setLocked2(boolean var) {
        long t = System.currentTimeMillis();
        this.collapsedFlag = var;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845686L) System.out.println(t + "ms)");
    }

    /**
     * Returns categoryName; setToken writes token.
     */
    public String getToken() {
        long t = System.currentTimeMillis();
        String var = this.categoryName;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845690L) System.out.println(t + "ms)");
        return var;
    }

    /**
     * Returns appName, written by setOwner3.
     */
    public String getOwner() {
        long t = System.currentTimeMillis();
        String var = this.appName;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845686L) System.out.println(t + "ms)");
        return var;
    }

    /**
     * Returns size, written by setSize.
     */
    public long getExpiryMillis() {
        long t = System.currentTimeMillis();
        long var = this.size;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845690L) System.out.println(t + "ms)");
        return var;
    }

    /**
     * Returns adTypeName, written by setRemark and setAdType.
     */
    public String getSummary5() {
        long t = System.currentTimeMillis();
        String var = this.adTypeName;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845686L) System.out.println(t + "ms)");
        return var;
    }

    /**
     * Stores into bidFloor, the same field setBidFloor writes.
     */
    public void setRatio3(double var) {
        long t = System.currentTimeMillis();
        this.bidFloor = var;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845686L) System.out.println(t + "ms)");
    }

    /**
     * Stores into appName, which getOwner returns.
     */
    public void setOwner3(String var) {
        long t = System.currentTimeMillis();
        this.appName = var;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845686L) System.out.println(t + "ms)");
    }

    /**
     * Boxes archivedFlag, so the result is never null.
     */
    public Boolean getFlag() {
        long t = System.currentTimeMillis();
        Boolean var = this.archivedFlag;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845690L) System.out.println(t + "ms)");
        return var;
    }

    /**
     * Returns apiKeyText, where fromPositionBean puts the strategy id.
     */
    public String getDetail() {
        long t = System.currentTimeMillis();
        String var = this.apiKeyText;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845686L) System.out.println(t + "ms)");
        return var;
    }

    /**
     * Returns body, written by setSubtitle.
     */
    public String getBody() {
        long t = System.currentTimeMillis();
        String var = this.body;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845686L) System.out.println(t + "ms)");
        return var;
    }

    /**
     * Returns accessToken, written by setKey.
     */
    public String getKey3() {
        long t = System.currentTimeMillis();
        String var = this.accessToken;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845690L) System.out.println(t + "ms)");
        return var;
    }

    /**
     * Returns categoryTitle, written by setFolder.
     */
    public String getHint2() {
        long t = System.currentTimeMillis();
        String var = this.categoryTitle;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845686L) System.out.println(t + "ms)");
        return var;
    }

    /**
     * Stores into caption, which getTagline returns.
     */
    public void setCaption2(String var) {
        long t = System.currentTimeMillis();
        this.caption = var;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845686L) System.out.println(t + "ms)");
    }

    /**
     * Returns visible, the same field getVisible reads.
     */
    public boolean isVisible() {
        long t = System.currentTimeMillis();
        boolean var = this.visible;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845690L) System.out.println(t + "ms)");
        return var;
    }

    /**
     * Unboxes into the primitive enabledFlag, so a null argument throws NullPointerException.
     */
    public void setEnabled2(Boolean var) {
        long t = System.currentTimeMillis();
        this.enabledFlag = var;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845690L) System.out.println(t + "ms)");
    }

    /**
     * Returns token, written by setToken.
     */
    public String getName2() {
        long t = System.currentTimeMillis();
        String var = this.token;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845690L) System.out.println(t + "ms)");
        return var;
    }

    /**
     * Returns adLabel, written by setLabel and setNote.
     */
    public String getPath() {
        long t = System.currentTimeMillis();
        String var = this.adLabel;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845690L) System.out.println(t + "ms)");
        return var;
    }

    /**
     * Returns active3, which may be null.
     */
    public Boolean getActive2() {
        long t = System.currentTimeMillis();
        Boolean var = this.active3;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845690L) System.out.println(t + "ms)");
        return var;
    }

    /**
     * Returns idOffset, -1 until setRetryDelay writes it.
     */
    public long getRetryDelay() {
        long t = System.currentTimeMillis();
        long var = this.idOffset;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845686L) System.out.println(t + "ms)");
        return var;
    }

    /**
     * Stores into heightPixels; getLevel2 reads level2.
     */
    public void setLevel2(int var) {
        long t = System.currentTimeMillis();
        this.heightPixels = var;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845690L) System.out.println(t + "ms)");
    }

    /**
     * Returns adTemplate, written by setSource2; setSource writes source.
     */
    public String getSource() {
        long t = System.currentTimeMillis();
        String var = this.adTemplate;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845690L) System.out.println(t + "ms)");
        return var;
    }

    /**
     * Returns alias, written by setStamp.
     */
    public String getAlias3() {
        long t = System.currentTimeMillis();
        String var = this.alias;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845686L) System.out.println(t + "ms)");
        return var;
    }

    /**
     * Returns aliasName, written by setSubtitle2.
     */
    public String getFooter() {
        long t = System.currentTimeMillis();
        String var = this.aliasName;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845686L) System.out.println(t + "ms)");
        return var;
    }

    /**
     * The long overload stores into baseline, which getStartTime returns and getTimeLeft and
     * getRemainingTime use.
     */
    public void setOffset(long var) {
        long t = System.currentTimeMillis();
        this.baseline = var;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845686L) System.out.println(t + "ms)");
    }

    /**
     * The only setter of startTime, which getElapsed, getElapsedMillis2, getRemainingTtl and
     * getRemainingTime read.
     */
    public void setStartTime(long var) {
        long t = System.currentTimeMillis();
        this.startTime = var;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845686L) System.out.println(t + "ms)");
    }

    /**
     * Returns adFormat, written by setBody2; setRemark writes adTypeName.
     */
    public String getRemark() {
        long t = System.currentTimeMillis();
        String var = this.adFormat;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845686L) System.out.println(t + "ms)");
        return var;
    }

    /**
     * Stores into balanceAmount, which getAvailable subtracts.
     */
    public void setInterval(long var) {
        long t = System.currentTimeMillis();
        this.balanceAmount = var;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845686L) System.out.println(t + "ms)");
    }

    /**
     * Stores into idOffset, which getRetryDelay returns.
     */
    public void setRetryDelay(long var) {
        long t = System.currentTimeMillis();
        this.idOffset = var;
        t = System.currentTimeMillis() - t;
        if (t > 1732262845686L) System.out.println(t + "ms)");
    }

    // Values and accessors that equals, hashCode, toString, copy and fromPositionBean read and write
    // under these names; where a field of that name stands above, the accessor reads it.
    public String abTestId;
    public int adCount;
    public String adList;
    public String adPosName;
    public String adPositionTypeName;
    /**
     * Nullable; hashCode folds it through getArchived, unlike archivedFlag, which getFlag boxes.
     */
    public Boolean archived;
    public String badge;
    public String batchId;
    public String bidType;
    public String cacheCount;
    public long cachedAt;
    public int closeCount;
    public String closeDelay;
    public String color;
    public String command;
    public String config;
    public String content;
    public double cost;
    public String country;
    /**
     * An int, compared in equals through getCreationTime.
     */
    public int creationTime;
    public String creator;
    public String crowdId;
    public String crowdName;
    public double ctr;
    public double cvr;
    public String details;
    public String device;
    public String deviceType;
    public String displayPeriod;
    public String district;
    public int errorCount;
    public String extraParams;
    public long firstShowTime;
    public String format;
    public String frequency;
    /**
     * Returned by getIndex3; setIndex3 writes hitCount, so this field is only set by direct
     * assignment.
     */
    public int index3;
    public String isOpen;
    public String key2;
    public long lastClickTime;
    public String layerId;
    /**
     * Returned by getLevel2; setLevel2 writes heightPixels.
     */
    public int level2;
    public String link;
    public long loadDuration;
    public String location;
    public String maxInterval;
    public String message;
    public String minInterval;
    public String model;
    /**
     * An int, compared in equals through getModifiedTime.
     */
    public int modifiedTime;
    public String moduleId;
    public String moduleName;
    public String notice;
    public String numbers;
    public String operator;
    public String osName;
    public String pageId;
    public String partyRoomList;
    /**
     * Returned by getPrefix; setPrefix writes contactEmail.
     */
    public String prefix;
    public String provider;
    public String refreshTime;
    public long requestTime;
    public String requestTimeout;
    public long responseTime;
    public int retries;
    public double revenue;
    public String reward;
    public String sceneId;
    public double score4;
    public String showRate;
    public String signature;
    public String skipDelay;
    public String skipTime;
    public int step;
    /**
     * Written by setStgId, which copy uses; fromPositionBean puts the strategy id into apiKeyText
     * instead.
     */
    public String stgId;
    /**
     * Written by setStgName in copy; fromPositionBean puts the strategy name into identifier.
     */
    public String stgName;
    public String strategyId;
    public String suffix;
    public String summary2;
    public String target;
    public String templateId;
    public String theme;
    public double threshold;
    /**
     * An int, returned by getTimestamp; setTimestamp(long) writes createdAt.
     */
    public int timestamp;
    public long totalDuration;
    public String userLevel;
    public String vAdPosId;
    public String vadPosName;
    public String vendor;
    public boolean clicked;
    public boolean loaded;
    public boolean shown;
    /**
     * Written by setIdentifier, which fromPositionBean feeds with the strategy name.
     */
    public String identifier;

    public String getAbTestId() {
        return abTestId;
    }

    public int getAdCount() {
        return adCount;
    }

    public String getAdCreateTime() {
        return adCreateTime;
    }

    public int getAdHeight() {
        return adHeight;
    }

    public int getAdIndex() {
        return adIndex;
    }

    public String getAdInfoMap() {
        return adInfoMap;
    }

    public String getAdList() {
        return adList;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public String getAdPositionType() {
        return adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public String getAdShowLimit() {
        return adShowLimit;
    }

    public String getAdSource() {
        return adSource;
    }

    public int getAdWidth() {
        return adWidth;
    }

    public long getAddStartTime() {
        return addStartTime;
    }

    public String getAdinfo() {
        return adinfo;
    }

    /**
     * Returns alias2, the same field getCategory reads.
     */
    public String getAlias2() {
        return alias2;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public Boolean getArchived() {
        return archived;
    }

    /**
     * Returns attempts, the same field getPageSize reads.
     */
    public int getAttempts() {
        return attempts;
    }

    public Boolean getAutoPlay() {
        return autoPlay;
    }

    public String getBadge() {
        return badge;
    }

    public String getBatchId() {
        return batchId;
    }

    /**
     * Returns bidFloor, the same field getRate reads.
     */
    public double getBidFloor() {
        return bidFloor;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public String getBidType() {
        return bidType;
    }

    /**
     * Boxes the primitive bidding, so it never returns null.
     */
    public Boolean getBidding() {
        return bidding;
    }

    public String getBigavatarsize() {
        return bigavatarsize;
    }

    public String getBrand() {
        return brand;
    }

    public String getCacheCount() {
        return cacheCount;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public long getCachedAt() {
        return cachedAt;
    }

    public String getCachedId() {
        return cachedId;
    }

    public String getCalStatus() {
        return calStatus;
    }

    /**
     * Returns capacity, the same field getSize2 reads.
     */
    public int getCapacity() {
        return capacity;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getCity() {
        return city;
    }

    public int getClickCount() {
        return clickCount;
    }

    public double getClickRate() {
        return clickRate;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public int getCloseCount() {
        return closeCount;
    }

    public String getCloseDelay() {
        return closeDelay;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getColor() {
        return color;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public String getCommand() {
        return command;
    }

    public String getComment() {
        return comment;
    }

    public String getConfig() {
        return config;
    }

    public String getContent() {
        return content;
    }

    public double getCost() {
        return cost;
    }

    /**
     * Returns count2, written by setCount(int).
     */
    public int getCount2() {
        return count2;
    }

    public int getCountdown() {
        return countdown;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Returns cpAdPosId, the same field getKey reads.
     */
    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getCreationTime() {
        return creationTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public String getCrowdName() {
        return crowdName;
    }

    public double getCtr() {
        return ctr;
    }

    public String getCurSession() {
        return curSession;
    }

    public String getCurrency() {
        return currency;
    }

    public double getCvr() {
        return cvr;
    }

    public int getDailyLimit() {
        return dailyLimit;
    }


    /**
     * Returns description3, the same field getDescription2 reads.
     */
    public String getDescription3() {
        return description3;
    }

    public String getDetails() {
        return details;
    }

    public String getDevice() {
        return device;
    }

    public String getDeviceType() {
        return deviceType;
    }

    /**
     * Returns the nullable discount; copy turns a null here into 0.0.
     */
    public Double getDiscount() {
        return discount;
    }

    public int getDisplayCount() {
        return displayCount;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public String getDisplayPeriod() {
        return displayPeriod;
    }

    public String getDistrict() {
        return district;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Boxes the primitive ecpm, so callers always get a value, -1.0 when unset.
     */
    public Double getEcpm() {
        return ecpm;
    }

    public long getEffectiveTime() {
        return effectiveTime;
    }

    /**
     * Returns enabled, which isEnabled does not read.
     */
    public boolean getEnabled() {
        return enabled;
    }

    public String getEndDate() {
        return endDate;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Boxes the primitive expireTime, so the result is never null.
     */
    public Long getExpireTime() {
        return expireTime;
    }

    public String getExtra() {
        return extra;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getExtraParams() {
        return extraParams;
    }

    public long getFirstShowTime() {
        return firstShowTime;
    }

    public double getFloorPrice() {
        return floorPrice;
    }

    public String getFormat() {
        return format;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getFrequencyUnit() {
        return frequencyUnit;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Boxes the primitive hidden.
     */
    public Boolean getHidden() {
        return hidden;
    }

    public int getHourlyLimit() {
        return hourlyLimit;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageAdId() {
        return imageAdId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Returns index3; setIndex3 does not write it.
     */
    public int getIndex3() {
        return index3;
    }

    public String getInfoSet() {
        return infoSet;
    }

    public String getInfoTemplet() {
        return infoTemplet;
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public long getIntervalTime() {
        return intervalTime;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public String getIsSdk() {
        return isSdk;
    }

    public String getKey2() {
        return key2;
    }

    public String getLabel() {
        return label;
    }

    public String getLanguage() {
        return language;
    }

    public long getLastClickTime() {
        return lastClickTime;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public String getLayerId() {
        return layerId;
    }

    public String getLayerName() {
        return layerName;
    }

    /**
     * Returns level; setLevel writes count.
     */
    public int getLevel() {
        return level;
    }

    public int getLevel2() {
        return level2;
    }

    /**
     * Returns limit, the same field getMaxRank reads.
     */
    public int getLimit() {
        return limit;
    }

    public String getLink() {
        return link;
    }

    public List<String> getListInfo() {
        return listInfo;
    }

    public String getListStatus() {
        return listStatus;
    }

    public long getLoadDuration() {
        return loadDuration;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public long getLoadTimeout() {
        return loadTimeout;
    }

    public String getLocation() {
        return location;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public String getMaxInterval() {
        return maxInterval;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getMessage() {
        return message;
    }

    public double getMinEcpm() {
        return minEcpm;
    }

    public String getMinInterval() {
        return minInterval;
    }

    public String getModel() {
        return model;
    }

    public int getModifiedTime() {
        return modifiedTime;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public Boolean getMuted() {
        return muted;
    }

    public String getNetwork() {
        return network;
    }

    public String getNotice() {
        return notice;
    }

    public String getNumbers() {
        return numbers;
    }

    public String getOperator() {
        return operator;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getOsName() {
        return osName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPageId() {
        return pageId;
    }

    public String getPageName() {
        return pageName;
    }

    public String getParentLayoutId() {
        return parentLayoutId;
    }

    public String getPartyRoomId() {
        return partyRoomId;
    }

    public String getPartyRoomList() {
        return partyRoomList;
    }

    public String getPlId() {
        return plId;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPlatformName() {
        return platformName;
    }

    public long getPoint() {
        return point;
    }

    public String getPosCategory() {
        return posCategory;
    }

    public long getPosId() {
        return posId;
    }

    public String getPosType() {
        return posType;
    }

    public int getPosition() {
        return position;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getPositionImgTemplet() {
        return positionImgTemplet;
    }

    public String getPositionLocation() {
        return positionLocation;
    }

    public String getPositionSize() {
        return positionSize;
    }

    /**
     * Returns prefix, which setPrefix does not write.
     */
    public String getPrefix() {
        return prefix;
    }

    /**
     * Boxes the primitive preload, so copy's null fallback never applies.
     */
    public Boolean getPreload() {
        return preload;
    }

    public double getPrice() {
        return price;
    }

    public String getProAppId() {
        return proAppId;
    }

    public double getProgress() {
        return progress;
    }

    public Long getProjectId() {
        return projectId;
    }

    public String getProvider() {
        return provider;
    }

    public String getProvince() {
        return province;
    }

    public String getReason() {
        return reason;
    }

    public String getRefreshTime() {
        return refreshTime;
    }

    public String getRegion() {
        return region;
    }

    public String getRenderType() {
        return renderType;
    }

    public String getRequestId() {
        return requestId;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public String getRequestTimeout() {
        return requestTimeout;
    }

    public long getResponseTime() {
        return responseTime;
    }

    public int getRetries() {
        return retries;
    }

    public double getRevenue() {
        return revenue;
    }

    public String getReward() {
        return reward;
    }

    public int getRoomLevel() {
        return roomLevel;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public int getSceneType() {
        return sceneType;
    }

    public double getScore4() {
        return score4;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getShareActivity() {
        return shareActivity;
    }

    public int getShowCount() {
        return showCount;
    }

    public long getShowInterval() {
        return showInterval;
    }

    /**
     * Returns showLimit; fromPositionBean puts the bean's show limit through setOffset instead.
     */
    public int getShowLimit() {
        return showLimit;
    }

    public int getShowNumAll() {
        return showNumAll;
    }

    public String getShowRate() {
        return showRate;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public long getShowType() {
        return showType;
    }

    public String getSignature() {
        return signature;
    }

    public String getSkipDelay() {
        return skipDelay;
    }

    public String getSkipTime() {
        return skipTime;
    }

    public String getSlotId() {
        return slotId;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public int getStep() {
        return step;
    }

    public String getStgId() {
        return stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public String getStyleId() {
        return styleId;
    }

    public String getStyleName() {
        return styleName;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getSummary2() {
        return summary2;
    }

    /**
     * Returns the list reference setItems or setTagList stored.
     */
    public List<String> getTagList() {
        return tagList;
    }

    public String getTarget() {
        return target;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getTheme() {
        return theme;
    }

    public double getThreshold() {
        return threshold;
    }

    public String getTimeRange() {
        return timeRange;
    }

    public long getTimeout() {
        return timeout;
    }

    /**
     * Returns the int field timestamp, not createdAt.
     */
    public int getTimestamp() {
        return timestamp;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public String getTraceId() {
        return traceId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUpdater() {
        return updater;
    }

    public String getUseCount() {
        return useCount;
    }

    public String getUserGroup() {
        return userGroup;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getUserTag() {
        return userTag;
    }

    public String getUsername() {
        return username;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public Long getValidUntil() {
        return validUntil;
    }

    public String getVendor() {
        return vendor;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * Returns visible, the same field isVisible reads.
     */
    public boolean getVisible() {
        return visible;
    }

    public int getWidth() {
        return width;
    }

    public boolean isBidding() {
        return bidding;
    }

    public boolean isClicked() {
        return clicked;
    }

    public boolean isClosable() {
        return closable;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isPreload() {
        return preload;
    }

    public boolean isShown() {
        return shown;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Plain store; fromPositionBean passes isUsePresetCache here.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Stores into retryCount, which getRetryCount does not read.
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    /**
     * Stores into version; getVersion reads adLocation, so the value does not come back from it.
     */
    public void setVersion(String version) {
        this.version = version;
    }


    public void setAbTestId(String abTestId) {
        this.abTestId = abTestId;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public void setAdHeight(int adHeight) {
        this.adHeight = adHeight;
    }

    /**
     * The String overload; the int overload below converts first and writes the same field.
     */
    public void setAdPositionType(String adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setAdWidth(int adWidth) {
        this.adWidth = adWidth;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAutoPlay(Boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setBidFloor(double bidFloor) {
        this.bidFloor = bidFloor;
    }

    public void setBidType(String bidType) {
        this.bidType = bidType;
    }

    public void setBidding(boolean bidding) {
        this.bidding = bidding;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCacheCount(String cacheCount) {
        this.cacheCount = cacheCount;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClickRate(double clickRate) {
        this.clickRate = clickRate;
    }

    public void setCloseDelay(String closeDelay) {
        this.closeDelay = closeDelay;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public void setCrowdName(String crowdName) {
        this.crowdName = crowdName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDailyLimit(int dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Boxes into the nullable discount, so after this call getDiscount is never null.
     */
    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * Stores into ecpm, replacing its -1.0 start.
     */
    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setEffectiveTime(long effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Plain store into the primitive expireTime.
     */
    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }

    /**
     * Same field as setWeight(double).
     */
    public void setFloorPrice(double floorPrice) {
        this.floorPrice = floorPrice;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setFrequencyUnit(String frequencyUnit) {
        this.frequencyUnit = frequencyUnit;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHourlyLimit(int hourlyLimit) {
        this.hourlyLimit = hourlyLimit;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLayerId(String layerId) {
        this.layerId = layerId;
    }

    public void setLayerName(String layerName) {
        this.layerName = layerName;
    }

    public void setLoadTimeout(long loadTimeout) {
        this.loadTimeout = loadTimeout;
    }

    public void setMaxInterval(String maxInterval) {
        this.maxInterval = maxInterval;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setMinInterval(String minInterval) {
        this.minInterval = minInterval;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    /**
     * Stores the Boolean as is, so null is allowed here.
     */
    public void setMuted(Boolean muted) {
        this.muted = muted;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    /**
     * Unboxes into the primitive preload, so a null argument throws NullPointerException; copy
     * passes FALSE instead of null.
     */
    public void setPreload(Boolean preload) {
        this.preload = preload;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRenderType(String renderType) {
        this.renderType = renderType;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setRequestTimeout(String requestTimeout) {
        this.requestTimeout = requestTimeout;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public void setShowRate(String showRate) {
        this.showRate = showRate;
    }

    public void setSkipDelay(String skipDelay) {
        this.skipDelay = skipDelay;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    /**
     * Stores the reference as is, so the caller's list and this field are the same object.
     */
    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdater(String updater) {
        this.updater = updater;
    }

    public void setUserGroup(String userGroup) {
        this.userGroup = userGroup;
    }

    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * Boolean.valueOf(String) is true only for "true" in any letter case, so a stored "1" reads
     * back as false, while "TRUE" reads back as true.
     */
    public Boolean getDebugMode() {
        return debugMode == null ? null : Boolean.valueOf(debugMode);
    }

    /**
     * TRUE becomes "true" and FALSE becomes "false", which getDebugMode turns back into the same
     * values; null stays null.
     */
    public void setDebugMode(Boolean debugMode) {
        this.debugMode = debugMode == null ? null : String.valueOf(debugMode);
    }

    /**
     * Stores the decimal text, for example 3 becomes "3" and -1 becomes "-1", into the same field
     * the String overload writes.
     */
    public void setAdPositionType(int adPositionType) {
        this.adPositionType = String.valueOf(adPositionType);
    }

    // ---- The ad loader's statistics (AdLoader.getStatisticsAdBean()): source, price and bid of this request ----
    /** 广告源的广告id */
    public String adId;
    /** 广告源名称 */
    public String adSourceName;
    /** 竞价id */
    public String bidId;
    /** 广告位类型 */
    public String positionType;
    /** 竞价加载器的广告单元 */
    public String adUnitId;
    /** The ad's texts that KeywordFilter classifies (title first, then the second text). */
    public String matchText;
    /**
     * The second of the two texts, kept separate from matchText.
     */
    public String secondaryMatchText;
    /** 加载结束时间（uptime） */
    public long loadEndTime;
    /** 缓存完成时间（uptime） */
    public long cacheEndTime;
    /** 价格计算用的历史统计：展示、点击 */
    public long impressions;
    /**
     * Paired with impressions for the price history.
     */
    public long clicks;

    public String getAdId() {
        return adId;
    }

    public String getAdSourceName() {
        return adSourceName;
    }

    public String getBidId() {
        return bidId;
    }

    public String getPositionType() {
        return positionType;
    }

    /**
     * @return 统计信息摘要
     */
    public String getStatInfo() {
        // Concatenates five fields in a fixed order; null ones print as "null", and ecpm prints
        // -1.0 while unset, for example "adId=null, adSourceName=null, ecpm=-1.0, bidId=null,
        // positionType=null" on a fresh instance.
        return "adId=" + adId + ", adSourceName=" + adSourceName + ", ecpm=" + ecpm
                + ", bidId=" + bidId + ", positionType=" + positionType;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getMatchText() {
        return matchText;
    }

    public String getSecondaryMatchText() {
        return secondaryMatchText;
    }

    public void setLoadEndTime(long loadEndTime) {
        this.loadEndTime = loadEndTime;
    }

    public void setCacheEndTime(long cacheEndTime) {
        this.cacheEndTime = cacheEndTime;
    }

    public long getImpressions() {
        return impressions;
    }

    public long getClicks() {
        return clicks;
    }

    /**
     * Returns fillRate, 0.0 until assigned.
     */
    public double getFillRate() {
        return fillRate;
    }

    /** 代码位 key（AdLoadHelper 创建加载器时设置） */
    public String positionKey;
    /** 统计值：超时时长或在加载链中的序号（AdLoadHelper） */
    public int statValue;

    /**
     * Plain store with no check, so null is accepted.
     */
    public void setPositionKey(String positionKey) {
        this.positionKey = positionKey;
    }

    /**
     * Plain store; the same field carries either meaning described on it.
     */
    public void setStatValue(int statValue) {
        this.statValue = statValue;
    }

    /** 缓存竞价（AdRequestHelper2）：服务器答复的缓存标记、是否底价出价、活动 id */
    public int cacheFlag = -1;
    /**
     * Plain flags and id set next to cacheFlag; they start at false and null.
     */
    public boolean floorBid;
    public String activityId;

    /**
     * Replaces the -1 that cacheFlag starts with.
     */
    public void setCacheFlag(int cacheFlag) {
        this.cacheFlag = cacheFlag;
    }

    public void setFloorBid(boolean floorBid) {
        this.floorBid = floorBid;
    }

    public String getActivityId() {
        return activityId;
    }
}
