/*
 * Two process-wide sets guarded by the class lock record which position types and position ids
 * have been seen. recordFirstAd and recordPositionType add to the same set, so isFirstAd answers
 * true once either has run for that type and false before that.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * 记录本次运行中已请求过配置的广告位与广告位类型（请求里的“首次”标记据此给出）
 */
public class AdPositionTracker {

    public static final Set<Integer> positionTypes = new HashSet<>();
    public static final Set<String> positions = new HashSet<>();

    /** 该类型的广告位是否已出现过 */
    public static synchronized boolean isFirstAd(int positionType) {
        return positionTypes.contains(positionType);
    }

    public static synchronized void recordFirstAd(int positionType) {
        positionTypes.add(positionType);
    }

    /** 服务器返回的广告位类型 */
    public static synchronized void recordPositionType(int positionType) {
        positionTypes.add(positionType);
    }

    public static synchronized boolean isPositionTracked(String positionId) {
        return positions.contains(positionId);
    }

    public static synchronized void recordPosition(String positionId) {
        positions.add(positionId);
    }
}
