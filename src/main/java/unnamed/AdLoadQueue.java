/*
 * Holds a list of ad requests and, on a load call, matches a ready loader to one of them. Loading
 * proceeds only once every request's state reports loaded. It then gathers each request whose
 * state is ready with a non-null loader and picks the one with the highest priority. That loader
 * goes to the last request in list order whose own isReady() is true, which is then told to show;
 * if no loader qualifies, that request is failed instead. Numbered events also fan out to the
 * requests: type 1 starts pending loads, type 2 (once per queue) pushes state values, and type 3
 * hands one loader to every request.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdLoadQueue implements AdListener3 {
    public static final String TAG;
    /**
     * List order decides two outcomes in loadItem: the served request is the last ready one, and
     * among equal priorities the earliest loader wins.
     */
    public final List<AdRequest2> items;
    public String name;
    public boolean ready;
    /**
     * Set by the first type-2 event; nothing in this class clears it, so later type-2 events are
     * ignored.
     */
    public boolean running;
    public String label;

    public AdLoadQueue(String name) {

        this.running = false;
        this.ready = false;
        this.items = new ArrayList<AdRequest2>();
        this.name = name;
    }

    @Override
    public void removeItem(final AdRequest2 adItem) {
        final long startTime = System.currentTimeMillis();
        // List.remove drops only the first element equal to adItem; if it is absent, the list is
        // left unchanged.
        this.items.remove(adItem);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1732262845735L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Stops at the first request whose state is not loaded and returns false; an empty list yields
     * true.
     */
    public final boolean isAllLoaded() {
        final long startTime = System.currentTimeMillis();
        StringBuilder sb5 = new StringBuilder();
        for (final AdRequest2 adItem : this.items) {
            if (!adItem.getState().isLoaded()) {
                sb5.append(StringDecoder.decode("")).append(adItem.getMessage()).append(StringDecoder.decode(""));
                final long duration = System.currentTimeMillis() - startTime;
                if (duration > 1732262845735L) {
                    System.out.println(duration + "");
                }
                return false;
            }
        }
        final long duration6 = System.currentTimeMillis() - startTime;
        if (duration6 > 1732262845735L) {
            System.out.println(duration6 + "");
        }
        return true;
    }

    @Override
    public void load(final AdRequest2 adItem) {
        final long startTime = System.currentTimeMillis();
        this.loadItem(adItem, false);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1732262845735L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Calls the handler for each request whose isReady() is false; the handler must not add or
     * remove requests, or the ArrayList iterator fails fast.
     */
    public final <T> void dispatchPending(final ResultCallback5<AdRequest2> handler) {
        final long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        for (final AdRequest2 adItem : this.items) {
            if (adItem.isReady()) {
                continue;
            }
            handler.onResult(adItem);
        }
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1732262845735L) {
            System.out.println(duration + "");
        }
    }

    /**
     * The request passed in is not necessarily the one served. Example: A (isReady, state ready,
     * loader priority 2), B (not isReady, state ready, priority 5), C (isReady, state not ready).
     * Then candidates are A and B, readyItem is C, and pickBest returns B. C receives B's loader
     * and then onAdShow().
     */
    public final void loadItem(final AdRequest2 requestItem, final boolean preloadOnly) {
        final long startTime = System.currentTimeMillis();
        StringBuilder sb5 = new StringBuilder();
        sb5.append(StringDecoder.decode("")).append(requestItem.getMessage()).append(StringDecoder.decode("")).append(preloadOnly ? StringDecoder.decode("") : StringDecoder.decode("")).toString();
        // Gate: if any request's state is not yet loaded, the call returns without selecting or
        // notifying anyone.
        if (!this.isAllLoaded()) {
            sb5 = new StringBuilder();
            sb5.append(StringDecoder.decode("")).toString();
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845735L) {
                System.out.println(duration + "");
            }
            return;
        }
        sb5 = new StringBuilder();
        sb5.append(StringDecoder.decode("")).toString();
        final List<LoaderEntry> candidates = new ArrayList<LoaderEntry>();
        AdRequest2 readyItem = null;
        // Two different readiness checks are used: the request's own isReady() chooses who is
        // served, while state.isReady() plus a loader makes it a candidate. A later ready request
        // overwrites an earlier one.
        for (final AdRequest2 ai : this.items) {
            if (ai.isReady()) {
                readyItem = ai;
            }
            // Only entries with a non-null loader are added, which is why pickBest can read loader
            // priorities without a null check.
            if (ai.getState().isReady() && ai.getState().getLoader() != null) {
                final LoaderEntry entry = new LoaderEntry();
                entry.item = ai;
                entry.loader = ai.getState().getLoader();
                candidates.add(entry);
                sb5 = new StringBuilder();
                sb5.append(StringDecoder.decode("")).append(ai.getMessage()).append(StringDecoder.decode("")).append(entry.loader.getAdId()).append(StringDecoder.decode("")).append(entry.loader.getPriority()).append(StringDecoder.decode("")).toString();
            } else if (!ai.getState().isReady()) {
                sb5 = new StringBuilder();
                sb5.append(StringDecoder.decode("")).append(ai.getMessage()).append(StringDecoder.decode("")).toString();
            } else {
                sb5 = new StringBuilder();
                sb5.append(StringDecoder.decode("")).append(ai.getMessage()).append(StringDecoder.decode("")).toString();
            }
        }
        // With no isReady() request, nobody is notified, even when candidates exist.
        if (readyItem == null) {
            sb5 = new StringBuilder();
            sb5.append(StringDecoder.decode("")).toString();
            final long duration2 = System.currentTimeMillis() - startTime;
            if (duration2 > 1732262845735L) {
                System.out.println(duration2 + "");
            }
            return;
        }
        sb5 = new StringBuilder();
        sb5.append(StringDecoder.decode("")).toString();
        final LoaderEntry selectedEntry = this.pickBest(candidates);
        if (selectedEntry != null) {
            sb5 = new StringBuilder();
            sb5.append(StringDecoder.decode("")).append(selectedEntry.loader.getPositionKey()).append(StringDecoder.decode("")).append(selectedEntry.loader.getAdId()).append(StringDecoder.decode("")).append(selectedEntry.loader.getPriority()).toString();
            // onLoaderReady runs before onAdShow, so the request has its loader before it is asked
            // to show.
            readyItem.onLoaderReady(selectedEntry.loader);
            readyItem.onAdShow();
        } else {
            sb5 = new StringBuilder();
            sb5.append(StringDecoder.decode("")).toString();
            // With candidates empty, the chosen request is failed rather than left waiting.
            readyItem.onAdFailed2();
        }
        final long duration3 = System.currentTimeMillis() - startTime;
        if (duration3 > 1732262845735L) {
            System.out.println(duration3 + "");
        }
    }

    // Picks the entry whose loader has the highest priority.
    @Nullable
    public final LoaderEntry pickBest(final List<LoaderEntry> candidates) {
        final long startTime = System.currentTimeMillis();
        LoaderEntry best = null;
        // A null or empty list returns null, which loadItem treats as failure.
        if (candidates == null || candidates.size() <= 0) {
            final long duration2 = System.currentTimeMillis() - startTime;
            if (duration2 > 1732262845735L) {
                System.out.println(duration2 + "");
            }
            return best;
        }
        for (final LoaderEntry entry : candidates) {
            // The strict comparison keeps the earlier entry on ties. For priorities 3, 7 and 7,
            // the second entry is returned.
            if (best == null || best.loader.getPriority() < entry.loader.getPriority()) {
                best = entry;
            }
        }
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1732262845735L) {
            System.out.println(duration + "");
        }
        return best;
    }

    /**
     * Visits every request regardless of state, in list order, under the same no-modification rule
     * as dispatchPending.
     */
    public final <T> void forEachItem(final ResultCallback5<AdRequest2> handler) {
        final long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        for (final AdRequest2 adItem : this.items) {
            handler.onResult(adItem);
        }
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1732262845735L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Dispatch on eventType: 1 starts loads on requests not yet ready, 2 applies Bundle values
     * once, 3 passes a loader to each request. Any other value does nothing.
     */
    public <T> void dispatch(final int eventType, final T payload, final ResultCallback5<T> handler) {
        final long startTime = System.currentTimeMillis();
        if (eventType == 1) {
            this.dispatchPending(AdRequest2::startLoad);
        } else if (eventType == 2) {
            // Guards against a second type-2 event. The flag is set before the loop, so the guard
            // is already in place while the callbacks run.
            if (this.running) {
                final long duration = System.currentTimeMillis() - startTime;
                if (duration > 1732262845735L) {
                    System.out.println(duration + "");
                }
                return;
            }
            this.running = true;
            this.forEachItem((adItem -> {
                final long startTime1 = System.currentTimeMillis();
                // For type 2 the payload must be a Bundle, or the cast throws for the first
                // request. The same int and double are read for every request.
                final Bundle bundlePayload = (Bundle) payload;
                adItem.onStateChanged(bundlePayload.getInt(StringDecoder.decode("")), bundlePayload.getDouble(StringDecoder.decode("")));
                final long duration2 = System.currentTimeMillis() - startTime1;
                if (duration2 > 1732262845735L) {
                    System.out.println(duration2 + "");
                }
            }));
        } else if (eventType == 3) {
            this.forEachItem((adItem -> {
                final long startTime1 = System.currentTimeMillis();
                // For type 3 the payload is cast to AdLoader, and the same loader instance goes to
                // each request in turn.
                adItem.dispatchLoader((AdLoader) payload);
                final long duration3 = System.currentTimeMillis() - startTime1;
                if (duration3 > 1732262845735L) {
                    System.out.println(duration3 + "");
                }
            }));
        }
        final long duration1 = System.currentTimeMillis() - startTime;
        if (duration1 > 1732262845735L) {
            System.out.println(duration1 + "");
        }
    }

    @Override
    public void preload(final AdRequest2 requestItem) {
        final long startTime = System.currentTimeMillis();
        this.loadItem(requestItem, true);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1732262845735L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public <T> void request(final int eventType, final T payload, final ResultCallback5<T> handler) {
        final long startTime = System.currentTimeMillis();
        final StringBuilder sb5 = new StringBuilder();
        sb5.append(StringDecoder.decode("")).append(this.describeType(eventType)).toString();
        this.dispatch(eventType, payload, handler);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1732262845735L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Maps event types 1 to 3 to their own fixed strings; any other type yields an empty string.
     */
    public final String describeType(final int eventType) {
        final long startTime = System.currentTimeMillis();
        if (eventType == 1) {
            final String result = StringDecoder.decode("");
            final long duration4 = System.currentTimeMillis() - startTime;
            if (duration4 > 1732262845735L) {
                System.out.println(duration4 + "");
            }
            return result;
        }
        if (eventType == 2) {
            final String result = StringDecoder.decode("");
            final long duration6 = System.currentTimeMillis() - startTime;
            if (duration6 > 1732262845735L) {
                System.out.println(duration6 + "");
            }
            return result;
        }
        if (eventType == 3) {
            final String result = StringDecoder.decode("");
            final long duration7 = System.currentTimeMillis() - startTime;
            if (duration7 > 1732262845735L) {
                System.out.println(duration7 + "");
            }
            return result;
        }
        final String result = "";
        final long duration5 = System.currentTimeMillis() - startTime;
        if (duration5 > 1732262845735L) {
            System.out.println(duration5 + "");
        }
        return result;
    }

    @Override
    public void addItem(final AdRequest2 adItem) {
        final long startTime = System.currentTimeMillis();
        // No duplicate or null check: adding the same request twice makes it visited twice by
        // loops and needs two removeItem calls.
        this.items.add(adItem);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1732262845735L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void setLabel(final String label) {
        final long startTime = System.currentTimeMillis();
        this.label = label;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1732262845735L) {
            System.out.println(duration + "");
        }
    }

    static {
        TAG = StringDecoder.decode("");
    }

    // Pairs a request with the loader it has ready.
    public static final class LoaderEntry {
        /**
         * Both fields are public and assigned right after construction in loadItem. An entry is
         * only built for a request whose state supplied a non-null loader.
         */
        public AdRequest2 item;
        public AdLoader loader;

        public LoaderEntry() {}
    }
}
