/*
 * Loads ad position strategy configs, plus a preload list, high-eCPM pool configs and a
 * product-to-position mapping, all through one shared AdConfigFetcher. For a position,
 * requestConfig first looks for an unexpired preloaded config in ConfigRepository and otherwise
 * asks the fetcher. A response goes through onConfigLoaded, which may swap in a cached strategy.
 * An error goes through onConfigError, which may fall back to AdPositionCache or a preload config.
 * Both paths end in deliverConfig, which copies position-level fields onto every config item
 * before calling the Settings2 source. One instance is shared through getInstance.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.cyridor.yun.common.base.net.StarbabaServerError;
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PreLoadBean;
import com.cyridor.yun.major.adcore.ad.loader.config.AdProdID2PosAdIDBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfigManager {

    public static final String separator = StringDecoder.decode("");
    /**
     * Marked volatile so the double-checked locking in getInstance never hands another thread a
     * partly constructed instance.
     */
    public static volatile AdConfigManager instance;
    public final Context context;
    public final AdConfigFetcher remoteLoader;

    public AdConfigManager(Context context) {
        // The application context is kept so this long-lived singleton holds no shorter-lived
        // context.
        this.context = context.getApplicationContext();
        remoteLoader = new AdConfigFetcher(this.context);
    }


    /**
     * Parses the whole JSON response with fastjson, then fills ids and names into each of the four
     * pool lists. onSuccess is called even when parsing yields null, so the callback must accept a
     * null bean.
     */
    private void parseHighEcpmConfig(BidCallback<HighEcpmPositionConfigBean> callback
            , JSONObject response) {
        HighEcpmPositionConfigBean fromEntity = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);
        if (fromEntity != null) {
            fillPoolConfigs(fromEntity.poolConfigs);
            fillPoolConfigs(fromEntity.errorPoolConfigs);
            fillPoolConfigs(fromEntity.bottomAdPoolConfigs);
            fillPoolConfigs(fromEntity.errorBottomAdPoolConfigs);
        }
        callback.onSuccess(fromEntity);
    }

    /**
     * Static pass-through to canUseStrategy, called from the anonymous callback in onConfigLoaded.
     */
    public static boolean isConfigValid(AdConfigManager manager, Settings2 placeGetter, PositionConfigBean sourceConfig) {
        return manager.canUseStrategy(placeGetter, sourceConfig);
    }

    /**
     * Handles a config that came from the network or from the preset cache in requestConfig. When
     * the config has usePreStg set and AdPositionCache holds a strategy for the key, that cached
     * strategy is delivered instead of the fetched one. The result goes through a wrapper callback
     * that stores it before forwarding it to the source.
     */
    private void onConfigLoaded(Settings2 placeGetter, PositionConfigBean fetchedConfig) {
        AdPositionCache.addLimitedPositionId(placeGetter.getKey());
        // Position types of zero or below are not recorded.
        if (fetchedConfig.getAdPositionType() > 0) {
            AdPositionTracker.recordPositionType(fetchedConfig.getAdPositionType());
        }
        PositionConfigBean activeConfig = null;
        // Set before the possible swap, so the fetched config is never flagged as a local cache,
        // whatever happens next.
        fetchedConfig.setLocalCacheConfig(false);
        if (fetchedConfig.isUsePreStg()) {
            StringDecoder.decode("");
            String logMessage = StringDecoder.decode("")
                    + placeGetter.getKey();
            activeConfig = AdPositionCache.loadPosition(placeGetter.getKey());
            if (activeConfig != null) {
                if (AppBootstrap2.isDebugBuild()) {
                    StringDecoder.decode("");
                    String configMessage = StringDecoder.decode("")
                            + JSON.toJSONString(activeConfig);
                }
                activeConfig.setUseLocalStgReason(StringDecoder.decode(""));
                // The cached strategy keeps its own items but takes the helper bidding list from
                // the fresh response.
                activeConfig.setMultiBidPositionConfigList(fetchedConfig.getMultiBidPositionConfigList());
            }
        }
        // On success, a config that passes canUseStrategy is saved with savePosition, which makes
        // it the strategy that loadPosition returns later. Any other non-null config only goes to
        // cachePositionConfig. The source is told in both cases.
        PriceCallback totalCallback = new PriceCallback() {
            @Override
            public void onSuccess(PositionConfigBean bean) {
                if (bean != null) {
                    // Example: a config with usePreStg true and no helper bidding group fails
                    // canUseStrategy, so it is never saved as the reusable strategy.
                    if (AdConfigManager.isConfigValid(AdConfigManager.this, placeGetter, bean)) {
                        StringDecoder.decode("");
                        String logMessage = StringDecoder.decode("")
                                + placeGetter.getKey()
                                + StringDecoder.decode("");
                        AdPositionCache.savePosition(placeGetter.getKey(), bean);
                    } else {
                        AdPositionCache.cachePositionConfig(placeGetter.getKey(), bean);
                    }
                }

                // With no source set, the result is still stored but nobody is notified.
                if (placeGetter.getSource() != null) {
                    placeGetter.getSource().onSuccess(bean);
                }
            }

            @Override
            public void onFail(int code, String e) {
                if (placeGetter.getSource() != null) {
                    placeGetter.getSource().onFail(code, e);
                }
            }
        };
        // activeConfig is non-null only when usePreStg was set and the cache lookup hit.
        deliverConfig(placeGetter, totalCallback, activeConfig != null ? activeConfig : fetchedConfig);

    }

    /**
     * Double-checked locking. Only the first caller's context is used, and contexts passed later
     * are ignored.
     */
    public static AdConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Looks for a fallback in this order. A NoConnectionError gets none, and neither does a
     * position that is ready with weights. Otherwise it tries the AdPositionCache strategy for the
     * key, then the repository's preload config. A fallback found this way is delivered straight
     * to the source, with no wrapper and no savePosition. If there is none, the source gets the
     * code and message from buildErrorInfo.
     */
    private void onConfigError(Settings2 placeGetter, VolleyError error) {
        PositionConfigBean fallbackConfig = null;
        if (!(error instanceof NoConnectionError)) {
            if (!placeGetter.isReadyWithWeights()) {
                fallbackConfig = AdPositionCache.loadPosition(placeGetter.getKey());
                if (fallbackConfig == null) {
                    StringDecoder.decode("");
                    String errorMessage = StringDecoder.decode("")
                            + error.getClass().getSimpleName();
                    // Asks the repository for a preloaded config with argument 0. getBean is
                    // called on the result directly.
                    fallbackConfig = ConfigRepository.getInstance().
                            loadPreloadConfig(placeGetter.getKey(), 0).getBean();
                    if (fallbackConfig == null) {
                        StringDecoder.decode("");
                        String missingMessage = StringDecoder.decode("")
                                + placeGetter.getKey()
                                + StringDecoder.decode("");
                    }
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

            } else {
                StringDecoder.decode("");
                String errorMessage = StringDecoder.decode("")
                        + error;
            }
        }
        // Built in every case, because both the fallback reason and the failure callback use it.
        final Pair<Integer, String> errorInfo = buildErrorInfo(error);

        if (fallbackConfig != null) {
            final PositionConfigBean localConfig = fallbackConfig;
            localConfig.setLocalCacheConfig(true);
            // The reason string joins the numeric error code and the message, so the delivered
            // config records why local data was used.
            localConfig.setUseLocalStgReason(errorInfo.first + StringDecoder.decode("")
                    + errorInfo.second);
            // When the source is non-null, deliverConfig has already stamped the items before the
            // config is cached. When the source is null, deliverConfig returns first and the
            // cached items stay unstamped.
            deliverConfig(placeGetter, placeGetter.getSource(), localConfig);
            AdPositionCache.cachePositionConfig(placeGetter.getKey(), localConfig);
        } else {
            if (placeGetter.getSource() != null) {
                placeGetter.getSource().onFail(errorInfo.first, errorInfo.second);
            }
        }
    }

    /**
     * Sends the preload request through sendBeacon and parses the whole response into a
     * PreLoadBean. A null parse result fails with a fixed message, and a network error fails with
     * the error's message, which may be null.
     */
    public void preloadConfig(final BidCallback<PreLoadBean> callback) {
        remoteLoader.sendBeacon(new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject response) {


                PreLoadBean preLoadBean = JSON.parseObject(response.toString(), PreLoadBean.class);

                if (preLoadBean != null) {
                    callback.onSuccess(preLoadBean);
                } else {
                    callback.onFail(StringDecoder.decode(""));
                }

            }
        }, new Response.ErrorListener() {

            public void onErrorResponse(VolleyError error) {

                callback.onFail(error.getMessage());
            }
        });
    }

    /**
     * Any config with a helper bidding group is valid. Without one, a config is invalid if it has
     * usePreStg set, or has usePresetCache set, or uses a bid strategy while the position has no
     * weights. Example: a bid-strategy config, an empty weights list and no helper group give
     * isMissWeights true, so the result is false. The block after that only builds log strings,
     * and only when debug logging is on.
     */
    public final boolean canUseStrategy(Settings2 placeGetter, PositionConfigBean sourceConfig) {
        boolean validConfig = true;
        // A null weights list and an empty one count the same.
        boolean isMissWeights = sourceConfig.isBidStrategy() && (placeGetter.getWeights() == null || placeGetter.getWeights().size() == 0);
        boolean presetCacheEnabled = sourceConfig.isUsePreStg();
        boolean isUsePresetCache = sourceConfig.isUsePresetCache();
        boolean hasBid = sourceConfig.hasHelperBiddingGroup();
        if (!hasBid) {
            if (presetCacheEnabled || isMissWeights || isUsePresetCache) {
                validConfig = false;
            }
        }
        if (DebugConfig.isLogEnabled()) {
            if (!validConfig) {
                if (presetCacheEnabled) {
                    StringDecoder.decode("");
                    String logMessage = StringDecoder.decode("")
                            + placeGetter.getKey() + StringDecoder.decode("");
                } else if (isMissWeights) {
                    StringDecoder.decode("");
                    String logMessage = StringDecoder.decode("")
                            + placeGetter.getKey() + StringDecoder.decode("");

                } else if (hasBid) {
                    StringDecoder.decode("");
                    String logMessage = StringDecoder.decode("")
                            + placeGetter.getKey() + StringDecoder.decode("");

                }
            }
        }
        return validConfig;
    }

    /**
     * Pool entries use pool ids and names, so each is copied into the position-id and name fields
     * before the items are stamped. The order matters: applyBeanToItems reads getVAdPosId and
     * getAdPosName from the pool config. The pool id becomes each item's position id, and the
     * product id is null.
     */
    public final void fillPoolConfigs(List<? extends PositionConfigBean> poolConfigs) {

        if (poolConfigs != null) {
            for (PositionConfigBean poolConfig : poolConfigs) {

                poolConfig.setCpAdPosId(poolConfig.getAdPoolId());
                poolConfig.setVAdPosId(poolConfig.getAdPoolId());

                poolConfig.setAdPosName(poolConfig.getAdPoolName());

                applyBeanToItems(null,poolConfig.getAdPoolId(), poolConfig, poolConfig.getAdConfig());


                applyBeanToItems(null,poolConfig.getAdPoolId(), poolConfig, poolConfig.getBidConfigs());
            }
        }

    }


    /**
     * Overwrites each item's copy of the position-level fields with the bean's values, nulls
     * included. The product and position ids come from the arguments rather than from the bean, so
     * callers choose them. A null list does nothing.
     */
    public final void applyBeanToItems(String prodId,String positionId,PositionConfigBean positionConfigBean, ArrayList<PositionConfigBean.PositionConfigItem> items) {


        if (items == null) return;
        for (PositionConfigBean.PositionConfigItem positionConfig : items) {

            positionConfig.setVAdPosId(positionConfigBean.getVAdPosId());
            positionConfig.setVadPosName(positionConfigBean.getVadPosName());

            positionConfig.setAdProductID(prodId);

            positionConfig.setAdPositionID(positionId);

            positionConfig.setStgId(positionConfigBean.getStgId());
            positionConfig.setStgName(positionConfigBean.getStgName());
            positionConfig.setCrowdId(positionConfigBean.getCrowdId());
            positionConfig.setModuleId(positionConfigBean.getModuleId());
            positionConfig.setModuleName(positionConfigBean.getModuleName());
            positionConfig.setCpAdPosId(positionConfigBean.getCpAdPosId());
            positionConfig.setAdPosName(positionConfigBean.getAdPosName());
            positionConfig.setAdPositionType(positionConfigBean.getAdPositionType());

            positionConfig.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
            // The item's max show count is taken from the position's show limit.
            positionConfig.setMaxShowCount(positionConfigBean.getShowLimit());
            positionConfig.setEcpmLimit(positionConfigBean.getEcpmLimit());
            positionConfig.setMuted(positionConfigBean.getMuted());
            positionConfig.setAutoStrategyId(positionConfigBean.getAutoStrategyId());
            positionConfig.setAutoStrategyType(positionConfigBean.getAutoStrategyType());
            positionConfig.setIp(positionConfigBean.getIp());
            positionConfig.setBidStrategyType(positionConfigBean.getBidStrategyType());
            positionConfig.setUsePresetCache(positionConfigBean.isUsePresetCache());
            positionConfig.setUseLocalStgReason(positionConfigBean.getUseLocalStgReason());

        }

    }

    /**
     * Maps a Volley error to a code and message. By default the code is -500 and the message is
     * the simple class name plus the error message. A server error keeps that message with a
     * prefix and takes its own code. A ParseError keeps -500 and has every stack frame appended. A
     * TimeoutError becomes 500 with a fixed message. A NoConnectionError keeps -500 with a fixed
     * message. Anything else gets -1, so an AuthFailureError yields -1 and "AuthFailureError"
     * followed by its message.
     */
    public final Pair<Integer, String> buildErrorInfo(VolleyError error) {
        Pair<Integer, String> result;
        String errorMsg = error.getClass().getSimpleName() + StringDecoder.decode("")
                + error.getMessage();
        int errorCode = -500;
        if (error instanceof StarbabaServerError) {
            errorMsg = StringDecoder.decode("") + errorMsg;
            errorCode = ((StarbabaServerError) error).getErrorCode();
        } else if (error instanceof ParseError) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            for (StackTraceElement stackTraceElement : error.getStackTrace()) {
                builder.append(StringDecoder.decode(""))
                        .append(stackTraceElement.toString());
            }

            errorMsg += builder.toString();
        } else if (error instanceof TimeoutError) {
            errorCode = 500;
            errorMsg = StringDecoder.decode("");
        } else if (error instanceof NoConnectionError) {
            errorMsg =  StringDecoder.decode("");
        } else {
            errorCode = -1;
        }
        result = new Pair<>(errorCode, errorMsg);
        return result;
    }


    /**
     * Both listeners capture the same placeGetter, so the result always reaches that position's
     * source.
     */
    public void requestConfig(final Settings2 placeGetter) {
        Response.Listener<PositionConfigBean> listener = new Response.Listener<PositionConfigBean>() {
            public void onResponse(PositionConfigBean response) {
                onConfigLoaded(placeGetter, response);
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                onConfigError(placeGetter, error);
            }
        };

        StringDecoder.decode("");

        StringDecoder.decode("");
        ConfigResult configResult = ConfigRepository.getInstance().preloadConfigForbidExpired(placeGetter.getKey(), placeGetter.getMode());
        // A hit with a null bean falls through to the network request.
        if (configResult.hit) {
            PositionConfigBean bean = configResult.getBean();
            if (bean != null) {
                StringDecoder.decode("");
                String logMessage = StringDecoder.decode("")
                        + placeGetter.getKey()
                        + StringDecoder.decode("");
                bean.setUseLocalStgReason(StringDecoder.decode(""));
                // Marking the bean as a preset cache means canUseStrategy rejects it unless it has
                // a helper bidding group, so it is normally stored with cachePositionConfig and
                // not saved as the reusable strategy.
                bean.setUsePresetCache(true);
                // Delivered synchronously on the calling thread, and no network request is made.
                listener.onResponse(bean);
                return;
            }
        }
        remoteLoader.requestAdConfig(placeGetter, listener, errorListener);
    }


    /**
     * Alg-strategy tracking runs before the callback check, so it happens even with no callback. A
     * null or empty config fails with -1. An empty ip is filled from AdConfigManager2's source id
     * before stamping. Top-level items get the position's label as product id and its key as
     * position id. Each helper bidding sub-config is stamped with its own adPosId and a null
     * product id.
     */
    public final void deliverConfig(Settings2 placeGetter, PriceCallback callback, PositionConfigBean positionConfigBean) {

        if (positionConfigBean != null && positionConfigBean.isAlgStrategy()) {
            AlgStrategyTracker.getInstance().track();
        }
        if (callback == null) {
            return;
        }

        if (positionConfigBean == null || positionConfigBean.isEmpty()) {
            callback.onFail(-1,
                    StringDecoder.decode(""));
            return;
        }
        if (TextUtils.isEmpty(positionConfigBean.getIp())) {
            positionConfigBean.setIp(AdConfigManager2.getInstance().getSourceId());
        }

        applyBeanToItems(placeGetter.getLabel(),placeGetter.getKey(), positionConfigBean, positionConfigBean.getAdConfig());
        applyBeanToItems(placeGetter.getLabel(),placeGetter.getKey(), positionConfigBean, positionConfigBean.getBidConfigs());


        if (positionConfigBean.hasHelperBiddingGroup()) {
            for (PositionConfigBean subPositionConfig : positionConfigBean.getMultiBidPositionConfigList()) {

                applyBeanToItems(null,subPositionConfig.getAdPosId(), subPositionConfig, subPositionConfig.getAdConfig());

                applyBeanToItems(null,subPositionConfig.getAdPosId(), subPositionConfig, subPositionConfig.getBidConfigs());
            }
        }

        callback.onSuccess(positionConfigBean);
    }

    /**
     * Sends the request with requestJsonPost and passes the response to parseHighEcpmConfig. A
     * network failure passes on only the error's message.
     */
    public void requestHighEcpmConfig(final BidCallback<HighEcpmPositionConfigBean> callback) {
        remoteLoader.requestJsonPost(new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject response) {

                parseHighEcpmConfig(callback, response);
            }
        }, new Response.ErrorListener() {

            public void onErrorResponse(VolleyError error) {

                callback.onFail(error.getMessage());
            }
        });
    }

    /**
     * Reads one array from the response and parses it with fastjson. A missing array and a network
     * error both fail with null, so the callback cannot tell them apart.
     */
    public void requestProdIdMapping(final BidCallback<List<AdProdID2PosAdIDBean>> callback) {
        remoteLoader.reportEvent(new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject response) {

                JSONArray dataArray = response.optJSONArray(StringDecoder.decode(""));
                if (dataArray == null) {
                    callback.onFail(null);
                } else {
                    List<AdProdID2PosAdIDBean> entityList = JSON.parseArray(dataArray.toString(), AdProdID2PosAdIDBean.class);
                    callback.onSuccess(entityList);
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {

                callback.onFail(null);
            }
        });
    }


}
