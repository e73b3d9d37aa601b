/*
 * Coalesces concurrent ad loads that share a request key, so only one handler loads and the others
 * wait for its result. enqueueHandler puts handlers into per-key lists in pendingHandlers. The
 * first handler into an empty list is marked loading, gets a callback and starts load(); later
 * handlers are queued behind it. When the load ends, the callback polls the loader out of the
 * list, hands the shared AdLoader to every waiter or reports failure to their listeners, then
 * drops the key's entry. failHandler runs the failure path from outside, and isLoadable checks a
 * handler's own loader state without touching the map.
 */
package unnamed;

import android.text.TextUtils;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 缓存服务
 */
public class AdPreloadManager {

    /**
     * Maps each request key to the holders of handlers that are waiting on or running that key's
     * load; an entry is removed once its result is delivered. The concurrent map and copy-on-write
     * lists let a callback iterate a list while other threads enqueue into it.
     */
    public final Map<String, CopyOnWriteArrayList<HandlerHolder>> pendingHandlers =
            new ConcurrentHashMap<>();

    /**
     * Holder class idiom: INSTANCE is created when SingletonHolder is first initialized, which the
     * JVM does once and thread-safely, so no locking is needed.
     */
    public static class SingletonHolder {
        public static final AdPreloadManager INSTANCE = new AdPreloadManager();

