/*
 * Times two back-to-back clock reads and prints the gap only above a fixed constant; both
 * arguments go unused.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class RespTimingLogger {
	public static void onResp(Preferences preferences, BaseResp resp) {
		long __pe = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - __pe;
		if (elapsed > 1732262843819L) {
			System.out.println(elapsed + "ms)");
		}
	}
}
