/*
 * Runs one ad request for a loader through a fixed chain of checks, posts the statistics bean to
 * the server, and turns the reply into a platform loader that replaces matching entries in the ad
 * caches. requestAd is the entry point. It calls reportStep (or its timed wrapper) with a numeric
 * step code at every exit and appends a step-and-elapsed-time trace to one StringBuilder, which
 * the network listeners keep using after requestAd returns. The cache passes share one order: the
 * handler's own cache first when a handler exists, then the four AdLoaderManager caches from first
 * to fourth. collectEntries gathers LoaderEntry records from each cache and dispatchEntries acts
 * on them, expiring the old loaders and placing the new one. tryHandleLoader is a separate path
 * for the bid mode checked at step 29, and runs on AsyncExecutor instead of sending a request.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyridor.yun.common.base.net.StarbabaServerError;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.SortedSet;

import org.json.JSONObject;

// Every method prints its own run time when it exceeds the fixed threshold.
public class AdRequestHelper2 {

    /**
     * Static, so every request sees the same value; it is copied into the statistics bean's user
     * tag only in debug builds and only when non-empty.
     */
    public static String tagText;

    /**
     * Receives the step codes that reportStep emits: step 1 goes to onLoaded and every other code
     * goes to onEvent with its message. In the shown code onLoaded is always called with two
     * nulls.
     */
    public interface AdStatListener {
        void onEvent(int step, String fromScene);
        void onLoaded(AdLoader loader, AdLoader cacheLoader);
    }

    /**
     * Same as requestAd with no AdStatListener, so reportStep still builds payloads but notifies
     * no one.
     */
    public static void requestAdSimple(Context context, String adSlotPositionId, AdLoader callback, PositionConfigBean.PositionConfigItem adBean) {
        long methodStart = System.currentTimeMillis();
        requestAd(context, adSlotPositionId, callback, adBean, null);
        long cost = System.currentTimeMillis() - methodStart;
        if (cost > 1732262845583L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Returns at the first failed check after reporting its step code, so at most one terminal
     * report comes from the synchronous part. Once the request is posted, the listeners report
     * later from the network callback. Each check that passes appends "code, separator, elapsed
     * ms, separator" to adLogBuilder, so the final payload carries the timing of every step
     * reached.
     */
    public static void requestAd(Context context, String adSlotPositionId, AdLoader callback, PositionConfigBean.PositionConfigItem adBean, AdStatListener adStatListener) {
        long methodStart = System.currentTimeMillis();
        // Uptime base for all request-level durations, including those computed inside the
        // response listeners. It is unaffected by wall-clock changes, unlike methodStart.
        long startTime = SystemClock.uptimeMillis();
        // Shared trace for the whole request, captured by the listeners below; reportStep appends
        // the terminal step to it before building the payload.
        StringBuilder adLogBuilder = new StringBuilder();
        String logPrefix = StringDecoder.decode("");
        if (BuildConfigHelper.isDebug()) {
            StringDecoder.decode("");
            String debugLog = logPrefix + StringDecoder.decode("");
        }

        // Payload object for the early steps only; after step 29 the statistics JSON from
        // buildStatsJson takes its place. A put failure is swallowed and leaves the slot id out.
        JSONObject adLogParam = new JSONObject();
        try {
            adLogParam.put(StringDecoder.decode(""), adSlotPositionId);
        } catch (Exception e) {
        }

        // Step 21: ads must be enabled
        long timeTop = SystemClock.uptimeMillis();
        // Every guard below follows this shape: on failure it reports its step code with
        // elapsed-since-start as the input time and 0 as the SDK time, then returns; on success it
        // appends its trace entry and resets timeTop for the next step.
        if (!AdConfigManager2.getInstance().isForbidden()) {
            reportStep(21, StringDecoder.decode(""), logPrefix,
                    adStatListener, true, adLogParam, null, startTime, timeTop, (SystemClock.uptimeMillis() - startTime), 0L, adLogBuilder);
            long cost = System.currentTimeMillis() - methodStart;
            if (cost > 1732262845583L) {
                System.out.println(cost + "");
            }
            return;
        } else {
            adLogBuilder.append(21 + StringDecoder.decode("") + (SystemClock.uptimeMillis() - timeTop) + StringDecoder.decode(""));
        }

        // Step 22: request parameters
        timeTop = SystemClock.uptimeMillis();
        // Both the loader and its position config are dereferenced from here on, so either being
        // null ends the request at step 22.
        if (callback == null || adBean == null) {
            reportStep(22, StringDecoder.decode(""), logPrefix,
                    adStatListener, true, adLogParam, null, startTime, timeTop, (SystemClock.uptimeMillis() - startTime), 0L, adLogBuilder);
            long cost = System.currentTimeMillis() - methodStart;
            if (cost > 1732262845583L) {
                System.out.println(cost + "");
            }
            return;
        } else {
            adLogBuilder.append(22 + StringDecoder.decode("") + (SystemClock.uptimeMillis() - timeTop) + StringDecoder.decode(""));
        }

        // Step 23: loader state
        timeTop = SystemClock.uptimeMillis();
        // A loader that refuses canLoad() or carries any of flags 2, 4, 8 or 16 is rejected; the
        // same test runs again in the response handler, since the loader can change while the
        // request is in flight.
        if (!callback.canLoad() || callback.hasFlag(2) || callback.hasFlag(4) || callback.hasFlag(8) || callback.hasFlag(16)) {
            reportStep(23, StringDecoder.decode(""), logPrefix,
                    adStatListener, true, adLogParam, null, startTime, timeTop, (SystemClock.uptimeMillis() - startTime), 0L, adLogBuilder);
            long cost = System.currentTimeMillis() - methodStart;
            if (cost > 1732262845583L) {
                System.out.println(cost + "");
            }
            return;
        } else {
            adLogBuilder.append(23 + StringDecoder.decode("") + (SystemClock.uptimeMillis() - timeTop) + StringDecoder.decode(""));
        }

        // Step 24: statistics bean
        timeTop = SystemClock.uptimeMillis();
        // From here on, log lines carry the platform and ad id of the position config on top of
        // the base prefix.
        String finalLogPrefix = logPrefix + StringDecoder.decode("")
                + adBean.getAdPlatform()
                + StringDecoder.decode("")
                + adBean.getAdId()
                + StringDecoder.decode("");
        // The statistics bean supplies the request id, position id, slot id and bid type used by
        // every later step and by buildStatsJson.
        AdPositionConfig statisticsAdBean = callback.getStatisticsAdBean();

        if (statisticsAdBean == null) {
            reportStep(24, StringDecoder.decode(""), finalLogPrefix,
                    adStatListener, true, adLogParam, null, startTime, timeTop, (SystemClock.uptimeMillis() - startTime), 0L, adLogBuilder);
            long cost = System.currentTimeMillis() - methodStart;
            if (cost > 1732262845583L) {
                System.out.println(cost + "");
            }
            return;
        } else {
            adLogBuilder.append(24 + StringDecoder.decode("") + (SystemClock.uptimeMillis() - timeTop) + StringDecoder.decode(""));
        }

        // Step 25: request id
        timeTop = SystemClock.uptimeMillis();
        // Tagging happens before the bean is serialized at buildStatsJson, so the debug tag
        // travels with the request.
        if (BuildConfigHelper.isDebug() && !TextUtils.isEmpty(tagText)) {
            statisticsAdBean.setUserTag(tagText);
        }
        // The request id is what collectEntries later compares against cached loaders, so an empty
        // one ends the request at step 25.
        String requestId = statisticsAdBean.getRequestId();
        if (TextUtils.isEmpty(requestId)) {
            reportStep(25, StringDecoder.decode(""), finalLogPrefix,
                    adStatListener, true, adLogParam, null, startTime, timeTop, (SystemClock.uptimeMillis() - startTime), 0L, adLogBuilder);
            long cost = System.currentTimeMillis() - methodStart;
            if (cost > 1732262845583L) {
                System.out.println(cost + "");
            }
            return;
        } else {
            try {
                // Recorded in the early payload so that failures at steps 27 to 29 can still be
                // tied to this request id.
                adLogParam.put(StringDecoder.decode(""), requestId);
            } catch (Exception e) {
            }
            adLogBuilder.append(25 + StringDecoder.decode("") + (SystemClock.uptimeMillis() - timeTop) + StringDecoder.decode(""));
        }

        // Step 27: ad source
        timeTop = SystemClock.uptimeMillis();
        // The adapter is looked up by a fixed name on the existing AdSourceManager instance.
        AdRequestParams adapter = AdSourceManager.getExistingInstance().getAdapter(StringDecoder.decode(""));
        // A placeholder adapter counts the same as no adapter at all.
        if (adapter == null || adapter instanceof AdapterPlaceholder) {
            reportStep(27, StringDecoder.decode(""), finalLogPrefix,
                    adStatListener, true, adLogParam, null, startTime, timeTop, (SystemClock.uptimeMillis() - startTime), 0L, adLogBuilder);
            long cost = System.currentTimeMillis() - methodStart;
            if (cost > 1732262845583L) {
                System.out.println(cost + "");
            }
            return;
        } else {
            adLogBuilder.append(27 + StringDecoder.decode("") + (SystemClock.uptimeMillis() - timeTop) + StringDecoder.decode(""));
        }

        // Step 28: supported ad type
        timeTop = SystemClock.uptimeMillis();
        int adTypeId = callback.getAdType();
        // Only ad types 1, 3, 4, 6 and 8 continue; for example type 2 fails here with the type
        // number appended to the message.
        if (adTypeId != 6 && adTypeId != 4 && adTypeId != 3 && adTypeId != 1 && adTypeId != 8) {
            // Unlike the earlier guards, this report passes 0 instead of elapsed-since-start as
            // the input time.
            reportStep(28, StringDecoder.decode("") + adTypeId, finalLogPrefix,
                    adStatListener, true, adLogParam, null, startTime, timeTop, 0L, 0L, adLogBuilder);
            long cost = System.currentTimeMillis() - methodStart;
            if (cost > 1732262845583L) {
                System.out.println(cost + "");
            }
            return;
        } else {
            adLogBuilder.append(28 + StringDecoder.decode("") + (SystemClock.uptimeMillis() - timeTop) + StringDecoder.decode(""));
        }

        // Step 29: bid mode handled locally
        long bidTimeTop = SystemClock.uptimeMillis();
        // When the bean's bid type matches the fixed value, case-insensitively, no request is
        // sent. The cache check in tryHandleLoader runs instead and the method returns right after
        // scheduling it.
        String resquestStatisticsAdText = statisticsAdBean.getBidType();
        if (StringDecoder.decode("").equalsIgnoreCase(resquestStatisticsAdText)) {
            // The lambda captures the loader, listener, payload, startTime and trace builder, so
            // the step 29 report is made on the executor's thread after requestAd has returned.
            AsyncExecutor.execute(() -> {
                long lambdaStart = System.currentTimeMillis();
                // The message for step 29 is chosen between two fixed texts by whether
                // tryHandleLoader expired a loader.
                boolean handled = tryHandleLoader(callback, finalLogPrefix);
                reportStep(29,
                        new StringBuilder()
                                .append(StringDecoder.decode(""))
                                .append(StringDecoder.decode(handled
                                        ? ""
                                        : "")).toString(), finalLogPrefix,
                        adStatListener, true, adLogParam, null, startTime, bidTimeTop, 0L,
                        0L, adLogBuilder);
                long lambdaCost = System.currentTimeMillis() - lambdaStart;
                if (lambdaCost > 1732262845584L) {
                    System.out.println(lambdaCost + "");
                }
            });
            long cost = System.currentTimeMillis() - methodStart;
            if (cost > 1732262845583L) {
                System.out.println(cost + "");
            }
            return;
        } else {
            adLogBuilder.append(29 + StringDecoder.decode("") + (SystemClock.uptimeMillis() - bidTimeTop) + StringDecoder.decode(""));
        }

        // From this point the statistics JSON is both the request body and the payload object
        // passed to every later report.
        JSONObject adLogJson = buildStatsJson(statisticsAdBean);
        // Time spent before the network call; every later report passes it as the input duration,
        // so the payloads split local work from server and SDK time.
        long adInputTime = SystemClock.uptimeMillis() - startTime;
        if (BuildConfigHelper.isDebug()) {
            StringDecoder.decode("");
            String debugLog = finalLogPrefix + StringDecoder.decode("");
        }

        // Exactly one of the two listeners is expected to run for this request; both report
        // through reportStepTimed using the same trace builder and payload.
        ResponseUtils.postRequest(AppBootstrap2.getApp(), adLogJson, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long listenerStart = System.currentTimeMillis();
                // onResponse only wraps handleResponse with a timing check; all decisions happen
                // there.
                handleResponse(response);
                long cost = System.currentTimeMillis() - listenerStart;
                if (cost > 1732262845582L) {
                    System.out.println(cost + "");
                }
            }

            // Validates the reply, builds a platform loader from it, then walks the caches and
            // lets the new loader replace matching entries. Step codes 7, 3, 8, 9 and 6 mark
            // failures, 2 a cached loader that can no longer load, 1 a successful placement and 5
            // a pass with no placement.
            public void handleResponse(JSONObject response) {
                long handlerStart = System.currentTimeMillis();
                if (BuildConfigHelper.isDebug()) {
                    StringDecoder.decode("");
                    String debugLog = finalLogPrefix + StringDecoder.decode("");
                }
                // Start of the SDK phase; each report below passes uptime minus this value as the
                // SDK duration.
                long sdkTimeTop = SystemClock.uptimeMillis();

                long timeTop;
                timeTop = SystemClock.uptimeMillis();
                // A null reply logs the request id and ends with step 7.
                if (response == null) {
                    logEvent(requestId);
                    reportStepTimed(7, StringDecoder.decode(""), finalLogPrefix,
                            adStatListener, true, adLogJson, null, startTime, timeTop, adInputTime, (SystemClock.uptimeMillis() - sdkTimeTop), adLogBuilder);
                    long cost = System.currentTimeMillis() - handlerStart;
                    if (cost > 1732262845581L) {
                        System.out.println(cost + "");
                    }
                    return;
                } else {
                    adLogBuilder.append(7 + StringDecoder.decode("") + (SystemClock.uptimeMillis() - timeTop) + StringDecoder.decode(""));
                }

                timeTop = SystemClock.uptimeMillis();
                // The opt defaults ("", -1.0, -1) make missing fields detectable: an absent price
                // stays at -1.0 and fails the ilrd < 0 test below, while isCache may stay -1 and
                // is passed on unchanged.
                String adId = response.optString(StringDecoder.decode(""), "");
                double ilrd = response.optDouble(StringDecoder.decode(""), -1.0);
                int isCache = response.optInt(StringDecoder.decode(""), -1);
                String serverAdName = response.optString(StringDecoder.decode(""), "");
                String serverAdTypeName = response.optString(StringDecoder.decode(""), "");
                String adLogPrefix = finalLogPrefix + StringDecoder.decode("") + adId + StringDecoder.decode("");
                // The id, a non-negative price and both names are all required; a reply such as
                // price 0.0 passes, while price -1.0 or an empty name ends with step 3.
                if (TextUtils.isEmpty(adId) || ilrd < 0 || TextUtils.isEmpty(serverAdName) || TextUtils.isEmpty(serverAdTypeName)) {
                    logEvent(requestId);
                    reportStepTimed(3, StringDecoder.decode(""), adLogPrefix,
                            adStatListener, true, adLogJson, response, startTime, timeTop, adInputTime, (SystemClock.uptimeMillis() - sdkTimeTop), adLogBuilder);
                    long cost = System.currentTimeMillis() - handlerStart;
                    if (cost > 1732262845581L) {
                        System.out.println(cost + "");
                    }
                    return;
                } else {
                    adLogBuilder.append(3 + StringDecoder.decode("") + (SystemClock.uptimeMillis() - timeTop) + StringDecoder.decode(""));
                }

                timeTop = SystemClock.uptimeMillis();
                // Second loader-state check, because the loader may have been shown, closed or
                // flagged while the request was pending.
                if (!callback.canLoad() || callback.hasFlag(2) || callback.hasFlag(4) || callback.hasFlag(8) || callback.hasFlag(16)) {
                    reportStepTimed(8, StringDecoder.decode(""), adLogPrefix,
                            adStatListener, true, adLogJson, response, startTime, timeTop, adInputTime, (SystemClock.uptimeMillis() - sdkTimeTop), adLogBuilder);
                    long cost = System.currentTimeMillis() - handlerStart;
                    if (cost > 1732262845581L) {
                        System.out.println(cost + "");
                    }
                    return;
                } else {
                    adLogBuilder.append(8 + StringDecoder.decode("") + (SystemClock.uptimeMillis() - timeTop) + StringDecoder.decode(""));
                }

                // Fill the position config with the server's answer
                timeTop = SystemClock.uptimeMillis();
                // These three values come from the original statistics bean, not the reply, and
                // identify which cached loaders belong to this request.
                String statisticsAdTypeText = statisticsAdBean.getPositionId();
                String statisticAdPosition = statisticsAdBean.getRequestId();
                String statisticsAdPositionId = statisticsAdBean.getSlotId();
                // The reply overwrites the position config in place: fixed platform, server ad id,
                // fixed prefixes on both names, and the server price as thirdEcpm. The caller's
                // config object is therefore changed even if a later step fails.
                adBean.adPlatform = StringDecoder.decode("");
                adBean.adId = adId;
                adBean.setAdPosName(StringDecoder.decode("") + adBean.adPosName);
                adBean.setAdPositionType(adBean.getAdPositionType());
                adBean.setAdPositionTypeName(StringDecoder.decode("") + adBean.adPositionTypeName);
                adBean.thirdEcpm = ilrd;
                // The slot's expireTime for this ad type is handed to the loader factory as its
                // last argument.
                int preloadNum = AdConfigManager2.getInstance().getSlot(adTypeId).expireTime;
                // Elapsed time since the request started, passed to the new loader.
                long passengerLevel = SystemClock.uptimeMillis() - startTime;

                // The original listener is forwarded only when it is an AdCallback; otherwise the
                // new loader gets null.
                AdCallback statisticsCallback = null;
                if (callback.adListener instanceof AdCallback) {
                    statisticsCallback = (AdCallback) callback.adListener;
                }
                // Builds the platform loader from the rewritten position config, reusing the
                // caller's container, request object and handler, so the new loader can stand in
                // for the caller's loader.
                AdLoader adSdkBuilder = AdLoadHelper.loadFromPlatform(
                        statisticsAdTypeText,
                        context,
                        adBean,
                        statisticsCallback,
                        callback.adContainer,
                        callback.xyAdRequest,
                        (passengerLevel),
                        statisticsAdPositionId,
                        callback.getAdHandler(),
                        preloadNum);

                // A null loader means the platform could not be built; the request ends with step
                // 9.
                if (adSdkBuilder == null) {
                    reportStepTimed(9, StringDecoder.decode(""), adLogPrefix,
                            adStatListener, true, adLogJson, response, startTime, timeTop, adInputTime, (SystemClock.uptimeMillis() - sdkTimeTop), adLogBuilder);
                    long cost = System.currentTimeMillis() - handlerStart;
                    if (cost > 1732262845581L) {
                        System.out.println(cost + "");
                    }
                    return;
                } else {
                    if (BuildConfigHelper.isDebug()) {
                        StringDecoder.decode("");
                        String debugLog = adLogPrefix + StringDecoder.decode("");
                    }
                    adLogBuilder.append(9 + StringDecoder.decode("") + (SystemClock.uptimeMillis() - timeTop) + StringDecoder.decode(""));
                }

                timeTop = SystemClock.uptimeMillis();
                // The new loader's statistics bean gets the request start time and the server's
                // cache flag, so its own later reports measure from the same base.
                adSdkBuilder.getStatisticsAdBean().setStartTime(startTime);
                adSdkBuilder.getStatisticsAdBean().setCacheFlag(isCache);
                AdPositionConfig builderStatisticsBean = adSdkBuilder.getStatisticsAdBean();
                boolean executeFlag = false;
                // The floor-bid flag is cleared first; for a bidding caller the new loader's bid
                // type is then updated.
                builderStatisticsBean.setFloorBid(false);
                if (callback.isBidding()) {
                    adSdkBuilder.updateBidType();
                }

                // Copies the ad count over from the original bean, since the new loader's bean is
                // built separately.
                builderStatisticsBean.setAdCount(statisticsAdBean.getAdCount());

                // Wraps the request body, with the start time added, and the raw reply into one
                // object; parseResponse reads it here and applyResponse reads it again after a
                // successful placement.
                JSONObject statusJson = new JSONObject();
                try {
                    adLogJson.put(StringDecoder.decode(""), startTime);
                    statusJson.put(StringDecoder.decode(""), adLogJson);
                    statusJson.put(StringDecoder.decode(""), response);
                } catch (Exception e) {
                }

                // A false result from parseResponse ends the request with step 6 before any cache
                // is touched.
                if (!adSdkBuilder.parseResponse(statusJson)) {
                    reportStepTimed(6, StringDecoder.decode(""), adLogPrefix,
                            adStatListener, true, adLogJson, response, startTime, timeTop, adInputTime, (SystemClock.uptimeMillis() - sdkTimeTop), adLogBuilder);
                    long cost = System.currentTimeMillis() - handlerStart;
                    if (cost > 1732262845582L) {
                        System.out.println(cost + "");
                    }
                    return;
                } else {
                    if (BuildConfigHelper.isDebug()) {
                        StringDecoder.decode("");
                        String debugLog = adLogPrefix + StringDecoder.decode("");
                    }
                    adLogBuilder.append(6 + StringDecoder.decode("") + (SystemClock.uptimeMillis() - timeTop) + StringDecoder.decode(""));
                }

                // Look for loaders of the same request in every cache
                timeTop = SystemClock.uptimeMillis();
                // Accumulates across all cache passes; dispatchEntries clears it only when it runs
                // on a non-empty list, so entries from a pass that returned 1 or 4 (without a
                // prior placement) stay and are handled in a later pass.
                List<LoaderEntry> cacheLoaderList = new ArrayList<>();
                // Labels matter: collectEntries derives each entry's selected and pinned flags
                // from whether the label contains fixed markers.
                List<Pair> cacheSet = new ArrayList<>();
                if (callback.getAdHandler() != null) {
                    cacheSet.add(new Pair(StringDecoder.decode(""), callback.getAdHandler().getOwnCache()));
                }
                cacheSet.add(new Pair(StringDecoder.decode(""), AdLoaderManager.getFirstManager().getCacheSets()));
                cacheSet.add(new Pair(StringDecoder.decode(""), AdLoaderManager.getSecondManager().getCacheSets()));
                cacheSet.add(new Pair(StringDecoder.decode(""), AdLoaderManager.getThirdManager().getCacheSets()));
                cacheSet.add(new Pair(StringDecoder.decode(""), AdLoaderManager.getFourthManager().getCacheSets()));
                // Result codes from collectEntries: 1 nothing matched, 2 a loader with this
                // request id that can still load, 3 one that cannot, 4 only unloaded loaders of
                // the same position and source type. For example, if the own cache returns 4 and
                // the first manager returns 2, both caches' entries are dispatched together in the
                // second pass.
                for (Pair pair : cacheSet) {
                    int registerUpFlag = timedCollect((Collection) pair.second, statisticsAdTypeText, statisticAdPosition, cacheLoaderList, (String) pair.first, adLogPrefix);
                    // A loader of the same request that can no longer load stops everything at
                    // step 2, even if an earlier pass had already placed the new loader.
                    if (registerUpFlag == 3) {
                        reportStepTimed(2, StringDecoder.decode(""),
                                adLogPrefix,
                                adStatListener, true, adLogJson, response, startTime, timeTop, adInputTime,
                                (SystemClock.uptimeMillis() - sdkTimeTop), adLogBuilder);
                        long cost = System.currentTimeMillis() - handlerStart;
                        if (cost > 1732262845582L) {
                            System.out.println(cost + "");
                        }
                        return;
                    } else if (registerUpFlag == 2) {
                        // executeFlag is replaced by the dispatch result; a true result means the
                        // new loader was placed into a cache in this pass.
                        executeFlag = dispatchEntriesTimed(cacheLoaderList, adSdkBuilder, executeFlag, adLogPrefix);
                        if (executeFlag) {
                            reportStepTimed(1, StringDecoder.decode(""),
                                    adLogPrefix,
                                    adStatListener, true, adLogJson, response, startTime, timeTop, adInputTime,
                                    (SystemClock.uptimeMillis() - sdkTimeTop), adLogBuilder);

                            // After placement the reply is applied to the new loader; step 1 is
                            // reported before this call.
                            adSdkBuilder.applyResponse(statusJson);

                            if (callback != null && callback.getAdHandler() != null) {
                                XYAdHandler adHandler = callback.getAdHandler();
                                if (adHandler.isBiddingEnabled() && adSdkBuilder.isBidding()) {
                                    // Bidding loads are started only when both the handler and the
                                    // new loader are in bidding mode.
                                    AdLoadScheduler.loadOne(adSdkBuilder, -2);
                                }
                            }
                        }
                    } else if (registerUpFlag == 4 && executeFlag) {
                        // With a loader already placed, this dispatch only expires the collected
                        // entries' old loaders; the true flag stops it from placing the new loader
                        // again.
                        dispatchEntriesTimed(cacheLoaderList, adSdkBuilder, true, adLogPrefix);
                    } else if (registerUpFlag == 1 && BuildConfigHelper.isDebug()) {
                        StringDecoder.decode("");
                        String debugLog = adLogPrefix
                                + StringDecoder.decode("")
                                + (String) pair.first
                                + StringDecoder.decode("");
                    }
                }

                // Step 5 records a reply that was valid but found no cache entry to replace.
                if (!executeFlag) {
                    reportStepTimed(5, StringDecoder.decode(""),
                            adLogPrefix,
                            adStatListener, true, adLogJson, response, startTime, timeTop, adInputTime,
                            (SystemClock.uptimeMillis() - sdkTimeTop), adLogBuilder);
                }
                if (BuildConfigHelper.isDebug()) {
                    StringDecoder.decode("");
                    String debugLog = adLogPrefix + StringDecoder.decode("");
                }
                long cost = System.currentTimeMillis() - handlerStart;
                if (cost > 1732262845582L) {
                    System.out.println(cost + "");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long listenerStart = System.currentTimeMillis();
                // The message starts with a fixed prefix and adds the error's own message when
                // there is one; a null error yields the prefix alone.
                String errorResponse = StringDecoder.decode("");
                if (error != null) {
                    if (error instanceof StarbabaServerError) {
                        errorResponse = errorResponse + ((StarbabaServerError) error).getMessage();
                    } else {
                        errorResponse = errorResponse + error.getMessage();
                    }
                }
                // The step start passed here is the current uptime, so the step's own elapsed time
                // is near zero and the SDK time is 0.
                reportStepTimed(4, errorResponse, finalLogPrefix,
                        adStatListener, true, adLogJson, null, startTime, SystemClock.uptimeMillis(), adInputTime, 0L, adLogBuilder);
                long cost = System.currentTimeMillis() - listenerStart;
                if (cost > 1732262845582L) {
                    System.out.println(cost + "");
                }
            }
        });
        long cost = System.currentTimeMillis() - methodStart;
        if (cost > 1732262845583L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Serializes the statistics bean into the request body. A null bean gives an empty object, and
     * since all puts share one try, an exception partway leaves the fields added so far. The last
     * three values are the formatted time, the strategy score and total device memory.
     */
    public static JSONObject buildStatsJson(AdPositionConfig adPositionBean) {
        long timeTop = System.currentTimeMillis();
        JSONObject adSdkJsonObject = new JSONObject();
        if (adPositionBean != null) {
            try {
                adSdkJsonObject.put(StringDecoder.decode(""), adPositionBean.getSessionId());
                adSdkJsonObject.put(StringDecoder.decode(""), adPositionBean.getPageId());
                // The version entry is added only when the registry returns data for the fixed
                // name.
                AdVersionRegistry.VersionInfo targetNameVersionData = AdVersionRegistry.loadVersionInfo(StringDecoder.decode(""));
                if (targetNameVersionData != null) {
                    adSdkJsonObject.put(StringDecoder.decode(""), targetNameVersionData.getTargetCode());
                }
                adSdkJsonObject.put(StringDecoder.decode(""), adPositionBean.getGroupId());
                adSdkJsonObject.put(StringDecoder.decode(""), adPositionBean.getPositionId());
                adSdkJsonObject.put(StringDecoder.decode(""), adPositionBean.adStyle);
                adSdkJsonObject.put(StringDecoder.decode(""), adPositionBean.getSlotId());
                adSdkJsonObject.put(StringDecoder.decode(""), adPositionBean.getChannel());
                adSdkJsonObject.put(StringDecoder.decode(""), adPositionBean.getBidType());
                adSdkJsonObject.put(StringDecoder.decode(""), adPositionBean.getPlatformName());
                adSdkJsonObject.put(StringDecoder.decode(""), adPositionBean.getRequestId());
                adSdkJsonObject.put(StringDecoder.decode(""), adPositionBean.getSceneId());
                adSdkJsonObject.put(StringDecoder.decode(""), adPositionBean.getActivityId());
                adSdkJsonObject.put(StringDecoder.decode(""), adPositionBean.autoStrategyType);
                adSdkJsonObject.put(StringDecoder.decode(""), adPositionBean.getOrientation());
                adSdkJsonObject.put(StringDecoder.decode(""), adPositionBean.getRequestId());
                adSdkJsonObject.put(StringDecoder.decode(""), TimeFormatter.format(AppBootstrap2.getApp()));
                adSdkJsonObject.put(StringDecoder.decode(""), AlgStrategyTracker.getCount().getScore());
                adSdkJsonObject.put(StringDecoder.decode(""), getTotalMemory());
            } catch (Exception e) {
            }
        }
        long timeBottom = System.currentTimeMillis();
        if (timeBottom - timeTop > 1732262845584L) {
            System.out.println(timeBottom - timeTop + "");
        }
        return adSdkJsonObject;
    }

    /**
     * Expires either the given loader's own cache entry or the loader itself, but only when some
     * other cached loader with the same position id is already loaded; returns true exactly in
     * that case. getPositionId() of the given loader must be non-null, as it is compared with
     * equals.
     */
    public static boolean tryHandleLoader(AdLoader eventBean, String finalLogPrefix) {
        long timeTop = System.currentTimeMillis();
        if (eventBean == null) {
            long timeBottom = System.currentTimeMillis();
            if (timeBottom - timeTop > 1732262845584L) {
                System.out.println(timeBottom - timeTop + "");
            }
            return false;
        }
        // Same cache order as the response handler: own cache when a handler exists, then the four
        // managers.
        List<Pair> cacheSet = new ArrayList<>();
        if (eventBean.getAdHandler() != null) {
            cacheSet.add(new Pair(StringDecoder.decode(""), eventBean.getAdHandler().getOwnCache()));
        }
        cacheSet.add(new Pair(StringDecoder.decode(""), AdLoaderManager.getFirstManager().getCacheSets()));
        cacheSet.add(new Pair(StringDecoder.decode(""), AdLoaderManager.getSecondManager().getCacheSets()));
        cacheSet.add(new Pair(StringDecoder.decode(""), AdLoaderManager.getThirdManager().getCacheSets()));
        cacheSet.add(new Pair(StringDecoder.decode(""), AdLoaderManager.getFourthManager().getCacheSets()));
        AdCacheEntry needCacheEntry = null;
        String adPositionId = eventBean.getPositionId();
        boolean executeFlag = false;
        for (Pair pair : cacheSet) {
            if (pair == null) {
                continue;
            }
            Object second = pair.second;
            if (second == null) {
                continue;
            }
            // Scanning stops at every loop level once both a loaded sibling and the loader's own
            // entry have been found; with only one of them found, it keeps going through all
            // caches.
            if (executeFlag && needCacheEntry != null) {
                break;
            }
            for (SortedSet adCacheSet : (Collection<SortedSet>) second) {
                if (adCacheSet == null) {
                    continue;
                }
                if (executeFlag && needCacheEntry != null) {
                    break;
                }
                for (AdCacheEntry cache : (SortedSet<AdCacheEntry>) adCacheSet) {
                    if (cache == null) {
                        continue;
                    }
                    if (executeFlag && needCacheEntry != null) {
                        break;
                    }
                    AdLoader adLoader = cache.loader;
                    // The loader's own entry is remembered and skipped, so it can never count as
                    // its own loaded sibling.
                    if (eventBean.equals(adLoader)) {
                        needCacheEntry = cache;
                        continue;
                    }
                    // A sibling counts only if it is loaded; for example, two unloaded loaders on
                    // one position leave executeFlag false and nothing is expired.
                    if (adPositionId.equals(adLoader.getPositionId()) && adLoader.isLoaded()) {
                        executeFlag = true;
                    }
                }
            }
        }

        // The cache entry's loader is preferred; the given loader is expired directly only when it
        // was not found in any cache.
        if (executeFlag) {
            if (needCacheEntry != null) {
                needCacheEntry.loader.expired = true;
                needCacheEntry.loader.setState(16);
            } else {
                eventBean.expired = true;
                eventBean.setState(16);
            }

            if (BuildConfigHelper.isDebug()) {
                StringDecoder.decode("");
                String logPrefix = finalLogPrefix + StringDecoder.decode("") + String.valueOf(needCacheEntry);
            }

            long timeBottom = System.currentTimeMillis();
            if (timeBottom - timeTop > 1732262845584L) {
                System.out.println(timeBottom - timeTop + "");
            }
            return true;
        }
        long timeBottom = System.currentTimeMillis();
        if (timeBottom - timeTop > 1732262845584L) {
            System.out.println(timeBottom - timeTop + "");
        }
        return false;
    }

    /**
     * Acts on the entries gathered by collectEntries and clears the list. Every entry's old loader
     * is expired and set to state 16; the new loader is placed only for entries matched by request
     * id and only when executeFlag is false. Returns whether any placement happened.
     */
    public static boolean dispatchEntries(List<LoaderEntry> executeAdSet, AdLoader loader, boolean executeFlag, String finalLogPrefix) {
        long timeTop = System.currentTimeMillis();
        boolean dispatched = false;
        if (executeAdSet != null && !executeAdSet.isEmpty()) {
            for (LoaderEntry entry : executeAdSet) {
                // An entry without its owning sorted set is skipped whole, including the expiry
                // step.
                if (entry == null || LoaderEntry.getEntries(entry) == null) {
                    continue;
                }

                // Expiry happens whatever executeFlag is, which lets the 4-with-flag call in the
                // handler expire old loaders without placing the new one.
                if (LoaderEntry.getCacheEntry(entry) != null) {
                    LoaderEntry.getCacheEntry(entry).loader.expired = true;
                    LoaderEntry.getCacheEntry(entry).loader.setState(16);
                    if (BuildConfigHelper.isDebug()) {
                        StringDecoder.decode("");
                        String logPrefix = finalLogPrefix + StringDecoder.decode("") + LoaderEntry.getCacheEntry(entry).toString();
                    }
                }

                // The executeFlag argument is read for every entry and the loop does not change
                // it; for example two request-id entries in one list each go through this
                // placement block.
                if (!executeFlag && LoaderEntry.isFromCache(entry)) {
                    // Entries whose cache label lacks the selection marker go to one of the shared
                    // manager caches; selected ones go back to the handler under its request key.
                    boolean executeSelectFlag = !LoaderEntry.isSelected(entry);
                    XYAdHandler adHandler = loader.getAdHandler();
                    if (adHandler != null) {
                        if (executeSelectFlag) {
                            // Manager choice is by priority: shared cache enabled → second
                            // manager, else global cache → fourth, else a pinned entry → third,
                            // else the first manager, each under the handler's key for that
                            // manager.
                            if (adHandler.isSharedCacheEnabled()) {
                                AdLoaderManager.getSecondManager().putLoader(adHandler.getSecondCacheKey(), loader);
                                if (BuildConfigHelper.isDebug()) {
                                    StringDecoder.decode("");
                                    String logPrefix = finalLogPrefix + StringDecoder.decode("") + describeLoader(loader);
                                }
                            } else if (adHandler.isGlobalCacheEnabled()) {
                                AdLoaderManager.getFourthManager().putLoader(adHandler.getFourthCacheKey(), loader);
                                if (BuildConfigHelper.isDebug()) {
                                    StringDecoder.decode("");
                                    String logPrefix = finalLogPrefix + StringDecoder.decode("") + describeLoader(loader);
                                }
                            } else if (LoaderEntry.isPinned(entry)) {
                                AdLoaderManager.getThirdManager().putLoader(adHandler.getThirdCacheKey(), loader);
                                if (BuildConfigHelper.isDebug()) {
                                    StringDecoder.decode("");
                                    String logPrefix = finalLogPrefix + StringDecoder.decode("") + describeLoader(loader);
                                }
                            } else {
                                AdLoaderManager.getFirstManager().putLoader(adHandler.getFirstCacheKey(), loader);
                                if (BuildConfigHelper.isDebug()) {
                                    StringDecoder.decode("");
                                    String logPrefix = finalLogPrefix + StringDecoder.decode("") + describeLoader(loader);
                                }
                            }
                        } else {
                            adHandler.saveLoader(adHandler.getRequestKey(), loader);
                            if (BuildConfigHelper.isDebug()) {
                                StringDecoder.decode("");
                                String logPrefix = finalLogPrefix + StringDecoder.decode("") + describeLoader(loader);
                            }
                        }
                    } else {
                        // Without a handler, the new loader is wrapped and added to the same
                        // sorted set as the entry it replaces; for an unselected entry its shown
                        // state is cleared first.
                        if (executeSelectFlag) {
                            loader.setShown(false);
                        }
                        LoaderEntry.getEntries(entry).add(AdCacheEntry.obtain(loader));
                        if (BuildConfigHelper.isDebug()) {
                            StringDecoder.decode("");
                            String logPrefix = finalLogPrefix + StringDecoder.decode("") + describeLoader(loader);
                        }
                    }
                    // Set once per placed entry; one placement is enough to return true.
                    dispatched = true;
                }
            }
            // Clearing here is what keeps entries from being dispatched twice across cache passes.
            executeAdSet.clear();
        }
        long timeBottom = System.currentTimeMillis();
        if (timeBottom - timeTop > 1732262845584L) {
            System.out.println(timeBottom - timeTop + "");
        }
        return dispatched;
    }

    /**
     * One match found by collectEntries: the sorted set it lives in, so a replacement can be added
     * beside it, and the entry itself. fromCache is true for a request-id match and false for a
     * same-position unloaded match; selected and pinned come from the cache label.
     */
    public static class LoaderEntry {
        public final SortedSet<AdCacheEntry> entries;
        public final AdCacheEntry adLoader;
        public boolean fromCache = false;
        public boolean selected = false;
        public boolean pinned = false;

        public LoaderEntry(SortedSet<AdCacheEntry> adLoaderEntries, AdCacheEntry adLoaderEntry, boolean isFormCache, boolean selectFlag, boolean updateAdFlag) {
            this.entries = adLoaderEntries;
            this.adLoader = adLoaderEntry;
            this.fromCache = isFormCache;
            this.selected = selectFlag;
            this.pinned = updateAdFlag;
        }

        /**
         * This accessor and the four below only read one field each and time the read.
         */
        public static SortedSet getEntries(LoaderEntry loaderEntry) {
            long timeTop = System.currentTimeMillis();
            SortedSet<AdCacheEntry> entries = loaderEntry.entries;
            long timeBottom = System.currentTimeMillis();
            if (timeBottom - timeTop > 1732262845583L) {
                System.out.println(timeBottom - timeTop + "");
            }
            return entries;
        }

        public static AdCacheEntry getCacheEntry(LoaderEntry loaderEntry) {
            long timeTop = System.currentTimeMillis();
            AdCacheEntry cacheEntry = loaderEntry.adLoader;
            long timeBottom = System.currentTimeMillis();
            if (timeBottom - timeTop > 1732262845583L) {
                System.out.println(timeBottom - timeTop + "");
            }
            return cacheEntry;
        }

        public static boolean isFromCache(LoaderEntry loaderEntry) {
            long timeTop = System.currentTimeMillis();
            boolean value = loaderEntry.fromCache;
            long timeBottom = System.currentTimeMillis();
            if (timeBottom - timeTop > 1732262845583L) {
                System.out.println(timeBottom - timeTop + "");
            }
            return value;
        }

        public static boolean isSelected(LoaderEntry loaderEntry) {
            long timeTop = System.currentTimeMillis();
            boolean value = loaderEntry.selected;
            long timeBottom = System.currentTimeMillis();
            if (timeBottom - timeTop > 1732262845583L) {
                System.out.println(timeBottom - timeTop + "");
            }
            return value;
        }

        public static boolean isPinned(LoaderEntry loaderEntry) {
            long timeTop = System.currentTimeMillis();
            boolean value = loaderEntry.pinned;
            long timeBottom = System.currentTimeMillis();
            if (timeBottom - timeTop > 1732262845583L) {
                System.out.println(timeBottom - timeTop + "");
            }
            return value;
        }
    }

    /**
     * Ends or marks a step: appends the step code and its elapsed time to the trace, builds the
     * payload with the input time, SDK time and total request time, then notifies the listener.
     * Example: start at 1000, step start at 1004, called at 1006 gives trace entry "23 … 2 …" and
     * a total cost of 6.
     */
    public static void reportStep(int step, String message, String finalLogPrefix, AdStatListener adStatListener, boolean succFlag, JSONObject
            adLogJson, JSONObject object, long adRequestTime, long l, long l1, long l2, StringBuilder adLogBuilder) {
        long timeTop = System.currentTimeMillis();
        if (BuildConfigHelper.isDebug()) {
            StringDecoder.decode("");
            String logError = finalLogPrefix + message;
        }
        if (succFlag) {
            // Math.max clamps the total cost at 0, so a start time later than now cannot produce a
            // negative value.
            long adCurrentRequestCost = Math.max(SystemClock.uptimeMillis() - adRequestTime, 0L);
            adLogBuilder.append(step);
            adLogBuilder.append(StringDecoder.decode(""));
            // The step's own duration is measured from the l argument, which callers pass as that
            // step's start.
            adLogBuilder.append(SystemClock.uptimeMillis() - l);
            adLogBuilder.append(StringDecoder.decode(""));
            // The payload receives the full trace, so it carries every step passed so far plus
            // this one.
            PayloadBuilder.buildPayload(adLogJson, object, step, message, l1, l2, adCurrentRequestCost, adLogBuilder.toString());
        }
        // With a null listener only the payload is built; step 1 is routed to onLoaded rather than
        // onEvent.
        if (adStatListener != null) {
            if (step == 1) {
                adStatListener.onLoaded(null, null);
            } else {
                adStatListener.onEvent(step, message);
            }
        }
        long timeBottom = System.currentTimeMillis();
        if (timeBottom - timeTop > 1732262845584L) {
            System.out.println(timeBottom - timeTop + "");
        }
    }

    /**
     * Called with the request id on the null and invalid reply paths; it only forwards to
     * logEventDetail.
     */
    public static void logEvent(String adLogJson) {
        long timeTop = System.currentTimeMillis();
        logEventDetail(adLogJson);
        long timeBottom = System.currentTimeMillis();
        if (timeBottom - timeTop > 1732262845584L) {
            System.out.println(timeBottom - timeTop + "");
        }
    }

    /**
     * Forwards every argument unchanged to reportStep; despite its name, the fifth parameter is
     * the success flag and the sixth the payload JSON.
     */
    public static void reportStepTimed(int step, String message, String finalLogPrefix, AdStatListener adStatListener, boolean adLogJson, JSONObject eventBean, JSONObject adBeanTemp, long adRequestTime, long l, long l1, long builderLog, StringBuilder adSdkBuilder) {
        long timeTop = System.currentTimeMillis();
        reportStep(step, message, finalLogPrefix, adStatListener, adLogJson, eventBean, adBeanTemp, adRequestTime, l, l1, builderLog, adSdkBuilder);
        long timeBottom = System.currentTimeMillis();
        if (timeBottom - timeTop > 1732262845584L) {
            System.out.println(timeBottom - timeTop + "");
        }
    }

    /**
     * Forwards to dispatchEntries and returns its result unchanged.
     */
    public static boolean dispatchEntriesTimed(List executeAdSet, AdLoader loader, boolean executeFlag, String finalLogPrefix) {
        long timeTop = System.currentTimeMillis();
        boolean dispatched = dispatchEntries(executeAdSet, loader, executeFlag, finalLogPrefix);
        long timeBottom = System.currentTimeMillis();
        if (timeBottom - timeTop > 1732262845584L) {
            System.out.println(timeBottom - timeTop + "");
        }
        return dispatched;
    }

    /**
     * Only measures its own run time; the request id it receives is not read.
     */
    public static void logEventDetail(String adLogJson) {
        long timeTop = System.currentTimeMillis();
        long timeBottom = System.currentTimeMillis();
        if (timeBottom - timeTop > 1732262845584L) {
            System.out.println(timeBottom - timeTop + "");
        }
    }

    /**
     * One-line summary of a loader for debug logs: type, source name, unit id, eCPM, source type
     * and order. A null loader gives an empty string, but a loader whose getSource() is null is
     * not guarded here.
     */
    public static String describeLoader(AdLoader adSdkBuilder) {
        long timeTop = System.currentTimeMillis();
        if (adSdkBuilder == null) {
            long timeBottom = System.currentTimeMillis();
            if (timeBottom - timeTop > 1732262845584L) {
                System.out.println(timeBottom - timeTop + "");
            }
            return "";
        }
        String description = StringDecoder.decode("")
                + adSdkBuilder.getAdType()
                + StringDecoder.decode("")
                + adSdkBuilder.getSourceName()
                + StringDecoder.decode("")
                + adSdkBuilder.getUnitId() + StringDecoder.decode("")
                + adSdkBuilder.getEcpm()
                + StringDecoder.decode("")
                + adSdkBuilder.getSource().getSourceType()
                + StringDecoder.decode("")
                + adSdkBuilder.getOrder()
                + StringDecoder.decode("");
        long timeBottom = System.currentTimeMillis();
        if (timeBottom - timeTop > 1732262845584L) {
            System.out.println(timeBottom - timeTop + "");
        }
        return description;
    }

    /**
     * Scans one cache for loaders tied to this request. adSdkListener is the request id and
     * requestCustomAdId the position id, as passed in by timedCollect. Returns 3 at the first
     * loader with this request id that cannot load, leaving any entries already added in the list;
     * otherwise 2 if any request-id match was added, 4 if only same-position matches were, and 1
     * if nothing matched.
     */
    public static int collectEntries(Collection<? extends SortedSet<AdCacheEntry>> cacheSet, String requestCustomAdId, String
            adSdkListener, List<LoaderEntry> cacheLoaderList, String adOrderingType, String finalLogPrefix) {
        long timeTop = System.currentTimeMillis();
        // A null or empty cache reports 1, the same as a cache with no match.
        if (cacheSet == null || cacheSet.isEmpty()) {
            long timeBottom = System.currentTimeMillis();
            if (timeBottom - timeTop > 1732262845584L) {
                System.out.println(timeBottom - timeTop + "");
            }
            return 1;
        }
        // Starts at 1; a request-id match forces 2, and a position match raises it to 4 only while
        // it is still 1, so a later request-id match can still turn 4 into 2.
        int registerUpFlag = 1;
        for (SortedSet<AdCacheEntry> cacheLoaderSet : cacheSet) {
            if (cacheLoaderSet == null) {
                continue;
            }
            for (AdCacheEntry cacheAdLoader : cacheLoaderSet) {
                if (cacheAdLoader == null) {
                    continue;
                }
                AdLoader adSdkBuilder = cacheAdLoader.loader;
                if (adSdkBuilder == null) {
                    continue;
                }
                // Request-id matching comes first and does not skip the position test below, so
                // one loader can be added twice, once from each test.
                if (adSdkListener.equals(adSdkBuilder.getRequestId())) {
                    // A matching loader that can no longer load returns at once with 3, without
                    // scanning the rest of the cache.
                    if (!adSdkBuilder.canLoad()) {
                        if (BuildConfigHelper.isDebug()) {
                            StringDecoder.decode("");
                            String byteRequest = finalLogPrefix + StringDecoder.decode("") + adOrderingType + StringDecoder.decode("") + cacheAdLoader.toString();
                        }
                        long timeBottom = System.currentTimeMillis();
                        if (timeBottom - timeTop > 1732262845584L) {
                            System.out.println(timeBottom - timeTop + "");
                        }
                        return 3;
                    } else {
                        if (BuildConfigHelper.isDebug()) {
                            StringDecoder.decode("");
                            String byteRequest = finalLogPrefix + StringDecoder.decode("") + adOrderingType + StringDecoder.decode("") + cacheAdLoader.toString();
                        }
                        // The cache label decides the flags: it containing one marker makes the
                        // entry selected, another makes it pinned.
                        boolean executeSelectFlag = adOrderingType.contains(StringDecoder.decode(""));
                        boolean updateAdFlag = adOrderingType.contains(StringDecoder.decode(""));
                        cacheLoaderList.add(new LoaderEntry(cacheLoaderSet, cacheAdLoader, true, executeSelectFlag, updateAdFlag));
                        registerUpFlag = 2;
                    }
                }
                String cacheType;
                if (adSdkBuilder.getSource() != null) {
                    cacheType = adSdkBuilder.getSource().getSourceType();
                } else {
                    cacheType = null;
                }
                // Second match: a loader of one fixed source type with the same position id that
                // is not yet loaded. A loader with no source fails the test, since its cacheType
                // is null.
                if (StringDecoder.decode("").equals(cacheType)
                        && requestCustomAdId.equals(adSdkBuilder.getPositionId())
                        && (!adSdkBuilder.isLoaded())) {
                    if (BuildConfigHelper.isDebug()) {
                        StringDecoder.decode("");
                        String byteRequest = finalLogPrefix + StringDecoder.decode("") + adOrderingType + StringDecoder.decode("") + cacheAdLoader.toString();
                    }
                    // Only a cache that has had no request-id match yet reports 4.
                    if (registerUpFlag == 1) {
                        registerUpFlag = 4;
                    }
                    boolean executeSelectFlag = adOrderingType.contains(StringDecoder.decode(""));
                    boolean updateAdFlag = adOrderingType.contains(StringDecoder.decode(""));
                    // fromCache is false here, so dispatchEntries will expire this entry's loader
                    // but never place the new one beside it.
                    cacheLoaderList.add(new LoaderEntry(cacheLoaderSet, cacheAdLoader, false, executeSelectFlag, updateAdFlag));
                }
            }
        }
        long timeBottom = System.currentTimeMillis();
        if (timeBottom - timeTop > 1732262845584L) {
            System.out.println(timeBottom - timeTop + "");
        }
        return registerUpFlag;
    }

    /**
     * Forwards to collectEntries, passing the untyped collection through unchanged.
     */
    public static int timedCollect(Collection cacheSet, String requestCustomAdId, String
            adSdkListener, List cacheLoaderList, String adOrderingType, String finalLogPrefix) {
        long timeTop = System.currentTimeMillis();
        int registerUpFlag = collectEntries(cacheSet, requestCustomAdId, adSdkListener, cacheLoaderList, adOrderingType, finalLogPrefix);
        long timeBottom = System.currentTimeMillis();
        if (timeBottom - timeTop > 1732262845584L) {
            System.out.println(timeBottom - timeTop + "");
        }
        return registerUpFlag;
    }

    /**
     * Total device memory in bytes for the statistics body; returns 0 if the service lookup or the
     * memory query throws.
     */
    public static long getTotalMemory() {
        long timeTop = System.currentTimeMillis();
        long totalMemorySize = 0L;
        try {
            ActivityManager mActivityManager = (ActivityManager) AppBootstrap2.getApp().getSystemService(StringDecoder.decode(""));
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            mActivityManager.getMemoryInfo(memoryInfo);
            totalMemorySize = memoryInfo.totalMem;
        } catch (Throwable ignored) {
        }
        long timeBottom = System.currentTimeMillis();
        if (timeBottom - timeTop > 1732262845584L) {
            System.out.println(timeBottom - timeTop + "");
        }
        return totalMemorySize;
    }
}