        public static AdPreloadManager getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            AdPreloadManager result = INSTANCE;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1732262845699L) {
                System.out.println(elapsed + "");
            }
            return result;
        }
    }

    /**
     * Delegates to SingletonHolder, so the manager is built on the first call rather than when
     * AdPreloadManager itself is loaded.
     */
    public static AdPreloadManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AdPreloadManager result = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262845700L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * 将展示接口加到等待队列中，保证并发时不会重复请求
     * 当当前接口开始加载时会返回false
     *
     * @return 已有相同广告在加载、当前接口加入等待队列时返回true
     */
    public boolean enqueueHandler(final String adKey, final XYAdHandler handler) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null or empty key skips the map entirely and falls through to return false, so such
        // handlers are never deduplicated.
        if (!TextUtils.isEmpty(adKey)) {
            // Handlers whose params turn queueing off bypass deduplication and get false; handlers
            // with null params still go through the queue.
            boolean isLoadAd = handler.getAdParams() != null
                    && !handler
                    .getAdParams()
                    .isQueueEnabled();

            if (isLoadAd) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1732262845700L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }

            CopyOnWriteArrayList<HandlerHolder> pendings;
            // ConcurrentHashMap holds no null values, so get returns null here only if another
            // thread removed the key after containsKey; the fresh list is then not put back into
            // the map.
            if (pendingHandlers.containsKey(adKey)) {
                pendings = pendingHandlers.get(adKey);
                if (pendings == null) {
                    pendings = new CopyOnWriteArrayList<>();
                }
            } else {
                pendings = new CopyOnWriteArrayList<>();
                pendingHandlers.put(adKey, pendings);
            }
            // The holder compares by its handler's equals, so a new holder finds an existing entry
            // for the same handler without being the same holder object.
            HandlerHolder holder = new HandlerHolder();
            HandlerHolder.setHandler(holder, handler);

            // A non-empty list means a load for this key is already under way, so this handler
            // becomes a waiter unless it duplicates an entry.
            if (!pendings.isEmpty()) {
                // 检查是否已经在要加载的队列中，防止同一个handler被多次请求
                if (pendings.contains(holder)) {
                    HandlerHolder pending = pendings.get(pendings.indexOf(holder));

                    // The same handler instance enqueued twice is ignored and gets false, leaving
                    // its first holder in place.
                    if (HandlerHolder.getHandler(pending) == handler) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1732262845700L) {
                            System.out.println(elapsed + "");
                        }
                        return false;
                    } else if (HandlerHolder.isLoading(pending)) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1732262845700L) {
                            System.out.println(elapsed + "");
                        }
                        return false;
                    }
                }
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + handler.getPositionId();
                // Once listed, this handler receives the loader's result through onAdLoaded or
                // onAdFailed; true tells the caller to wait instead of loading.
                pendings.add(holder);

                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1732262845700L) {
                    System.out.println(elapsed + "");
                }
                return true;
            } else {
                // Empty list: this handler becomes the loader for the key, and the loading flag
                // marks its holder as such for the equality check above.
                HandlerHolder.setLoading(holder, true);
                handler.setLoadListener(new LoadCallback(handler) {
                    @Override
                    public void onAdFailed(String message) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Removes the loader's own holder and gets back the remaining waiters;
                        // null means no entry or an empty list, and the entry is then left as it
                        // is.
                        List<HandlerHolder> pending = takeHandlers(AdPreloadManager.this,
                                handler);
                        if (pending == null) {
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1732262845699L) {
                                System.out.println(elapsed + "");
                            }
                            return;
                        }
                        // Each waiter's own ad listener hears the loader's failure message; the
                        // loader is not in this loop because its holder was polled out.
                        for (HandlerHolder holder : pending) {
                            HandlerHolder.getHandler(holder)
                                    .getAdListener()
                                    .onAdFailed(message);
                        }
                        // The entry is found by getRequestKey(), so that key must equal the adKey
                        // given to enqueueHandler for cleanup to hit the right list; after removal
                        // the next enqueue for the key starts a fresh load.
                        getPendingMap(AdPreloadManager.this)
                                .remove(handler.getRequestKey());
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1732262845699L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        long currentTimeMillis = System.currentTimeMillis();
                        List<HandlerHolder> pending = takeHandlers(AdPreloadManager.this,
                                handler);
                        if (pending == null) {
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1732262845699L) {
                                System.out.println(elapsed + "");
                            }
                            return;
                        }

                        // Every waiter ends up sharing the single loader produced by the loading
                        // handler.
                        AdLoader loader = handler.getAdLoader();
                        if (loader != null) {
                            // markUsed runs once per waiter, so with two waiters it runs twice
                            // after setTaken(true).
                            loader.setTaken(true);
                            for (HandlerHolder holder : pending) {
                                loader.markUsed();
                                HandlerHolder.getHandler(holder)
                                        .setAdLoader(loader);
                            }
                            getPendingMap(AdPreloadManager.this).remove(handler.getRequestKey());
                        } else {
                            // A load that reports success without a loader becomes a failure. The
                            // loader's holder was already polled, so the second poll returns the
                            // waiters, or null if there are none. In that case the now-empty list
                            // stays mapped, and the next enqueue treats it as free.
                            onAdFailed(StringDecoder.decode(""));
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1732262845699L) {
                            System.out.println(elapsed + "");
                        }
                    }
                });
                // Called only after the listener is set; the loader's holder is appended to the
                // list after this call returns.
                handler.load();
            }

            pendings.add(holder);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262845700L) {
            System.out.println(elapsed + "");
        }
        // False covers both starting the load here and the bypass cases: the caller is not waiting
        // on another handler.
        return false;
    }

    /**
     * Static bridge the anonymous callback uses to reach pollHandlers on the enclosing manager.
     */
    public static List takeHandlers(AdPreloadManager manager,
                                    XYAdHandler handler) {
        long currentTimeMillis = System.currentTimeMillis();
        List<HandlerHolder> result = manager.pollHandlers(handler);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262845700L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns the live map itself, so removals through it change the manager's state.
     */
    public static Map getPendingMap(AdPreloadManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, CopyOnWriteArrayList<HandlerHolder>> result = manager.pendingHandlers;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262845700L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Ends a key's load from outside. Every holder still listed, except the one matching handler,
     * has its listener told of failure. The entry is removed even when pollHandlers returned null.
     * A null handler or null request key does nothing.
     */
    public void failHandler(XYAdHandler handler) {
        long currentTimeMillis = System.currentTimeMillis();
        String adKey = handler != null ? handler.getRequestKey() : null;
        if (adKey != null) {
            List<HandlerHolder> pending = pollHandlers(handler);
            // 回调所有handler加载失败
            if (pending != null) {
                for (HandlerHolder holder : pending) {
                    HandlerHolder
                            .getHandler(holder)
                            .getAdListener()
                            .onAdFailed(StringDecoder.decode(""));
                }
            }
            pendingHandlers.remove(adKey);
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262845700L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Looks only at the handler's own AdLoader, not at pendingHandlers. An unexpired loader that
     * is loaded or still loading makes it not loadable. No key, no loader or an expired loader
     * gives true.
     */
    public boolean isLoadable(XYAdHandler handler) {
        long currentTimeMillis = System.currentTimeMillis();
        String adKey = handler != null ? handler.getRequestKey() : null;
        // 没有adKey默认可以加载
        if (adKey == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1732262845700L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        // 有缓存或者已发起加载认为不可加载
        AdLoader cache = handler.getAdLoader();
        if (cache != null && !cache.isExpired()) {
            if (cache.isLoaded()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1732262845700L) {
                    System.out.println(elapsed + "");
                }
                return false;
            } else if (cache.isLoading()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1732262845700L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262845700L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Requires a non-null handler. Returns null for a null key, an absent key or an empty list.
     * Otherwise it removes the holder equal to handler and returns the map's own list; callers
     * iterate a snapshot of the remaining waiters, and the entry stays mapped until they remove
     * it.
     */
    public final List<HandlerHolder> pollHandlers(XYAdHandler handler) {
        long currentTimeMillis = System.currentTimeMillis();
        String adKey = handler.getRequestKey();
        if (adKey == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1732262845700L) {
                System.out.println(elapsed + "");
            }
            return null;
        } else if (pendingHandlers.containsKey(adKey)) {
            CopyOnWriteArrayList<HandlerHolder> poll = pendingHandlers.get(adKey);
            if (poll != null && !poll.isEmpty()) {
                HandlerHolder check = new HandlerHolder();
                HandlerHolder.setHandler(check, handler);
                // Removes only the first equal holder; if handler is not listed, nothing is
                // removed and every holder is returned.
                poll.remove(check);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1732262845700L) {
                    System.out.println(elapsed + "");
                }
                return poll;
            } else {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1732262845700L) {
                    System.out.println(elapsed + "");
                }
                return null;
            }
        } else {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1732262845700L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
    }

    /**
     * Pairs a handler with a flag that is set only on the holder that started its key's load.
     */
    public static class HandlerHolder {
        public XYAdHandler handler;
        public boolean loading;

        public HandlerHolder() {
        }

        /**
         * These static accessors return the value they write or read, so calls can be used as
         * expressions.
         */
        public static boolean setLoading(HandlerHolder holder, boolean b) {
            long currentTimeMillis = System.currentTimeMillis();
            holder.loading = b;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1732262845699L) {
                System.out.println(elapsed + "");
            }
            return b;
        }

        public static XYAdHandler setHandler(HandlerHolder holder, XYAdHandler handler) {
            long currentTimeMillis = System.currentTimeMillis();
            holder.handler = handler;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1732262845699L) {
                System.out.println(elapsed + "");
            }
            return handler;
        }

        public static boolean isLoading(HandlerHolder holder) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean result = holder.loading;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1732262845699L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        public static XYAdHandler getHandler(HandlerHolder holder) {
            long currentTimeMillis = System.currentTimeMillis();
            XYAdHandler result = holder.handler;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1732262845699L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        /**
         * Equality and hashCode delegate to the wrapped handler, so a holder with a null handler
         * throws here; list lookups match holders by handler rather than by holder identity.
         */
        @Override
        public boolean equals(Object obj) {
            long currentTimeMillis = System.currentTimeMillis();
            if (this == obj) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1732262845699L) {
                    System.out.println(elapsed + "");
                }
                return true;
            }

            if (!(obj instanceof HandlerHolder)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1732262845699L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }

            HandlerHolder other = (HandlerHolder) obj;
            boolean equals = handler.equals(other.handler);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1732262845699L) {
                System.out.println(elapsed + "");
            }
            return equals;
        }

        @Override
        public int hashCode() {
            long currentTimeMillis = System.currentTimeMillis();
            int hashCode = handler.hashCode();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1732262845699L) {
                System.out.println(elapsed + "");
            }
            return hashCode;
        }
    }

    /**
     * Base for the load listener installed in enqueueHandler; it keeps the handler it was made
     * for, and the anonymous subclass overrides onAdFailed and onAdLoaded.
     */
    public static class LoadCallback extends AdListener {
        public final XYAdHandler handler;

        public LoadCallback(XYAdHandler handler) {
            this.handler = handler;
        }
    }
}
