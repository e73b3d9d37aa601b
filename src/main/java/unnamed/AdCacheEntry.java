/*
 * Wraps an ad loader as a cache entry whose creation time is on the SystemClock.elapsedRealtime
 * clock, decides when the cached ad has expired, and orders entries so the most preferred sorts
 * first. The constructor writes that time back into the loader. This lets the static
 * isCacheExpired and isAvailable rebuild an entry from the loader and apply the same isExpired
 * rule. Expiry uses the loader's cache minutes, or the show record's bidCacheTime for an unused ad
 * while AdConfigManager2 reports forbidden; a handler that still finds the cache valid restores
 * the loader's minutes. The entry's used flag is separate from the loader's use count, which
 * expiry and ordering read.
 */
package unnamed;

import android.os.SystemClock;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.concurrent.TimeUnit;

/**
 * 广告缓存条目
 * 封装了广告加载器，记录创建时间、使用状态和缓存键
 * 支持比较方法以按优先级排序
 */
public class AdCacheEntry implements Comparable {
    /** 广告加载器 */
    public final AdLoader loader;
    /** 创建时间 */
    public final long createTime;
    /** 是否已使用 */
    public boolean used;
    /** 缓存键 */
    public final String cacheKey;

    /**
     * 构造函数，同时把创建时间写回加载器
     * 
     * @param loader 广告加载器
     * @param createTime 创建时间
     */
    public AdCacheEntry(AdLoader loader, long createTime) {
        this.loader = loader;
        this.createTime = createTime;
        // Storing the time on the loader is what lets isCacheExpired rebuild this entry later from
        // the loader alone; a null loader throws here.
        this.loader.setCacheTime(createTime);
        this.used = false;
        // The key is a decoded fixed prefix followed by the loader's position id, so entries for
        // the same position share a key.
        this.cacheKey = StringTable.decode("") + loader.getPositionId();
    }

    /**
     * 检查加载器中缓存的广告是否已过期
     * 
     * @param adLoader 广告加载器
     * @return 如果广告已过期则返回true；加载器为空或未记录缓存时间时返回false
     */
    public static boolean isCacheExpired(AdLoader adLoader) {
        // Each method times its body and prints the elapsed milliseconds only when they exceed a
        // fixed constant; the measurement never changes the returned value.
        long t = System.currentTimeMillis();
        // Treating a zero cache time as unrecorded means isAvailable reports such a loader as
        // available whenever its use count is 0.
        if (adLoader == null || adLoader.getCacheTime() == 0) {
            long t1 = System.currentTimeMillis() - t;
            if (t1 > 1732262845655L) {
                System.out.println("" + t1);
            }
            return false;
        }
        
        // Rebuilding an entry writes the same cache time back to the loader, so the only effect is
        // reaching the instance rule in isExpired.
        AdCacheEntry entry = newEntry(adLoader, adLoader.getCacheTime());
        boolean expired = entry.isExpired();
        long t1 = System.currentTimeMillis() - t;
        if (t1 > 1732262845655L) {
            System.out.println("" + t1);
        }
        return expired;
    }
    
    /**
     * 静态工厂方法，以当前时间创建缓存条目
     * 
     * @param adLoader 广告加载器
     * @return 新的缓存条目
     */
    public static AdCacheEntry obtain(AdLoader adLoader) {
        long t = System.currentTimeMillis();
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, and it
        // is the clock isExpired and getRemainingTime subtract from.
        AdCacheEntry entry = newEntry(adLoader, SystemClock.elapsedRealtime());
        long t1 = System.currentTimeMillis() - t;
        if (t1 > 1732262845655L) {
            System.out.println("" + t1);
        }
        return entry;
    }
    
    /**
     * 创建新的缓存条目
     * 
     * @param adLoader 广告加载器
     * @param createTime 创建时间
     * @return 新的缓存条目
     */
    public static AdCacheEntry newEntry(AdLoader adLoader, long createTime) {
        long t = System.currentTimeMillis();
        // Unlike obtain, the caller's timestamp is kept, so it must be on the elapsedRealtime
        // clock for expiry to be measured correctly.
        AdCacheEntry entry = new AdCacheEntry(adLoader, createTime);
        long t1 = System.currentTimeMillis() - t;
        if (t1 > 1732262845655L) {
            System.out.println("" + t1);
        }
        return entry;
    }
    
