package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends BaseEntry {
    /**
     * These keys are resolved once, when the class is initialised, so the lookup runs before any
     * instance exists. Several keys below pass the same lookup argument as each other.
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
    public static final String moduleNameKey = StringTable.lookup("VQJA");
    public static final String TYPE_TAG = StringTable.lookup("RQJA");
    public static final String showLimitKey = StringTable.lookup("VQJQ");

    /**
     * The boxed fields (Double, Long, Boolean) may be null, which is distinct from zero or false.
     */
    public Double predictEcpm;
    public String alias;
    public long startTime;
    public String clickUrl;
    public long size;
    public String headline;
    public String description;
    public String iconPath;
    public long createdAt;
    public int attempts;
    public double discountRate;
    public int heightPixels;
    public boolean visible;
    public String adCreativeId;
    public String bidToken;
    public double priceAmount;
    public String adSlotId;
    public String creativeUrl;
    public Long autoStrategyType;
    public long idOffset;
    public double weight;
    public String breadcrumb;
    public String categoryCode;
    public long updatedAt;
    public String categoryName;
    public String detailText;
    public String adSource;
    public String adTypeName;
    public String extraPayload;
    public int adWidth;
    public String adLabel;
    public int columnIndex;
    public int priorityLevel;
    public long expireTime;
    public Boolean cachedFlag;
    public String token;
    public String title;
    public boolean enabledFlag;
    public String imageUrl;
    public int cacheSize;
    public String videoUrl;
    public String landingUrl;
    public int lineCount;
    public String packageName;
    public String appName;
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
    public double bidFloor;
    public String summary;
    public int adHeight;
    public int showCount;
    public long loadTime;
    public Double amount;
    public String comment;
    public String deepLink;
    public boolean collapsedFlag;
    public String brandName;
    public String buttonText;
    public String sdkVersion;
    public JSONObject metadata;
    public String tag;
    public String sourceType;
    public String groupId;
    public int rank;
    public String groupName;
    public String channel;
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
    public double floorPrice;
    public boolean locked;
    public Boolean ready;
    public int index;
    public String keyword;
    public String version;
    public String subtitle;
    public int duration;
    public boolean expired;
    public String network;
    public int interval;
    public List<String> trackingUrls;
    /**
     * These defaults of -1 lie outside the range of real timestamps, indices and prices, so a
     * value that was never assigned can be told apart from a real zero.
     */
    public long lastShowTime = -1L;
    public double ecpm = -1.0;
    public double minEcpm = -1.0;
    public double maxEcpm = -1.0;
    public double bidPrice = -1.0;
    public int showTimes = 0;
    /**
     * Integer.MAX_VALUE puts no practical cap on showTimes, which starts at 0.
     */
    public int maxShowTimes = Integer.MAX_VALUE;
    public int position = -1;
    public int order = -1;
    /**
     * A null here means no selection has been made, which is distinct from false.
     */
    public Boolean selected = null;
    /**
     * This is evaluated separately for each new instance, so configs built at different times may
     * hold different values.
     */
    public boolean runtimeFlag = RuntimeFlags.isEnabled();

    /**
     * Builds a new config by copying each field of the given bean through its setter. The bean
     * must not be null, since every getter is called on it directly. Both getAutoStrategyType
     * results go into two setters, setScale and setRank3, so they receive the same value.
     */
    public static AdPositionConfig fromPositionBean(PositionConfigBean bean) {
        // The start time is used only for the elapsed-time check after the copy.
        long start = System.currentTimeMillis();
        AdPositionConfig config = new AdPositionConfig();
        config.setCpAdPosId(bean.getCpAdPosId());
        config.setVAdPosId(bean.getVAdPosId());
        config.setVadPosName(bean.getVadPosName());
        config.setAdPosName(bean.getAdPosName());
        config.setAdPositionType(bean.getAdPositionType());
        config.setAdPositionTypeName(bean.getAdPositionTypeName());
        config.setFooter2(bean.getStgId());
        config.setIdentifier(bean.getStgName());
        config.setCode(bean.getCrowdId());
        config.setPrefix2(bean.getModuleId());
        config.setNote(bean.getModuleName());
        config.setLimit(bean.getEcpmLimit());
        config.setOffset(bean.getShowLimit());
        config.setVisible2(bean.isConfigFromCache());
        config.setLocked(bean.isUsePresetCache());
        config.setHost2(bean.getUseLocalStgReason());
        config.setEnabled(bean.isAlgStrategy());
        config.setSummaryFromMap(bean.getPredictEcpmMap());
        config.setPrefix(bean.getPredictId());
        config.setScale(bean.getAutoStrategyType());
        config.setRank3(bean.getAutoStrategyType());
        long end = System.currentTimeMillis();
        // Timing log; the threshold is so large that it is practically never reached
        if ((end - start) > 1732262845686L) {
            System.out.println((end - start) + "ms)");
        }
        return config;
    }

}
