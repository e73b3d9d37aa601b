/*
 * Holds the parameters for one ad load as a mutable set of public fields, each also reachable
 * through a getter and setter, and gives them value semantics: equals and hashCode cover all
 * sixteen fields, and toString prints them in a fixed order. The nested AdRequestHolder does the
 * same for a request object, its priority, a timestamp and a volatile state. An AdLoadParams
 * compares and hashes its holder through those nested methods. Nearly every method reads the clock
 * before and after its work and prints the elapsed time only past a threshold. Hashes come from
 * mutable fields, so an instance should not change while it sits in a hash-based collection.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

/**
 * <p>
 * 描述：加载广告的参数
 * </p>
 * 每个方法都会计算自身耗时，超过阈值时打印；阈值极大，实际不会触发。
 */
public class AdLoadParams {
    /**
     * Every field is public, so code can write it directly and skip the timed setter; the result
     * is the same, because each setter only assigns.
     */
    public String adUnitId;
    public boolean visible;
    public XYAdHandler adHandler;
    public int priority;
    public boolean preloaded;
    public int errorCode;
    public String placement;
    public AdContainer2 settings;
    /**
     * A null callback is a normal state here: equals treats two null callbacks as equal, and
     * hashCode folds null in as 43.
     */
    @Nullable
    public AdCallback callback;
    public int adType;
    public String extra;
    public String tag;
    public String sourceName;
    /**
     * Equality and hashing of this object go one level deeper through this holder, so changing the
     * holder's state, priority, timestamp or request also changes how this object compares.
     */
    public AdRequestHolder request;
    public int timeout;
    public Context context;