    /**
     * 实现自然排序接口，定义缓存条目的优先级比较规则
     * 
     * @param o 另一个缓存条目
     * @return 比较结果
     */
    @Override
    public int compareTo(Object o) {
        long t = System.currentTimeMillis();
        // The cast throws ClassCastException for an argument that is not an AdCacheEntry, and a
        // null argument fails once compareEntries reads its loader.
        int result = compareEntries((AdCacheEntry) o);
        long t1 = System.currentTimeMillis() - t;
        if (t1 > 1732262845655L) {
            System.out.println("" + t1);
        }
        return result;
    }

    /**
     * Joins the loader's ad id, use count, weight, source id, source type, eCPM and ad style
     * between decoded separators, then the handler's current ad info or an empty string when there
     * is no handler.
     */
    @Override
    public String toString() {
        long t = System.currentTimeMillis();
        // 创建字符串，包含广告加载器的各种属性信息
        String result = StringTable.decode("") + loader.getAdId() + StringTable.decode("") + loader.getUseCount() + StringTable.decode("") + loader.getWeight() + StringTable.decode("") + loader.getSourceId() + StringTable.decode("") + loader.getSource().getSourceType() + StringTable.decode("") 
                + loader.getEcpm()
                + StringTable.decode("") 
                + loader.getAdStyle()
                + '}' + StringTable.decode("")  
                + (loader.getAdHandler() == null ? "" : loader.getAdHandler().getCurrentAdInfo()) + StringTable.decode("") ;
        long t1 = System.currentTimeMillis() - t;
        if (t1 > 1732262845655L) {
            System.out.println("" + t1);
        }
        return result;
    }

    /**
     * 获取创建时间
     * 
     * @return 创建时间戳
     */
    public long getCreateTime() {
        long t = System.currentTimeMillis();
        long result = createTime;
        long t1 = System.currentTimeMillis() - t;
        if (t1 > 1732262845655L) {
            System.out.println("" + t1);
        }
        return result;
    }

    /**
     * 设置使用状态
     * 
     * @param used 是否已使用
     */
    public void setUsed(boolean used){
        long t = System.currentTimeMillis();
        this.used = used;
        long t1 = System.currentTimeMillis() - t;
        if (t1 > 1732262845655L) {
            System.out.println("" + t1);
        }
    }

    /**
     * 获取使用状态
     * 
     * @return 是否已使用
     */
    public boolean isUsed() {
        long t = System.currentTimeMillis();
        boolean result = used;
        long t1 = System.currentTimeMillis() - t;
        if (t1 > 1732262845655L) {
            System.out.println("" + t1);
        }
        return result;
    }

