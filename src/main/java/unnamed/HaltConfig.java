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
}
