package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * Plain data holder: every field is public and mutable, and nothing here checks ranges or nulls.
 * The hash is built only from getters not declared in this class. Changing the state behind them
 * while an instance sits in a HashMap or HashSet leaves it unfindable under its old bucket.
 */
public class AdPositionConfig extends BaseEntry {
    /**
     * Boxed, like cacheDuration, autoRefresh, discount, fullScreen and bidding, so null can be
     * held apart from any real value. Auto-unboxing a null throws NullPointerException.
     */
    public Double bidPrice;
    public long createdAt;
    public String positionId;
    public long updatedAt;
    public String positionName;
    public String channel;
    public String platform;
    public long expireAt;
    public double floorPrice;
    public int sortOrder;
    public String sdkVersion;
    public String placementId;
    public double fillRate;
    public String unitId;
    public String adNetwork;
    public Long cacheDuration;
    public long loadTimeout;
    public double ecpm;
    public String styleName;
    public String layoutName;
    public long showInterval;
    public String groupName;
    public String extraInfo;
    public String renderType;
    public String requestUrl;
    public String reportUrl;
    public int width;
    public String iconUrl;
    public int height;
    public int maxRetries;
    public long lastShowTime;
    public Boolean autoRefresh;
    public String mediaId;
    public boolean preload;
    public String imageUrl;
    public String videoUrl;
    public String landingUrl;
    public int dailyLimit;
    public String deeplink;
    public String packageName;
    public boolean mute;
    public String buttonText;
    public String mainText;
    public String promoText;
    public String brandName;
    public List<String> trackingUrls;
    public String region;
    public int priority;
    public String language;
    public double clickRate;
    public String experimentId;
    public int frequencyCap;
    public int skipSeconds;
    public long startTime;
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
    public int slotIndex;
    public String pageName;
    public String position;
    public int displayCount;
    public String orientation;
    public Boolean fullScreen;
    @Deprecated
    public String legacyType;
    public double scale;
    public boolean testMode;
    public Boolean bidding;
    public int timeoutSeconds;
    public String currency;
    public String status;
    public String memo;
    public int version;
    public boolean debug;
    public String requestId;
    public int retryDelay;
    public List<String> keywords;
    /**
     * Both start at -1 rather than Java's default of zero.
     */
    public long lastLoadTime = -1L;
    public double lastPrice = -1.0;