    /**
     * Compares the six primitive fields first and then the ten reference fields, returning false
     * at the first mismatch, so the cheap checks run before any nested equals call.
     */
    @Override
    public boolean equals(Object o) {
        // The start time is taken once, and every return path below measures elapsed time from it
        // before leaving.
        long start = System.currentTimeMillis();
        // Same instance: equal without reading any field.
        if (o == this) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845645L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        // instanceof is false for null, so a null argument returns false here and never reaches
        // the cast below.
        if (!(o instanceof AdLoadParams)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845645L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        AdLoadParams other = (AdLoadParams) o;
        // Asking the other object whether it accepts this one keeps equals symmetric if a subclass
        // overrides canEqual to refuse plain instances.
        if (!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845645L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // The primitive fields go through their getters. For example, adType 1 against adType 2
        // returns false at this step, before priority is read.
        if (getAdType() != other.getAdType()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845645L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        if (getPriority() != other.getPriority()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845645L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        if (isVisible() != other.isVisible()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845645L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        if (getTimeout() != other.getTimeout()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845645L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        if (isPreloaded() != other.isPreloaded()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845645L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        if (getErrorCode() != other.getErrorCode()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845645L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // Null-safe pattern used for every reference field: two nulls match, one null against a
        // non-null does not, and otherwise the field's own equals decides.
        XYAdHandler handler = getAdHandler();
        XYAdHandler otherHandler = other.getAdHandler();
        if (handler == null ? otherHandler != null : !handler.equals(otherHandler)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845645L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        String unitId = getAdUnitId();
        String otherUnitId = other.getAdUnitId();
        if (unitId == null ? otherUnitId != null : !unitId.equals(otherUnitId)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845645L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        String source = getSourceName();
        String otherSource = other.getSourceName();
        if (source == null ? otherSource != null : !source.equals(otherSource)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845645L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        AdCallback adCallback = getCallback();
        AdCallback otherCallback = other.getCallback();
        if (adCallback == null ? otherCallback != null : !adCallback.equals(otherCallback)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845645L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // The context is compared through Context.equals, so the result depends on how that object
        // defines equality.
        Context ctx = getContext();
        Context otherCtx = other.getContext();
        if (ctx == null ? otherCtx != null : !ctx.equals(otherCtx)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845645L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        AdContainer2 adSettings = getSettings();
        AdContainer2 otherSettings = other.getSettings();
        if (adSettings == null ? otherSettings != null : !adSettings.equals(otherSettings)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845645L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        String adPlacement = getPlacement();
        String otherPlacement = other.getPlacement();
        if (adPlacement == null ? otherPlacement != null : !adPlacement.equals(otherPlacement)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845645L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        String adTag = getTag();
        String otherTag = other.getTag();
        if (adTag == null ? otherTag != null : !adTag.equals(otherTag)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845645L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        String adExtra = getExtra();
        String otherExtra = other.getExtra();
        if (adExtra == null ? otherExtra != null : !adExtra.equals(otherExtra)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845645L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // This delegates to AdRequestHolder.equals, which compares state, priority, timestamp and
        // the wrapped request.
        AdRequestHolder holder = getRequest();
        AdRequestHolder otherHolder = other.getRequest();
        if (holder == null ? otherHolder != null : !holder.equals(otherHolder)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845645L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // All sixteen fields matched.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845645L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Combines the same sixteen fields that equals compares, in the same order, so objects that
     * are equal always hash equally. The int arithmetic may overflow and wrap, which is expected.
     */
    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        // Each step multiplies by 59 and adds the next field. For example, adType 1 and priority 2
        // give (1 + 59) * 59 + 2 = 3542. With visible true this becomes 3542 * 59 + 79 = 209057.
        // preloaded also maps true to 79 and false to 97.
        int result = (((((getAdType() + 59) * 59 + getPriority()) * 59
                + (isVisible() ? 79 : 97)) * 59 + getTimeout()) * 59 + (!isPreloaded() ? 97 : 79)) * 59
                + getErrorCode();
        XYAdHandler handler = getAdHandler();
        // Holds the same 43 that the other null checks write inline; it is used only for the
        // request holder at the end.
        int nullHash = 43;
        // Each reference field adds 43 when null and its own hashCode otherwise, so a null field
        // still changes the result.
        result = result * 59 + (handler == null ? 43 : handler.hashCode());
        String unitId = getAdUnitId();
        result = result * 59 + (unitId == null ? 43 : unitId.hashCode());
        String source = getSourceName();
        result = result * 59 + (source == null ? 43 : source.hashCode());
        AdCallback adCallback = getCallback();
        result = result * 59 + (adCallback == null ? 43 : adCallback.hashCode());
        Context ctx = getContext();
        result = result * 59 + (ctx == null ? 43 : ctx.hashCode());
        AdContainer2 adSettings = getSettings();
        result = result * 59 + (adSettings == null ? 43 : adSettings.hashCode());
        String adPlacement = getPlacement();
        result = result * 59 + (adPlacement == null ? 43 : adPlacement.hashCode());
        String adTag = getTag();
        result = result * 59 + (adTag == null ? 43 : adTag.hashCode());
        String adExtra = getExtra();
        result = result * 59 + (adExtra == null ? 43 : adExtra.hashCode());
        AdRequestHolder holder = getRequest();
        // The condition is written the other way round, but the outcome matches the other fields:
        // the holder's hash when present, 43 when null.
        result = result * 59 + (holder != null ? holder.hashCode() : nullHash);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845645L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Builds one string from every field in a fixed order, with a decoded label piece between
     * values. String concatenation turns a null reference into the text null, so no field can
     * throw here.
     */
    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // Nested values, the request holder in particular, show up through their own toString, so
        // the holder prints its state, priority, request and timestamp inside this string.
        String s = StringDecoder.decode("")
                + getAdHandler()
                + StringDecoder.decode("")
                + getAdType()
                + StringDecoder.decode("")
                + getAdUnitId()
                + StringDecoder.decode("")
                + getSourceName() + StringDecoder.decode("")
                + getCallback()
                + StringDecoder.decode("")
                + getContext()
                + StringDecoder.decode("") + getSettings()
                + StringDecoder.decode("") + getPlacement()
                + StringDecoder.decode("")
                + getPriority()
                + StringDecoder.decode("") + getTag()
                + StringDecoder.decode("")
                + isVisible()
                + StringDecoder.decode("")
                + getExtra()
                + StringDecoder.decode("")
                + getTimeout()
                + StringDecoder.decode("") + isPreloaded()
                + StringDecoder.decode("")
                + getErrorCode()
                + StringDecoder.decode("")
                + getRequest()
                + StringDecoder.decode("");
        // The timing check runs only after the whole string is built, so it measures the decoding
        // and concatenation together.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845645L) {
            System.out.println(elapsed + "");
        }
        return s;
    }

    /**
     * Each accessor here has the same shape: copy the field into a local, measure the time since
     * entry, and return the copy. For the wrapping to be measured, the copy must happen before the
     * check.
     */
    public boolean isPreloaded() {
        long start = System.currentTimeMillis();
        boolean value = preloaded;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845645L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public void setExtra(String extra) {
        long start = System.currentTimeMillis();
        this.extra = extra;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845645L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Used by equals and hashCode in this class. This is separate from the holder's priority,
     * which is compared inside the holder.
     */
    public int getPriority() {
        long start = System.currentTimeMillis();
        int value = priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845644L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Changing visibility changes both equality and hash, because equals and hashCode each read
     * this flag.
     */
    public void setVisible(boolean visible) {
        long start = System.currentTimeMillis();
        this.visible = visible;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845645L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * May return null; callers must check before invoking the callback.
     */
    @Nullable
    public AdCallback getCallback() {
        long start = System.currentTimeMillis();
        AdCallback value = callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845644L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Stores the given reference as it is, so later changes to that settings object also change
     * this object's equals and hashCode.
     */
    public void setSettings(AdContainer2 settings) {
        long start = System.currentTimeMillis();
        this.settings = settings;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845645L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Null is accepted and stored, which clears any earlier callback.
     */
    public void setCallback(@Nullable AdCallback callback) {
        long start = System.currentTimeMillis();
        this.callback = callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845645L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Called by equals on the other object. A subclass can override it to refuse plain
     * AdLoadParams instances, which keeps equality symmetric.
     */
    public boolean canEqual(Object o) {
        long start = System.currentTimeMillis();
        boolean value = o instanceof AdLoadParams;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845645L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public void setTag(String tag) {
        long start = System.currentTimeMillis();
        this.tag = tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845645L) {
            System.out.println(elapsed + "");
        }
    }

    public void setPlacement(String placement) {
        long start = System.currentTimeMillis();
        this.placement = placement;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845645L) {
            System.out.println(elapsed + "");
        }
    }

    public void setPriority(int priority) {
        long start = System.currentTimeMillis();
        this.priority = priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845645L) {
            System.out.println(elapsed + "");
        }
    }

    public void setSourceName(String sourceName) {
        long start = System.currentTimeMillis();
        this.sourceName = sourceName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845645L) {
            System.out.println(elapsed + "");
        }
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Part of the primitive checks in equals and the last primitive term in hashCode.
     */
    public int getErrorCode() {
        long start = System.currentTimeMillis();
        int value = errorCode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845645L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public String getPlacement() {
        long start = System.currentTimeMillis();
        String value = placement;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845644L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Read first among the reference fields in both equals and hashCode.
     */
    public XYAdHandler getAdHandler() {
        long start = System.currentTimeMillis();
        XYAdHandler value = adHandler;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845644L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public void setAdUnitId(String adUnitId) {
        long start = System.currentTimeMillis();
        this.adUnitId = adUnitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845645L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the holder reference itself. Changing the holder through it changes this object's
     * equality and hash.
     */
    public AdRequestHolder getRequest() {
        long start = System.currentTimeMillis();
        AdRequestHolder value = request;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845645L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public int getTimeout() {
        long start = System.currentTimeMillis();
        int value = timeout;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845644L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Compared through AdContainer2's own equals inside equals.
     */
    public AdContainer2 getSettings() {
        long start = System.currentTimeMillis();
        AdContainer2 value = settings;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845644L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public String getSourceName() {
        long start = System.currentTimeMillis();
        String value = sourceName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845644L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public int getAdType() {
        long start = System.currentTimeMillis();
        int value = adType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845644L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Replacing the handler changes this object's hash, because the handler's hashCode is folded
     * in.
     */
    public void setAdHandler(XYAdHandler adHandler) {
        long start = System.currentTimeMillis();
        this.adHandler = adHandler;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845645L) {
            System.out.println(elapsed + "");
        }
    }

    public void setPreloaded(boolean preloaded) {
        long start = System.currentTimeMillis();
        this.preloaded = preloaded;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845645L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Any int is stored unchecked; zero or a negative value passes straight into equals and
     * hashCode.
     */
    public void setTimeout(int timeout) {
        long start = System.currentTimeMillis();
        this.timeout = timeout;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845645L) {
            System.out.println(elapsed + "");
        }
    }

    public void setAdType(int adType) {
        long start = System.currentTimeMillis();
        this.adType = adType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845645L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Stores the holder reference; the holder stays shared with whoever passed it.
     */
    public void setRequest(AdRequestHolder request) {
        long start = System.currentTimeMillis();
        this.request = request;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845645L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Compared and hashed like the other reference fields, with null standing for 43.
     */
    public Context getContext() {
        long start = System.currentTimeMillis();
        Context value = context;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845644L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public String getAdUnitId() {
        long start = System.currentTimeMillis();
        String value = adUnitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845644L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public boolean isVisible() {
        long start = System.currentTimeMillis();
        boolean value = visible;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845644L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Assigns the reference directly, with no null check.
     */
    public void setContext(Context context) {
        long start = System.currentTimeMillis();
        this.context = context;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845645L) {
            System.out.println(elapsed + "");
        }
    }

    public String getTag() {
        long start = System.currentTimeMillis();
        String value = tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845644L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * The last string field that equals compares before the request holder.
     */
    public String getExtra() {
        long start = System.currentTimeMillis();
        String value = extra;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262845644L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Groups a request with its priority, a timestamp and an int state, and gives them value
     * equality and hashing the same way the outer class does. The state field starts at 0.
     */
    public static class AdRequestHolder {
        public XYAdRequest request;
        public int priority;
        public long timestamp;
        /**
         * volatile makes a write from one thread visible to later reads on any thread. Each
         * getState call reads it afresh, so two reads within one equals can see different values.
         */
        public volatile int state = 0;

        /**
         * Checks state, priority and timestamp first, then the request through its own equals,
         * returning at the first mismatch.
         */
        @Override
        public boolean equals(Object o) {
            long start = System.currentTimeMillis();
            if (o == this) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1732262845644L) {
                    System.out.println(elapsed + "");
                }
                return true;
            }
            if (!(o instanceof AdRequestHolder)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1732262845644L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            AdRequestHolder other = (AdRequestHolder) o;
            // Same symmetric check as in the outer class, through this class's canEqual.
            if (!other.canEqual(this)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1732262845644L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            // Holders that differ only in state are unequal, so a holder whose state moves on no
            // longer equals a copy taken earlier.
            if (getState() != other.getState()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1732262845644L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            if (getPriority() != other.getPriority()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1732262845644L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            if (getTimestamp() != other.getTimestamp()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1732262845644L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            XYAdRequest adRequest = getRequest();
            XYAdRequest otherRequest = other.getRequest();
            if (adRequest == null ? otherRequest != null : !adRequest.equals(otherRequest)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1732262845644L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845644L) {
                System.out.println(elapsed + "");
            }
            return true;
        }

        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            // Starts from state and priority with the 59 multiplier. For example, state 0 and
            // priority 1 give 59 * 59 + 1 = 3482.
            int result = (getState() + 59) * 59 + getPriority();
            long time = getTimestamp();
            XYAdRequest adRequest = getRequest();
            // The long timestamp is folded to an int by XOR-ing its high 32 bits into its low 32
            // bits, as Long.hashCode does. For example, 0x100000002 gives 1 ^ 2 = 3. A null
            // request adds 43.
            int hash = (result * 59 + (int) (time ^ time >>> 32)) * 59 + (adRequest == null ? 43 : adRequest.hashCode());
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845644L) {
                System.out.println(elapsed + "");
            }
            return hash;
        }

        /**
         * Prints state, priority, request and timestamp in that order, with decoded label pieces
         * between them. A null request shows as null.
         */
        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            String s = StringDecoder.decode("")
                    + getState()
                    + StringDecoder.decode("")
                    + getPriority()
                    + StringDecoder.decode("")
                    + getRequest()
                    + StringDecoder.decode("")
                    + getTimestamp() + StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845644L) {
                System.out.println(elapsed + "");
            }
            return s;
        }

        public XYAdRequest getRequest() {
            long start = System.currentTimeMillis();
            XYAdRequest value = request;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845644L) {
                System.out.println(elapsed + "");
            }
            return value;
        }

        /**
         * Called by equals on the other holder; overriding it in a subclass is how that subclass
         * would refuse plain holders.
         */
        public boolean canEqual(Object o) {
            long start = System.currentTimeMillis();
            boolean value = o instanceof AdRequestHolder;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845644L) {
                System.out.println(elapsed + "");
            }
            return value;
        }

        public void setRequest(XYAdRequest request) {
            long start = System.currentTimeMillis();
            this.request = request;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845644L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * Each call performs one fresh volatile read of state.
         */
        public int getState() {
            long start = System.currentTimeMillis();
            int value = state;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845644L) {
                System.out.println(elapsed + "");
            }
            return value;
        }

        /**
         * The full 64-bit value is returned here; only hashCode narrows it.
         */
        public long getTimestamp() {
            long start = System.currentTimeMillis();
            long value = timestamp;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845644L) {
                System.out.println(elapsed + "");
            }
            return value;
        }

        public int getPriority() {
            long start = System.currentTimeMillis();
            int value = priority;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845644L) {
                System.out.println(elapsed + "");
            }
            return value;
        }

        /**
         * Changing the timestamp changes both equals and hashCode for this holder and for any
         * AdLoadParams that holds it.
         */
        public void setTimestamp(long timestamp) {
            long start = System.currentTimeMillis();
            this.timestamp = timestamp;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262845644L) {
                System.out.println(elapsed + "");
            }
        }
    }
}
