/*
 * Immutable wrapper holding only the source type of a loaded ad, set once in the constructor.
 */
package unnamed;

import com.cyridor.yun.major.adcore.global.AdSourceType;

/**
 * 已加载广告的信息
 */
public class AdInfo2 {
    public final AdSourceType sourceType;

    public AdInfo2(AdSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public AdSourceType getSourceType() {
        return sourceType;
    }
}