    /**
     * Classic multiply-and-add scheme: each step is result * 59 + part, and int overflow wraps
     * silently. The order of the steps is part of the value, so reordering, adding or removing a
     * getter changes every hash. Any equals paired with this must compare the same getters, or
     * equal objects could hash apart.
     */
    @Override
    public int hashCode() {
        // Used only for the timing check at the end; it never feeds the result.
        long startMillis = System.currentTimeMillis();
        // Seeds with the superclass hash before mixing in the getters.
        int result = super.hashCode() * 59 + getAdCount();
        long totalDuration = getTotalDuration();
        // Folds 64 bits into 32 by XOR-ing the high half onto the low half. For example,
        // 0x0000000100000002 gives 1 ^ 2 = 3. A plain (int) cast would drop the high half, so
        // values differing only there would collide.
        result = result * 59 + (int) (totalDuration ^ totalDuration >>> 32);
        result = result * 59 + getShowCount();
        result = result * 59 + getClickCount();
        result = result * 59 + getCloseCount();
        result = result * 59 + getErrorCount();
        result = result * 59 + getRank();
        // doubleToLongBits makes every NaN hash alike but keeps 0.0 and -0.0 apart. This matches
        // Double.equals rather than ==.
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
        long validUntil = getValidUntil();
        result = result * 59 + (int) (validUntil ^ validUntil >>> 32);
        long revenueBits = Double.doubleToLongBits(getRevenue());
        result = result * 59 + (int) (revenueBits ^ revenueBits >>> 32);
        long costBits = Double.doubleToLongBits(getCost());
        result = result * 59 + (int) (costBits ^ costBits >>> 32);
        result = result * 59 + getPageSize();
        result = result * 59 + getLineCount();
        result = result * 59 + getColumnCount();
        long loadDuration = getLoadDuration();
        result = result * 59 + (int) (loadDuration ^ loadDuration >>> 32);
        long pivotBits = Double.doubleToLongBits(getPivot());
        result = result * 59 + (int) (pivotBits ^ pivotBits >>> 32);
        long ratioBits = Double.doubleToLongBits(getRatio());
        result = result * 59 + (int) (ratioBits ^ ratioBits >>> 32);
        result = result * 59 + getRetryCount();
        result = result * 59 + getMaxRank();
        // Primitive booleans add 79 for true and 97 for false, so the two states contribute
        // different amounts.
        result = result * 59 + (isReady() ? 79 : 97);
        result = result * 59 + (isLoaded() ? 79 : 97);
        result = result * 59 + (isVisible() ? 79 : 97);
        result = result * 59 + getLevel();
        result = result * 59 + getCapacity();
        result = result * 59 + getBatchSize();
        result = result * 59 + (isEnabled() ? 79 : 97);
        result = result * 59 + (isExpired() ? 79 : 97);
        result = result * 59 + getStep();
        result = result * 59 + (isActive() ? 79 : 97);
        result = result * 59 + (isShown() ? 79 : 97);
        result = result * 59 + (isClicked() ? 79 : 97);
        long volumeBits = Double.doubleToLongBits(getVolume());
        result = result * 59 + (int) (volumeBits ^ volumeBits >>> 32);
        long progressBits = Double.doubleToLongBits(getProgress());
        result = result * 59 + (int) (progressBits ^ progressBits >>> 32);
        result = result * 59 + getSize();
        result = result * 59 + getIndex();
        result = result * 59 + getAttempts();
        result = result * 59 + getOffset();
        result = result * 59 + getLimit();
        long thresholdBits = Double.doubleToLongBits(getThreshold());
        result = result * 59 + (int) (thresholdBits ^ thresholdBits >>> 32);
        result = result * 59 + getMode();
        Long ttl = getTtl();
        // Nullable parts add 43 when null. A non-null Long or Double hashes the same as the folded
        // primitive form above would.
        result = result * 59 + (ttl == null ? 43 : ttl.hashCode());
        Double score = getScore();
        result = result * 59 + (score == null ? 43 : score.hashCode());
        Boolean marked = getMarked();
        // Boxed Booleans use Boolean.hashCode (1231 for true, 1237 for false), not the 79/97 of
        // the primitive flags, with 43 for null.
        result = result * 59 + (marked == null ? 43 : marked.hashCode());
        Boolean archived = getArchived();
        result = result * 59 + (archived == null ? 43 : archived.hashCode());
        Boolean approved = getApproved();
        result = result * 59 + (approved == null ? 43 : approved.hashCode());
        Double weight = getWeight();
        result = result * 59 + (weight == null ? 43 : weight.hashCode());
        Boolean hidden = getHidden();
        result = result * 59 + (hidden == null ? 43 : hidden.hashCode());
        String origin = getOrigin();
        result = result * 59 + (origin == null ? 43 : origin.hashCode());
        String summary = getSummary();
        result = result * 59 + (summary == null ? 43 : summary.hashCode());
        String appVersion = getAppVersion();
        result = result * 59 + (appVersion == null ? 43 : appVersion.hashCode());
        String tagline = getTagline();
        result = result * 59 + (tagline == null ? 43 : tagline.hashCode());
        String caption = getCaption();
        result = result * 59 + (caption == null ? 43 : caption.hashCode());
        String hint = getHint();
        result = result * 59 + (hint == null ? 43 : hint.hashCode());
        String title = getTitle();
        result = result * 59 + (title == null ? 43 : title.hashCode());
        String tag = getTag();
        result = result * 59 + (tag == null ? 43 : tag.hashCode());
        String key = getKey();
        result = result * 59 + (key == null ? 43 : key.hashCode());
        String prefix = getPrefix();
        result = result * 59 + (prefix == null ? 43 : prefix.hashCode());
        String note = getNote();
        result = result * 59 + (note == null ? 43 : note.hashCode());
        String code = getCode();
        result = result * 59 + (code == null ? 43 : code.hashCode());
        String alias = getAlias();
        result = result * 59 + (alias == null ? 43 : alias.hashCode());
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
        String kind = getKind();
        result = result * 59 + (kind == null ? 43 : kind.hashCode());
        String host = getHost();
        result = result * 59 + (host == null ? 43 : host.hashCode());
        String address = getAddress();
        result = result * 59 + (address == null ? 43 : address.hashCode());
        String nickname = getNickname();
        result = result * 59 + (nickname == null ? 43 : nickname.hashCode());
        String token = getToken();
        result = result * 59 + (token == null ? 43 : token.hashCode());
        String owner = getOwner();
        result = result * 59 + (owner == null ? 43 : owner.hashCode());
        String badge = getBadge();
        result = result * 59 + (badge == null ? 43 : badge.hashCode());
        String detail = getDetail();
        result = result * 59 + (detail == null ? 43 : detail.hashCode());
        String subtitle = getSubtitle();
        result = result * 59 + (subtitle == null ? 43 : subtitle.hashCode());
        String body = getBody();
        result = result * 59 + (body == null ? 43 : body.hashCode());
        String path = getPath();
        result = result * 59 + (path == null ? 43 : path.hashCode());
        String source = getSource();
        result = result * 59 + (source == null ? 43 : source.hashCode());
        String footer = getFooter();
        result = result * 59 + (footer == null ? 43 : footer.hashCode());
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
        List<String> tags = getTags();
        // List hashes depend on element order, so the same tags in another order give a different
        // result.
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
        String description = getDescription();
        result = result * 59 + (description == null ? 43 : description.hashCode());
        String batchId = getBatchId();
        result = result * 59 + (batchId == null ? 43 : batchId.hashCode());
        String uri = getUri();
        result = result * 59 + (uri == null ? 43 : uri.hashCode());
        // prints only when the elapsed time exceeds the fixed threshold
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1732262845690L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }
}
