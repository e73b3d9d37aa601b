/*
 * Detects a connected or awaited debugger through android.os.Debug. check returns the opposite and
 * does not use its context.
 */
package unnamed;

import android.content.Context;
import android.os.Debug;

/**
 * 调试检测：是否有调试器连接
 */
public class DebugChecker {

    /** 有调试器连接或正在等待调试器 */
    public static boolean isEnabled() {
        return Debug.isDebuggerConnected() || Debug.waitingForDebugger();
    }

    /** 运行环境通过检测（没有调试器连接） */
    public static boolean check(Context context) {
        return !isEnabled();
    }
}
