/*
 * Decides which ad loaders to create for one ad position and arranges them into a loading
 * structure. loadBidAds is the entry point. It walks the bid items and builds each loader through
 * loadFromPlatform, which finds an adapter and delegates to createLoader. It collects those
 * loaders under one bid manager, whose strategy comes from createStrategy. It then walks the
 * ordinary items, screening each through loadSingleAd when neither the auto nor the bid strategy
 * applies, and groups runs of equal priority into chains linked by setParent. The nested types
 * carry the inputs, the per-item outcome and the channel screening.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.cyridor.yun.major.adunit.meteorcore.meteorAdLoaderGenerator;

import java.util.ArrayList;

/**
 * 广告加载流程编排工具类
 *
 * <p>根据代码位配置创建广告加载器，并按策略（自动化、竞价、普通）把加载器组织成加载链。
 */
public class AdLoadHelper {

    /**
     * 加载单个广告配置对应的广告
     *
     * <h3>执行流程：</h3>
     * <ol>
     *   <li>Debug 提示对象要求跳过时直接返回</li>
     *   <li>检查竞价 eCPM 是否已经不低于第三方 eCPM</li>
     *   <li>创建广告加载器</li>
     *   <li>预加载时检查加载器是否就绪</li>
     *   <li>检查渠道是否被跳过、排除或屏蔽</li>
     *   <li>检查 eCPM 限制和展示次数限制</li>
     *   <li>设置统计信息</li>
     * </ol>
     *
     * @param params 广告请求参数对象
     * @param item 广告配置项
     * @param config 代码位类型对应的缓存配置
     * @param hint 调试提示对象，可以跳过特定广告（可为 null）
     * @return 加载结果对象，包含加载器对象和说明信息
     */
    public static LoadResult loadSingleAd(AdRequestParams params,
                                          PositionConfigBean.PositionConfigItem item,
                                          AdConfigResponse.BidCacheConfig config,
                                          @Nullable NullableHint hint) {
        long start1 = System.currentTimeMillis();
        LoadResult out = new LoadResult();
        final boolean isPreload = params.preload;
        final Context context = params.context;
        final PositionConfigBean holder = params.positionConfig;
        XYAdHandler adHandler = params.adHandler;
        final String tag = adHandler.getRequestKey();
        final AdCallback adCallback = adHandler.getCallback();
        final AdContainer2 setting = adHandler.getAdParams();
        final XYAdRequest requestInner = params.adRequest;
        long loadStartTime = params.loadStartTime;
        final int cacheTime = config.expireTime;
        final int overTime = config.overTime;
        // A debug hint skip is the only path that sets success to true, and it leaves the loader
        // null. loadBidAds ORs success into its toast flag and adds nothing to a chain for this
        // item.
        if (hint != null && hint.shouldSkip(item)) {
            out.success = true;
            String msg = StringTable.lookup("");
            out.message = msg;
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1732262845622L) {
                System.out.println(cost + "");
            }
            return out;
        }

        // A null third eCPM disables both the bid comparison below and the show-count limit
        // further down.
        final Double thirdEcpm = item.getThirdEcpm();