    /**
     * 检查缓存条目是否已过期
     * 
     * @return 如果缓存条目已过期则返回true
     */
    public boolean isExpired() {
        long t = System.currentTimeMillis();
        // Unused here means the loader's use count is 0, independent of this entry's used flag.
        boolean unused = isUnused(loader);
        // The bid cache window applies only to an unused ad while AdConfigManager2 reports
        // forbidden and a show record exists; otherwise the loader's own cache minutes are the
        // limit.
        int limitMin = unused && AdConfigManager2.getInstance().isForbidden() ? (AdPositionCache.loadShowRecord() != null ? 
                AdPositionCache.loadShowRecord().bidCacheTime : loader.getCacheMinutes()) :  loader.getCacheMinutes();
        // Example: created at 1,000,000 ms and checked at 1,300,000 ms gives diff 300,000 ms; with
        // a 5-minute limit, 300,000 >= 300,000, so the entry is already expired at exactly the
        // limit.
        long diff = SystemClock.elapsedRealtime() - createTime;
        TimeUnit unit = TimeUnit.MINUTES;
        boolean expired = diff >= unit.toMillis(limitMin);

        String message = StringTable.decode("") + loader.getPositionId() + StringTable.decode("") + loader.getSourceId() + StringTable.decode("") + Integer.toHexString(hashCode()) + StringTable.decode("") + unused + StringTable.decode("") + diff / 1000 + StringTable.decode("") + limitMin + StringTable.decode("");
        XYAdHandler adHandler = loader.getAdHandler();
        // An unused ad that ran past its limit gets a second chance only if a handler confirms the
        // cached ad is still valid.
        if (expired && unused) {
            // For a null handler or any of these listed formats, only the backup handler may vouch
            // for the cache; other formats fall back to the main handler when no backup exists.
            boolean rewardVideoOther = (adHandler == null || adHandler.isRewardVideo() || adHandler.isFullVideo() || adHandler.isInterstitial() || adHandler.isSplash() || adHandler.isNative()  || adHandler.isBanner());
            boolean availeTowerOuterSpace;
            if (rewardVideoOther) {
                availeTowerOuterSpace = loader.getBackupHandler() != null && loader.getBackupHandler().isCacheValid(loader);
            } else {
                // 优先使用备用处理器判断缓存是否仍可用
                XYAdHandler handler;
                if (loader.getBackupHandler() != null) {
                    handler = loader.getBackupHandler();
                } else {
                    handler = loader.getAdHandler();
                }
                availeTowerOuterSpace = handler != null && handler.isCacheValid(loader);
            }
            String validMessage = StringTable.decode("") + availeTowerOuterSpace;
            // A valid cache is re-measured against the loader's cache minutes: with bidCacheTime
            // 2, cache minutes 30 and diff of 5 minutes, expiry flips back to false; if limitMin
            // already was the loader's minutes the result stays true.
            if (availeTowerOuterSpace) {
                int limit = loader.getCacheMinutes();
                expired = diff >= unit.toMillis(limit);
                String limitMessage = StringTable.decode("") + loader.getPositionId() + StringTable.decode("") + loader.getSourceId() + StringTable.decode("") + limit + StringTable.decode("") + expired;
            } else {
                String limitMessage = StringTable.decode("") + loader.getPositionId() + StringTable.decode("") + loader.getSourceId() + StringTable.decode("") + limitMin + StringTable.decode("");
            }
        } else if (expired) {
            String limitMessage = StringTable.decode("") + loader.getPositionId() + StringTable.decode("") + loader.getSourceId() + StringTable.decode("") + limitMin + StringTable.decode("");
        }

        long t1 = System.currentTimeMillis() - t;
        if (t1 > 1732262845655L) {
            System.out.println("" + t1);
        }
        return expired;
    }

    /**
     * 获取广告剩余时间
     * 
     * @return 剩余时间（毫秒）
     */
    public long getRemainingTime() {
        long t = System.currentTimeMillis();
        // Example: 30 cache minutes give 1,800,000 ms; after 600,000 ms this returns 1,200,000,
        // and past the limit it clamps to 0. The bidCacheTime window used by isExpired is not
        // applied here.
        long diff = SystemClock.elapsedRealtime() - createTime;
        long max = Math.max(0L, loader.getCacheMinutes() * 60L * 1000L - diff);
        long t1 = System.currentTimeMillis() - t;
        if (t1 > 1732262845655L) {
            System.out.println("" + t1);
        }
        return max;
    }
    
