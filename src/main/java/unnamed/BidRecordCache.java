/*
 * Keeps at most one bid record per ad slot in a sorted concurrent map and mirrors the whole map to
 * MMKV as JSON. The constructor opens the store and loads saved records. putBid, markShowed and
 * getBidParams then read or change the map. Each change calls saveAsync, which rewrites the full
 * map on a TaskExecutor2 task. A record counts as expired 24 hours after its requestTime, and
 * getBidParams drops expired records when it reads them.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.cyridor.yun.component.beans.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class BidRecordCache {
    public static final String PREFIX_TAG = StringDecoder.decode("");
    public static final String SOURCE_TYPE_BIDDER = StringDecoder.decode("");

    /**
     * Returns the instance held by Holder, which the JVM's class-initialisation lock creates once,
     * on Holder's first use; the constructor stays public, so other instances with their own map
     * can still be made.
     */
    public static BidRecordCache getInstance() {
        long proDidtKt = System.currentTimeMillis();
        BidRecordCache bidRecordCache = BidRecordCache.Holder.get();
        long totalTime = System.currentTimeMillis() - proDidtKt;
        if (totalTime > 1732262845727L) {
            System.out.println(totalTime + "");
        }
        return bidRecordCache ;
    }

    public static final class Holder {
        public static final BidRecordCache INSTANCE = new BidRecordCache();

        public static BidRecordCache get() {
            long proDidtKt = System.currentTimeMillis();
            BidRecordCache paramsProvider = Holder.INSTANCE;
            long totalTime = System.currentTimeMillis() - proDidtKt;
            if (totalTime > 1732262845726L) {
                System.out.println(totalTime + "");
            }
            return paramsProvider ;
        }
    }

    // 数据模型, 管理竞价记录
    public final Map<Integer, BidRecordBean> records = new ConcurrentSkipListMap<>();
    // 持久化存储
    public final MMKV mmkv;

    /**
     * CACHE_KEY is static and is set during class initialisation, before any constructor runs, so
     * loadFromStorage can already read it here.
     */
    public BidRecordCache() {
    super();
        mmkv = MmkvFactory.create(StringDecoder.decode("")) ;
        loadFromStorage();
    }

    /**
     * 按 slotId 存储一条记录
     *
     * @param slotId          广告位
     * @param isShowed        是否发起过展示
     */
    public void putBid(boolean isEffective,
                       String sessionId,
                       String sourceSessionId,
                       String innerReqId,
                       String requestId,
                       int slotId,
                       double ecpm,
                       String sourceType,
                       boolean isShowed,
                       long requestTime) {
        long proDidtKt = System.currentTimeMillis();
        String logMsg = StringDecoder.decode("")
                + sourceSessionId
                + StringDecoder.decode("") + ecpm
                + StringDecoder.decode("") + slotId
                + StringDecoder.decode("") + innerReqId
                + StringDecoder.decode("") + requestId
                + StringDecoder.decode("") + sourceType
                + StringDecoder.decode("") + isEffective
                + StringDecoder.decode("") + sessionId
                + StringDecoder.decode("") + isShowed
                + StringDecoder.decode("") + requestTime;

        // 这两个字段, 没有数据, 则不合法
        if (sourceSessionId == null || requestId == null) {
            long totalTimesT = System.currentTimeMillis() - proDidtKt;
            if (totalTimesT > 1732262845727L) {
                System.out.println(totalTimesT + "");
            }
            return;
        }

        BidRecordBean bidRecordBean = records.get(slotId);
        if (bidRecordBean != null && DebugConfig.isDebug()) {
            String msg = StringDecoder.decode("") + JSON.toJSONString(bidRecordBean);
        }
        // The stored record is replaced when there is none, when it is expired, when it belongs to
        // another sessionId, or when its ecpm is lower; e.g. a stored ecpm of 1.5 in the same
        // session is replaced by 2.0 but kept against 1.0 or an equal 1.5.
        if (bidRecordBean == null || isExpired(bidRecordBean) || !sessionId.equals(bidRecordBean.sessionId) || bidRecordBean.ecpm < ecpm) {
            // The new bean takes isShowed from the caller, so a showed flag set on the replaced
            // record by markShowed is lost.
            BidRecordBean bidRecord = new BidRecordBean(sessionId, sourceSessionId, innerReqId, requestId, slotId, ecpm, sourceType, isShowed, requestTime);
            records.put(slotId, bidRecord);
            saveAsync();
        }

        long totalTime = System.currentTimeMillis() - proDidtKt;
        if (totalTime > 1732262845727L) {
            System.out.println(totalTime + "");
        }
    }

    /**
     * 更新已展示的标志位
     *
     * @param sourceSessionId 须与记录中的 sourceSessionId 相同
     * @param slotId          广告位
     */
    public void markShowed(String innerReqId, String sourceSessionId, int slotId) {
        long proDidtKt = System.currentTimeMillis();

        String logMsg = StringDecoder.decode("")
                + sourceSessionId
                + StringDecoder.decode("") + slotId
                + StringDecoder.decode("") + innerReqId;

        // The stored bean is changed in place and then saved; an empty slot or a sourceSessionId
        // that does not match leaves everything unchanged and writes nothing.
        BidRecordBean bidRecordBean = records.get(slotId);
        if (bidRecordBean != null) {
            if (sourceSessionId != null && sourceSessionId.equals(bidRecordBean.sourceSessionId)) {
                bidRecordBean.isShowed = true;
                saveAsync();
            }
        }

        long totalTime = System.currentTimeMillis() - proDidtKt;
        if (totalTime > 1732262845727L) {
            System.out.println(totalTime + "");
        }
    }

    /**
     * 按广告位，取一条可用数据
     *
     * @param slotId 广告位
     * @return 竞价数据
     */
    @org.jetbrains.annotations.Nullable
    public ArrayMap<String, String> getBidParams(int slotId, boolean logSs) {
        long proDidtKt = System.currentTimeMillis();

        BidRecordBean bidRecordBean = records.get(slotId);

        if (bidRecordBean != null) {
            // An expired record is removed and the removal persisted, so the method returns null
            // for this slot until putBid stores a new record.
            if (isExpired(bidRecordBean)) {
                records.remove(slotId);
                saveAsync();
                bidRecordBean = null;
            } else {
                ArrayMap<String, String> bidParams = new ArrayMap<>();
                // sourceType is checked against four constants in order and the first match
                // decides the entry; a null or unknown sourceType falls through to the last
                // branch, because equals called on a constant with null returns false.
                if (StringDecoder.decode("").equals(bidRecordBean.sourceType)) {
                    bidParams.put(StringDecoder.decode(""), StringDecoder.decode(""));
                } else if (StringDecoder.decode("").equals(bidRecordBean.sourceType)) {
                    bidParams.put(StringDecoder.decode(""), StringDecoder.decode(""));
                } else if (StringDecoder.decode("").equals(bidRecordBean.sourceType)) {
                    bidParams.put(StringDecoder.decode(""), StringDecoder.decode(""));
                } else if (StringDecoder.decode("").equals(bidRecordBean.sourceType)) {
                    bidParams.put(StringDecoder.decode(""), StringDecoder.decode(""));
                } else {
                    bidParams.put(StringDecoder.decode(""), StringDecoder.decode(""));
                }

                // The price adds the configured minimum to ecpm, scales by 100 and truncates
                // toward zero; e.g. ecpm 1.234 with a minimum of 0.5 gives 173.4, sent as "173".
                bidParams.put(StringDecoder.decode(""), (int) (100 * (bidRecordBean.ecpm + AdConfigManager2.getInstance().getMinPrice().doubleValue())) + "");
                bidParams.put(StringDecoder.decode(""), logSs ? StringDecoder.decode("") : StringDecoder.decode(""));
                bidParams.put(StringDecoder.decode(""), bidRecordBean.isShowed ? StringDecoder.decode("") : StringDecoder.decode(""));

                long totalTime = System.currentTimeMillis() - proDidtKt;
                if (totalTime > 1732262845727L) {
                    System.out.println(totalTime + "");
                }
                return bidParams;
            }
        }
        long totalTime = System.currentTimeMillis() - proDidtKt;
        if (totalTime > 1732262845727L) {
            System.out.println(totalTime + "");
        }
        return null;
    }

    /**
     * 从 mmkv 中加载缓存数据
     */
    public final void loadFromStorage() {
        long proDidtKt = System.currentTimeMillis();
        // A missing key returns the empty default, which the isEmpty check skips, so a first run
        // starts with an empty map.
        String json = mmkv.decodeString(CACHE_KEY, "");
        if (!TextUtils.isEmpty(json)) {
            String logMsg = StringDecoder.decode("") + json;

            // The TypeReference keeps Integer keys and BidRecordBean values; putAll overwrites
            // only slots present in the saved JSON and keeps every other entry.
            Map<Integer, BidRecordBean> cache = JSON.parseObject(json, new TypeReference<Map<Integer, BidRecordBean>>() {
            });
            if (cache != null && !cache.isEmpty()) {
                records.putAll(cache);
            }
        }
        long totalTime = System.currentTimeMillis() - proDidtKt;
        if (totalTime > 1732262845727L) {
            System.out.println(totalTime + "");
        }
    }

    public static final String CACHE_KEY = StringDecoder.decode("");


    /**
     * 异步把 records 存储到 mmkv
     */
    public final void saveAsync() {
        long proDidtKt = System.currentTimeMillis();
        // The write is handed to TaskExecutor2 and this method does not wait for it, so callers
        // return before MMKV is updated.
        TaskExecutor2.execute(this::saveToStorage);
        long totalTime = System.currentTimeMillis() - proDidtKt;
        if (totalTime > 1732262845727L) {
            System.out.println(totalTime + "");
        }
    }

    /**
     * 把 records 存储到 mmkv
     */
    private void saveToStorage() {
        long proDidtKt = System.currentTimeMillis();
        // The map is serialised when the task runs, not when saveAsync was called; iterating a
        // ConcurrentSkipListMap does not throw while other threads change it.
        String json = JSON.toJSONString(records);
        String logMsg = StringDecoder.decode("") + json;
        mmkv.encode(CACHE_KEY, json);
        long totalTime = System.currentTimeMillis() - proDidtKt;
        if (totalTime > 1732262845727L) {
            System.out.println(totalTime + "");
        }
    }

    public final boolean isExpired(BidRecordBean bean) {
        long proDidtKt = System.currentTimeMillis();
        // 24h 过期
        boolean expired = System.currentTimeMillis() - bean.requestTime > 1000 * 60 * 60 * 24;
        long totalTime = System.currentTimeMillis() - proDidtKt;
        if (totalTime > 1732262845727L) {
            System.out.println(totalTime + "");
        }
        return expired ;
    }
}