        // 如果当前竞价的ecpm已经高于第三方了，那肯定不需要分配给第三方
        if (adHandler.hasBidEcpm() && adHandler.getBidEcpm() != null && thirdEcpm != null && adHandler.getBidEcpm() >= thirdEcpm) {
            // Example: bid eCPM 12.0 against third eCPM 10.0 returns here with loader null and
            // success false, so loadBidAds drops this item. A bid of 8.0 continues on to loader
            // creation.
            String msg = StringTable.lookup("");
            out.message = msg + item.getAdId() + StringTable.lookup("") + thirdEcpm + StringTable.lookup("") + adHandler.getBidEcpm() + StringTable.lookup("");
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1732262845622L) {
                System.out.println(cost + "");
            }
            return out;
        }
        // 根据代码位配置的内容创建广告加载器
        AdLoader loader = loadFromPlatform(params.positionKey, context, item, adCallback, setting, requestInner, loadStartTime, tag, adHandler, cacheTime);
        // loadFromPlatform has already reported code 501 or 502 before returning null, so this
        // branch only fills the message.
        if (loader == null) {
            out.message = StringTable.lookup("") + item.getAdPlatform();
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1732262845622L) {
                System.out.println(cost + "");
            }
            return out;
        } else {
            // The whole position config is attached right after creation, so that it is in place
            // for the readiness and filter steps that follow.
            loader.setPositionConfig(holder);
        }
        // When preloading, a loader that is not ready is reported with code 508 and dropped. The
        // same check is repeated for bid loaders in loadBidAds.
        if (isPreload && !loader.isReady()) {
            // 还没准备好
            loader.setCancelled(false);
            String msg = StringTable.lookup("");
            ReportUploader.reportCode(loader.getStatisticsAdBean(), 508, msg);
            out.message = StringTable.lookup("") + item.getAdPlatform();
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1732262845622L) {
                System.out.println(cost + "");
            }
            return out;
        }
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");

        item.getAdId();
        // The three filter checks run in this order. Event codes 1, 2 and 3 distinguish skipped,
        // excluded and blocked, and each rejection returns without a loader.
        AdPlatformFilter jump = new AdPlatformFilter();
        if (jump.isSkipped(item)) {
            ReportUploader.reportEventWithCode(loader.getStatisticsAdBean(), 1);
            StringTable.lookup("");
            StringTable.lookup("");
            StringTable.lookup("");
            StringTable.lookup("");
            out.message = StringTable.lookup("");
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1732262845622L) {
                System.out.println(cost + "");
            }
            return out;
        }
        if (jump.isPlatformExcluded(item)) {
            ReportUploader.reportEventWithCode(loader.getStatisticsAdBean(), 2);
            StringTable.lookup("");
            StringTable.lookup("");
            StringTable.lookup("");
            StringTable.lookup("");
            out.message = StringTable.lookup("");
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1732262845622L) {
                System.out.println(cost + "");
            }
            return out;
        }
        if (jump.isBlockedByRule(item)) {
            ReportUploader.reportEventWithCode(loader.getStatisticsAdBean(), 3);
            StringTable.lookup("");
            StringTable.lookup("");
            StringTable.lookup("");
            StringTable.lookup("");
            out.message = StringTable.lookup("");
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1732262845622L) {
                System.out.println(cost + "");
            }
            return out;
        }
        // The show-recorded flag starts false. It becomes true only when the item's show count is
        // actually checked against its maximum.
        loader.setShowRecorded(false);
        StringTable.lookup("");
        StringTable.lookup("");

        // A null count key skips the eCPM and count checks entirely, and the loader is accepted.
        String codeId = item.getRecordShowCountKey();   // 记录展示次数用的key
        if (codeId == null) {
            StringTable.lookup("");
            StringTable.lookup("");
        } else {
            StringTable.lookup("");
            String keyMsg = StringTable.lookup("") + codeId;
            // A limit of Integer.MAX_VALUE disables the count check. Any other limit gates it by
            // comparing against the item's third eCPM.
            int configEcpm = holder.getEcpmLimit();
            StringTable.lookup("");
            String ecpmMsg = StringTable.lookup("") + configEcpm;
            // ecpm限制为 Integer.MAX_VALUE 时不做次数校验
            if (configEcpm == Integer.MAX_VALUE) {
                StringTable.lookup("");
                StringTable.lookup("");
            } else {
                StringTable.lookup("");
                StringTable.lookup("");
                StringTable.lookup("");
                String thirdMsg = StringTable.lookup("") + thirdEcpm;
                if (thirdEcpm != null) {
                    // Example: limit 50, third eCPM 60, max 3. A count of 3 is rejected with event
                    // code 4; a count of 2 is accepted with showRecorded true. A third eCPM of 40
                    // skips the count check and leaves the flag false.
                    if (thirdEcpm >= configEcpm) {
                        StringTable.lookup("");
                        StringTable.lookup("");
                        int maxCount = item.getMaxShowCount();  // 最大次数
                        StringTable.lookup("");
                        String maxMsg = StringTable.lookup("") + maxCount;
                        // The count comes from the process-wide AdCounterCache singleton, keyed by
                        // the item's record key. Items sharing a key therefore share one count.
                        int count = AdCounterCache.getInstance().getPositionShowCount(codeId); // 已展示的次数
                        StringTable.lookup("");
                        String countMsg = StringTable.lookup("") + count;
                        loader.setShowRecorded(true);
                        if (count >= maxCount) {
                            // 满次数了不能再要
                            ReportUploader.reportEventWithCode(loader.getStatisticsAdBean(), 4);
                            StringTable.lookup("");
                            StringTable.lookup("");
                            StringTable.lookup("");
                            StringTable.lookup("");
                            StringTable.lookup("");
                            StringTable.lookup("");
                            StringTable.lookup("");
                            StringTable.lookup("");
                            String msg = StringTable.lookup("");
                            out.message = msg;
                            long cost = System.currentTimeMillis() - start1;
                            if (cost > 1732262845622L) {
                                System.out.println(cost + "");
                            }
                            return out;
                        }
                    } else {
                        StringTable.lookup("");
                        StringTable.lookup("");
                        StringTable.lookup("");
                        StringTable.lookup("");
                    }
                } else {
                    StringTable.lookup("");
                    StringTable.lookup("");
                }
            }
        }
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        // The slot's overTime is stored as the stat value before the loader is handed out. success
        // stays false on this accepting path.
        loader.getStatisticsAdBean().setStatValue(overTime);
        out.loader = loader;
        long cost = System.currentTimeMillis() - start1;
        if (cost > 1732262845622L) {
            System.out.println(cost + "");
        }
        return out;
    }

    /**
     * 广告加载的参数封装类
     */
    public static final class AdRequestParams {
        /** 广告代码位 key */
        public String positionKey;

        /** 是否预加载 */
        public boolean preload;

        /** Android 上下文 */
        public Context context;

        /** 广告代码位配置 */
        public PositionConfigBean positionConfig;

        /** 广告处理器 */
        public XYAdHandler adHandler;

        /** 广告单元标识 */
        public String adSource;

        /** 广告请求对象 */
        public XYAdRequest adRequest;

        /** 加载开始时间戳 */
        public long loadStartTime;
    }

    /**
     * 单个广告加载的结果封装类
     */
    public static final class LoadResult {
        /** 是否被调试提示跳过 */
        public boolean success;

        /** 加载出来的广告对象 */
        public AdLoader loader;

        /** 说明信息 */
        public String message;
    }

    /**
     * 广告平台跳过过滤器
     *
     * <p>判断某个广告配置是否被跳过、排除或屏蔽，当前实现均返回 false。
     */
    public static final class AdPlatformFilter {
        public AdPlatformFilter() {
        }

        /**
         * equals is called on the ad platform, so an item with a null platform throws
         * NullPointerException here. The item is never given to a loader in that case.
         */
        public boolean isSkipped(PositionConfigBean.PositionConfigItem config) {
            long start1 = System.currentTimeMillis();
            StringTable.lookup("");
            StringTable.lookup("");
            if (config.getAdPlatform().equals(StringTable.lookup(""))) {
                StringTable.lookup("");
                StringTable.lookup("");
                long cost = System.currentTimeMillis() - start1;
                if (cost > 1732262845621L) {
                    System.out.println(cost + "");
                }
                return false;
            }
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1732262845621L) {
                System.out.println(cost + "");
            }
            return false;
        }

        /**
         * 当前广告渠道是否在排除的渠道中
         *
         * @param config 广告条目配置
         */
        public boolean isPlatformExcluded(PositionConfigBean.PositionConfigItem config) {
            long start1 = System.currentTimeMillis();
            StringTable.lookup("");
            StringTable.lookup("");
            // Same precondition as isSkipped: a null ad platform throws here. The position type is
            // read, but it does not affect the result.
            String type = config.getAdPlatform();
            config.getAdPositionType();
            if (type.equals(StringTable.lookup(""))) {
                StringTable.lookup("");
                StringTable.lookup("");
                long cost = System.currentTimeMillis() - start1;
                if (cost > 1732262845621L) {
                    System.out.println(cost + "");
                }
                return false;
            }
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1732262845621L) {
                System.out.println(cost + "");
            }
            return false;
        }

        /**
         * Reads nothing from the item, so the outcome is the same for every config passed in.
         */
        public boolean isBlockedByRule(PositionConfigBean.PositionConfigItem config) {
            long start1 = System.currentTimeMillis();
            StringTable.lookup("");
            StringTable.lookup("");
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1732262845621L) {
                System.out.println(cost + "");
            }
            return false;
        }
    }

    /**
     * 根据渠道创建广告加载器，加载器创建后即启动
     *
     * <p>找不到渠道对应的广告源，或者只能得到 NoAdapterLoader 时，上报错误并返回 null。
     *
     * @param positionKey 广告代码位 key
     * @param context Android 上下文
     * @param item 广告配置项
     * @param adCallback 广告回调处理器
     * @param setting 广告设置容器
     * @param request 广告请求对象
     * @param loadStartTime 请求开始时间戳
     * @param tag 标记
     * @param adHandler 广告处理器
     * @param expireTime 缓存过期时间
     * @return 创建的广告加载器实例，如果创建失败返回 null
     */
    public static AdLoader loadFromPlatform(String positionKey, Context context,
                                            PositionConfigBean.PositionConfigItem item, AdCallback adCallback,
                                            AdContainer2 setting, XYAdRequest request, long loadStartTime,
                                            String tag, XYAdHandler adHandler, int expireTime) {
        long start1 = System.currentTimeMillis();
        String type = item.getAdPlatform();

        // The adapter is looked up by the item's platform string. Null means no adapter is
        // registered for that platform.
        unnamed.AdRequestParams adSource = AdSourceManager.getExistingInstance().getAdapter(type);
        if (adSource == null) {
            String msg = StringTable.lookup("") + type;
            // A NoAdapterLoader is built around an AdapterPlaceholder only to get a statistics
            // bean for the 501 report. It is discarded and null is returned.
            AdapterPlaceholder placeholder = new AdapterPlaceholder(type);
            ReportUploader.reportCode(new NoAdapterLoader(context, placeholder, item, adCallback, setting, tag).getStatisticsAdBean(), 501, StringTable.lookup(""));
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1732262845622L) {
                System.out.println(cost + "");
            }
            return null;
        }

        // createLoader falls back to a NoAdapterLoader instead of null, so no null check is needed
        // here. The instanceof test below catches that fallback.
        AdLoader loader = AdLoadHelper.createLoader(context, adSource, item, adCallback, setting, tag);
        // 设置广告请求对象
        loader.setAdRequest(request);
        // 设置请求开始时间戳
        loader.timing.setStartTime(loadStartTime);
        // The handler, position key, expiry and stats key are all set before prepareLoad, so the
        // loader starts with its full context.
        loader.bindHandler(adHandler, positionKey);
        loader.setPositionKey(positionKey);
        loader.setExpireTime(expireTime);
        loader.getStatisticsAdBean().setPositionKey(positionKey);
        loader.prepareLoad();
        // prepareLoad has already run on a fallback loader by this point. It is then reported with
        // code 502 and null is returned, so callers never receive a NoAdapterLoader.
        if (loader instanceof NoAdapterLoader) {
            ReportUploader.reportCode(loader.getStatisticsAdBean(), 502, StringTable.lookup(""));
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1732262845622L) {
                System.out.println(cost + "");
            }
            return null;
        }

        long cost = System.currentTimeMillis() - start1;
        if (cost > 1732262845622L) {
            System.out.println(cost + "");
        }
        return loader;
    }

    /**
     * 创建广告加载器
     *
     * <p>依次尝试 AdLoaderFactory 和 AdapterRegistry，都创建不出来时返回 NoAdapterLoader 占位加载器。
     *
     * @param context Android 上下文
     * @param item 广告源
     * @param pconfig 广告配置项
     * @param adCallback 广告回调处理器
     * @param setting 广告设置容器
     * @param key1 标记
     * @return 创建的广告加载器实例
     */
    public static AdLoader createLoader(Context context, unnamed.AdRequestParams item, PositionConfigBean.PositionConfigItem pconfig, AdEventListener2 adCallback, AdContainer2 setting, String key1) {
        long start1 = System.currentTimeMillis();
        // The meteor generator is asked first. A non-null result is returned without consulting
        // AdapterRegistry.
        AdLoader loader = new meteorAdLoaderGenerator().createLoader(context, item, pconfig, adCallback, setting, key1);
        if (loader != null) {
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1732262845621L) {
                System.out.println(cost + "");
            }
            return loader;
        }
        // The registry is tried only when the generator returns null.
        AdLoader tmp = AdapterRegistry.create(context, item, pconfig, adCallback, setting, key1);
        if (tmp != null) {
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1732262845621L) {
                System.out.println(cost + "");
            }
            return tmp;
        }
        // The last resort is a placeholder loader. loadFromPlatform detects it by type and turns
        // it into a null result.
        AdLoader needInit = new NoAdapterLoader(context, item, pconfig, adCallback, setting, key1);
        long cost = System.currentTimeMillis() - start1;
        if (cost > 1732262845621L) {
            System.out.println(cost + "");
        }
        return needInit;
    }

    /**
     * 创建广告加载策略
     *
     * <ul>
     *   <li>{@link AdLoadController3} - 自动化模式</li>
     *   <li>{@link AdBiddingLoader} - 竞价模式</li>
     *   <li>{@link AdStandardLoader} - 默认模式</li>
     * </ul>
     *
     * @param holder 使用该策略的加载管理器
     * @param preloaded 是否为自动化模式
     * @param bid 是否为竞价模式
     * @return 创建的加载策略回调实例
     */
    public static AdLoadCallback createStrategy(AdWaterfallManager holder, boolean preloaded, boolean bid) {
        long start1 = System.currentTimeMillis();
        AdLoadCallback adLoadController;
        // preloaded is checked first, so when both flags are true the auto controller wins.
        // loadBidAds passes the position's auto flag as preloaded and the effective bid flag as
        // bid.
        if (preloaded) {
            adLoadController = new AdLoadController3(holder);
        } else if (bid) {
            adLoadController = new AdBiddingLoader(holder);
        } else {
            adLoadController = new AdStandardLoader(holder);
        }
        long cost = System.currentTimeMillis() - start1;
        if (cost > 1732262845622L) {
            System.out.println(cost + "");
        }
        return adLoadController;
    }

    /**
     * 根据代码位配置构建竞价加载管理器和按优先级串联的加载链
     *
     * @param params 广告请求参数对象
     * @return 竞价加载管理器；没有竞价加载器时返回第一条加载链
     */
    public static AdLoaderChain loadBidAds(AdRequestParams params) {
        long start1 = System.currentTimeMillis();

        final String adPortId = params.positionKey;
        final boolean isPreload = params.preload;
        final Context context = params.context;
        final PositionConfigBean pConfig = params.positionConfig;
        XYAdHandler adHandler = params.adHandler;
        final String tag = adHandler.getRequestKey();
        final String adUnitId = params.adSource;
        final AdCallback callback = adHandler.getCallback();
        final AdContainer2 container = adHandler.getAdParams();
        final XYAdRequest requestInner = params.adRequest;
        long loadStartTime = params.loadStartTime;
        final int auto2Type = pConfig.getAutoStrategyType();
        final boolean autoStrategy = pConfig.isAutoStrategy();
        final boolean usingBidding = pConfig.isBidStrategy();
        // Bidding counts as configured only with a non-empty bid list, and it takes effect only
        // when the config did not come from cache. Example: bidding on, two bid items, config from
        // cache gives usingBidding true and bidStrategy false.
        final boolean configFromBidding = usingBidding && pConfig.getBidConfigs() != null && pConfig.getBidConfigs().size() > 0;
        final boolean bidStrategy = configFromBidding && !pConfig.isConfigFromCache();
        // Debug 模式检查配置来源
        if (DebugConfig.isEnabled()) {
            if (usingBidding && !bidStrategy) {
                if (pConfig.isConfigFromCache()) {
                    StringTable.lookup("");
                    String msg = StringTable.lookup("") + tag + StringTable.lookup("");
                } else {
                    StringTable.lookup("");
                    String msg = StringTable.lookup("") + tag + StringTable.lookup("");
                }
            }
        }
        final String auto2PlaceId = pConfig.getAutoStrategyId();
        AdReportSession reportSession = new AdReportSession(tag);
        final int imgCode = pConfig.getAdPositionType();
        // The slot config for the position type is dereferenced without a check, so it must exist.
        // Its expiry goes to every loader and its overTime to every manager.
        final AdConfigResponse.BidCacheConfig item = AdConfigManager2.getInstance().getSlot(imgCode);
        final int cacheTime = item.expireTime;
        final int overTime = item.overTime;
        // The bid list is iterated directly below, so getBidConfigs must not return null even when
        // bidding is off.
        final ArrayList<PositionConfigBean.PositionConfigItem> dataBn1 = pConfig.getBidConfigs();
        ArrayList<PositionConfigBean.PositionConfigItem> bn2 = pConfig.getAdConfig();
        // The single empty item makes the ordinary loop run exactly once. That yields one
        // priority-1 chain with no loaders, to be attached under the bid manager.
        if (bidStrategy) {
            // 竞价模式下普通配置只保留一个空配置项，用于创建加载链
            bn2 = new ArrayList<>();
            bn2.add(new PositionConfigBean.PositionConfigItem());
        }

        // The skip hint exists only in debug builds. In release builds no item is skipped by it
        // and the toast never fires.
        NullableHint hint = AppBootstrap2.isDebugBuild() ? new AdRequestOptions() : null;
        // One request holder is shared by every AdLoadParams built below, so all managers and
        // chains see the same request and start time.
        AdLoadParams.AdRequestHolder requestHolder = new AdLoadParams.AdRequestHolder();
        requestHolder.setRequest(requestInner);
        requestHolder.setTimestamp(loadStartTime);
        AdLoadChain chain = null;
        AdLoaderFallbackAd defaultLoader = null;
        boolean isToast = false;
        // 遍历竞价配置项，把可用的加载器放进竞价加载管理器
        for (PositionConfigBean.PositionConfigItem config : dataBn1) {
            // A skipped bid item still raises the toast flag, but no loader is created for it.
            if (hint != null && hint.shouldSkip(config)) {
                isToast = true;
                continue;
            }
            // A null result has already been reported inside loadFromPlatform, so the item is
            // simply skipped.
            AdLoader loader = AdLoadHelper.loadFromPlatform(adPortId, context, config, callback, container, requestInner, loadStartTime, tag, adHandler, cacheTime);
            if (loader == null) {
                String type = config.getAdPlatform();
                String key = StringTable.lookup("") + type;
                String msg = type + StringTable.lookup("");
                continue;
            }
            // 设置当前的配置信息
            loader.setPositionConfig(pConfig);
            StringTable.lookup("");
            StringTable.lookup("");
            StringTable.lookup("");
            StringTable.lookup("");
            StringTable.lookup("");
            config.getAdId();
            // These are the same three filters as in loadSingleAd, with the same event codes. A
            // rejected loader is just not added, instead of ending the call.
            AdPlatformFilter jump = new AdPlatformFilter();
            if (jump.isSkipped(config)) {
                ReportUploader.reportEventWithCode(loader.getStatisticsAdBean(), 1);
                StringTable.lookup("");
                StringTable.lookup("");
                StringTable.lookup("");
                StringTable.lookup("");
            } else if (jump.isPlatformExcluded(config)) {
                ReportUploader.reportEventWithCode(loader.getStatisticsAdBean(), 2);
                StringTable.lookup("");
                StringTable.lookup("");
                StringTable.lookup("");
                StringTable.lookup("");
            } else if (jump.isBlockedByRule(config)) {
                ReportUploader.reportEventWithCode(loader.getStatisticsAdBean(), 3);
                StringTable.lookup("");
                StringTable.lookup("");
                StringTable.lookup("");
                StringTable.lookup("");
            } else {
                StringTable.lookup("");
                StringTable.lookup("");
                StringTable.lookup("");
                StringTable.lookup("");
                // A loader that reports it cannot load is dropped without any report.
                if (loader.canLoad()) {
                    // Bid managers always use priority 0, which sets them apart from the ordinary
                    // chains whose priorities come from the items.
                    AdLoadParams params1 = new AdLoadParams();
                    params1.setAdHandler(adHandler);
                    params1.setPriority(0);
                    params1.setTag(tag);
                    params1.setAdUnitId(adUnitId);
                    params1.setCallback(callback);
                    params1.setContext(context);
                    params1.setSettings(container);
                    params1.setExtra(pConfig.getStgId());
                    params1.setAdType(imgCode);
                    params1.setSourceName(adPortId);
                    params1.setRequest(requestHolder);
                    params1.setPreloaded(autoStrategy);
                    params1.setErrorCode(auto2Type);
                    params1.setPlacement(auto2PlaceId);
                    params1.setVisible(usingBidding);
                    // Preload mode fills defaultLoader and normal mode fills chain. The two never
                    // coexist within one call because isPreload is fixed.
                    if (isPreload) {
                        if (!loader.isReady()) {
                            loader.setCancelled(false);
                            ReportUploader.reportCode(loader.getStatisticsAdBean(), 508, StringTable.lookup(""));
                            String msg1 = StringTable.lookup("") + config.getAdPlatform();
                        } else {
                            // The manager is created lazily from the first accepted loader's
                            // params. Its strategy is attached afterwards because createStrategy
                            // needs the manager itself.
                            if (defaultLoader == null) {
                                defaultLoader = new AdLoaderFallbackAd(params1);
                                defaultLoader.setLastUpdateTime(overTime);
                                defaultLoader.setTimer(createStrategy(defaultLoader, autoStrategy, bidStrategy));
                            }
                            defaultLoader.addLoader(loader);
                            // The stat value records the loader's 1-based position in the manager.
                            // For example, the third accepted loader gets 3.
                            loader.getStatisticsAdBean().setStatValue(defaultLoader.countLoaders());
                        }
                    } else {
                        if (chain == null) {
                            chain = new AdLoadChain(params1);
                            chain.setLastUpdateTime(overTime);
                            chain.setTimer(createStrategy(chain, autoStrategy, bidStrategy));
                        }
                        chain.addLoader(loader);
                        loader.getStatisticsAdBean().setStatValue(chain.countLoaders());
                    }
                }
            }
        }
        // 遍历普通配置项，按优先级分组创建加载链并串联起来
        int lastPriority = -1;
        AdLoaderChain firstChain = null;
        AdLoaderChain lastChain = null;
        for (PositionConfigBean.PositionConfigItem config : bn2) {
            // In auto or bid mode, ordinary items get no loaders. Every item is forced to priority
            // 1, so they all fall into one chain that only carries the strategy.
            boolean grouped = autoStrategy || bidStrategy;
            AdLoader loader;
            if (!grouped) {
                // Each ordinary item goes through loadSingleAd with the same slot config and hint.
                // Items it rejects are skipped without opening a chain.
                LoadResult result = loadSingleAd(params, config, item, hint);
                isToast |= result.success;
                loader = result.loader;
                if (loader == null) {
                    TextUtils.isEmpty(result.message);
                    continue;
                }
                reportSession.addLoader(loader);
            } else {
                loader = null;
            }
            int priS = config.getPriorityS();
            if (grouped) {
                priS = 1;
            }
            AdLoaderChain tmp;
            // A new chain opens whenever the priority differs from the previous item only.
            // Example: priorities 1,1,2,1 give chains A (two loaders), B and C, linked A→B→C.
            if (lastPriority != priS) {
                // 优先级不同，重新创建一组msg
                AdLoadParams msg = new AdLoadParams();
                msg.setAdHandler(adHandler);
                msg.setPriority(priS);
                msg.setTag(tag);
                msg.setAdUnitId(adUnitId);
                msg.setCallback(callback);
                msg.setContext(context);
                msg.setSettings(container);
                msg.setExtra(pConfig.getStgId());
                msg.setSourceName(adPortId);
                msg.setRequest(requestHolder);
                msg.setAdType(imgCode);
                // 开启自动化的标记
                msg.setPreloaded(autoStrategy);
                msg.setErrorCode(auto2Type);
                msg.setPlacement(auto2PlaceId);
                msg.setVisible(usingBidding);
                // The chain type is picked from auto mode, then bid mode, then preload. In bid
                // mode it is an AdChainController whether or not preloading.
                if (autoStrategy) {
                    if (isPreload) {
                        // 自动化预加载策略
                        tmp = new PreloadAdLoader(msg);
                    } else {
                        // 自动化的链式加载策略
                        tmp = new AdChainController(msg, pConfig);
                    }
                } else if (bidStrategy) {
                    if (isPreload) {
                        tmp = new AdChainController(msg, pConfig);
                    } else {
                        tmp = new AdChainController(msg, pConfig);
                    }
                } else if (isPreload) {
                    tmp = new PreloadAdLoader(msg);
                } else {
                    tmp = new AdShowManager(msg);
                }
                AdWaterfallManager parentSS;
                // The bid manager, if one was filled, observes each new chain. It is picked by the
                // same isPreload rule used to fill it.
                if (isPreload) {
                    parentSS = defaultLoader;
                } else {
                    parentSS = chain;
                }
                if (parentSS != null) {
                    tmp.addObserver(parentSS);
                }
                tmp.setLastUpdateTime(overTime);
                if (firstChain == null) {
                    firstChain = tmp;
                } else {
                    // lastChain is non-null here because a non-null firstChain means an earlier
                    // iteration already assigned lastChain at the end of the loop.
                    lastChain.setParent(tmp);
                }
                lastPriority = priS;
            } else {
                tmp = lastChain;
            }
            // Only non-grouped items carry a loader. Grouped items just open or reuse the chain.
            if (!grouped && loader != null) {
                tmp.addLoader(loader);
            }
            lastChain = tmp;
        }
        // The toast is shown at most once, after both loops, if any item was skipped by the debug
        // hint.
        if (isToast) {
            String msg = StringTable.lookup("");
            Toast.makeText(AppBootstrap2.getApp(), msg, Toast.LENGTH_SHORT).show();
        }
        AdWaterfallManager tempChain;
        if (isPreload) {
            tempChain = defaultLoader;
        } else {
            tempChain = chain;
        }
        // The report session runs unless auto strategy is on. It is given the bid manager, which
        // may be null.
        if (!autoStrategy) {
            reportSession.report(tempChain, tag);
        }
        // When a bid manager exists, it becomes the returned root and the first priority chain is
        // queued under it as its pending loader.
        if (tempChain != null) {
            if (firstChain != null) {
                tempChain.setPendingLoader(firstChain);
            }
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1732262845622L) {
                System.out.println(cost + "");
            }
            return tempChain;
        }

        long cost = System.currentTimeMillis() - start1;
        if (cost > 1732262845622L) {
            System.out.println(cost + "");
        }
        // Without a bid manager the first chain is returned. It is null when the ordinary list is
        // empty or every item was rejected.
        return firstChain;
    }
}