    /**
     * 比较两个缓存条目的优先级
     * 
     * @param other 另一个缓存条目
     * @return 比较结果
     */
    public int compareEntries(AdCacheEntry other) {
        long t = System.currentTimeMillis();
        // The same loader in two entries compares equal before any other field is read.
        if (this.loader == other.loader) {
            long t1 = System.currentTimeMillis() - t;
            if (t1 > 1732262845655L) {
                System.out.println("" + t1);
            }
            return 0;
        }

        // Entries form one bidding group only when both share the same bidding kind; mixed kinds
        // fall through to the later rules.
        if ((this.loader.isBidding() && other.loader.isBidding())
                || (this.loader.isServerBidding() && other.loader.isServerBidding())
                || (this.loader.isClientBidding() && other.loader.isClientBidding())) {
            // Higher eCPM returns -1, so an ascending sort puts the highest-paying bid first; eCPM
            // 12 against 8 gives -1.
            if (this.loader.getEcpm() > other.loader.getEcpm()) {
                long t1 = System.currentTimeMillis() - t;
                if (t1 > 1732262845655L) {
                    System.out.println("" + t1);
                }
                return -1;
            } else if (this.loader.getEcpm() < other.loader.getEcpm()) {
                long t1 = System.currentTimeMillis() - t;
                if (t1 > 1732262845655L) {
                    System.out.println("" + t1);
                }
                return 1;
            }

            // Equal eCPM puts the older entry first, then compares loader hash codes; distinct
            // loaders with equal hash codes compare as 0.
            int result = createTime != other.getCreateTime() ? (createTime < other.getCreateTime() ? -1 : 1)
                    : Integer.compare(this.loader.hashCode(), other.loader.hashCode());
            long t1 = System.currentTimeMillis() - t;
            if (t1 > 1732262845655L) {
                System.out.println("" + t1);
            }
            return result;
        }

        // When both loaders have a nonzero use count, the less-used one comes first, then the
        // lower weight, then the lower loader hash code.
        if (!isUnused(this.loader) && !isUnused(other.loader)) {
            if (this.loader.getUseCount() < other.loader.getUseCount()) {
                long t1 = System.currentTimeMillis() - t;
                if (t1 > 1732262845655L) {
                    System.out.println("" + t1);
                }
                return -1;
            } else if (this.loader.getUseCount() > other.loader.getUseCount()) {
                long t1 = System.currentTimeMillis() - t;
                if (t1 > 1732262845655L) {
                    System.out.println("" + t1);
                }
                return 1;
            }

            if (this.loader.getWeight() < other.loader.getWeight()) {
                long t1 = System.currentTimeMillis() - t;
                if (t1 > 1732262845655L) {
                    System.out.println("" + t1);
                }
                return -1;
            } else if (this.loader.getWeight() > other.loader.getWeight()) {
                long t1 = System.currentTimeMillis() - t;
                if (t1 > 1732262845655L) {
                    System.out.println("" + t1);
                }
                return 1;
            }

            int result = Integer.compare(this.loader.hashCode(), other.loader.hashCode());
            long t1 = System.currentTimeMillis() - t;
            if (t1 > 1732262845655L) {
                System.out.println("" + t1);
            }
            return result;
        }
        
        // Any other pair, where at least one loader has a use count of 0, is ordered by higher
        // eCPM first and then by loader hash code.
        int result = this.loader.getEcpm() != other.loader.getEcpm() ? (this.loader.getEcpm() > other.loader.getEcpm() ? -1 : 1)
                : Integer.compare(this.loader.hashCode(), other.loader.hashCode());
        long t1 = System.currentTimeMillis() - t;
        if (t1 > 1732262845655L) {
            System.out.println("" + t1);
        }
        return result;
    }

    /**
     * Returns false for a null loader and reads only its argument's use count, never this entry's
     * used flag.
     */
    public final boolean isUnused(AdLoader adLoader) {
        long t = System.currentTimeMillis();
        boolean result = adLoader != null && adLoader.getUseCount() == 0;
        long t1 = System.currentTimeMillis() - t;
        if (t1 > 1732262845655L) {
            System.out.println("" + t1);
        }
        return result;
    }

    /**
     * 条目是否可直接使用：未被使用且未过期
     */
    public boolean isReady() {
        // isExpired is not evaluated once the entry is flagged used, because && short-circuits.
        return !used && !isExpired();
    }

    /** 加载器缓存的广告还可用：未被使用且未过期 */
    public static boolean isAvailable(AdLoader adLoader) {
        // The use count is checked before isCacheExpired, so an already used loader is rejected
        // without building a temporary entry.
        return adLoader != null && adLoader.getUseCount() == 0 && !isCacheExpired(adLoader);
    }
}
