/*
 * Shared integer constants: six conversion states numbered 1 to 6, and three stall-detection
 * durations in milliseconds.
 */
package unnamed;

/**
 * 自有广告点击后的转化状态（AdRecord.priority 与 ChildBundle.action 取这些值）
 */
public class HaltConfig {
    public static final int STATE_START = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_PAUSE = 4;
    public static final int STATE_DONE = 5;
    public static final int STATE_FAILED = 6;

    // 视频卡顿监测（MeteorVideoView）：滑动窗口长度、计一次卡顿的停滞时长、回调严重卡顿的停滞时长
    public static final long MIN_WINDOW_MS = 3000L;
    public static final long HALT_STALL_MS = 1000L;
    /**
     * A stall of 3000 ms triggers the severe callback. That is three times the 1000 ms stall that
     * counts as one halt, and equal to the window length.
     */
    public static final long CALLBACK_STALL_MS = 3000L;
}
