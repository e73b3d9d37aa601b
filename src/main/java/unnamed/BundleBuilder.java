/*
 * Each setter writes one value into a single shared Bundle, under a key from StringDecoder.decode,
 * and returns the builder for chaining. build returns that same Bundle rather than a copy, so
 * setters called later still change what was already handed out.
 */
package unnamed;

import android.os.Bundle;

/**
 * 广告事件附带信息的构造器：总时长、已播时长、阶段、点击类型等。
 */
public class BundleBuilder {
    public final Bundle bundle = new Bundle();

    /**
     * Durations go in with putLong, and stage, type, flag and codes with putInt; reading an entry
     * with the other getter returns the default instead of the value.
     */
    public BundleBuilder setTotal(long total) {
        bundle.putLong(StringDecoder.decode(""), total);
        return this;
    }

    public BundleBuilder setElapsed(long elapsed) {
        bundle.putLong(StringDecoder.decode(""), elapsed);
        return this;
    }

    public BundleBuilder setStage(int stage) {
        bundle.putInt(StringDecoder.decode(""), stage);
        return this;
    }

    public BundleBuilder setType(int type) {
        bundle.putInt(StringDecoder.decode(""), type);
        return this;
    }

    public BundleBuilder setFlag(int flag) {
        bundle.putInt(StringDecoder.decode(""), flag);
        return this;
    }

    public BundleBuilder setCode(int code) {
        bundle.putInt(StringDecoder.decode(""), code);
        return this;
    }

    public BundleBuilder setVideoDuration(long value) {
        bundle.putLong(StringDecoder.decode(""), value);
        return this;
    }

    public BundleBuilder setVideoPlayedDuration(long value) {
        bundle.putLong(StringDecoder.decode(""), value);
        return this;
    }

    public BundleBuilder setHaltDuration(long value) {
        bundle.putLong(StringDecoder.decode(""), value);
        return this;
    }

    public BundleBuilder setHaltCount(int value) {
        bundle.putInt(StringDecoder.decode(""), value);
        return this;
    }

    public BundleBuilder setLandType(int value) {
        bundle.putInt(StringDecoder.decode(""), value);
        return this;
    }

    public BundleBuilder setClickViewId(int value) {
        bundle.putInt(StringDecoder.decode(""), value);
        return this;
    }

    public Bundle build() {
        return bundle;
    }
}
