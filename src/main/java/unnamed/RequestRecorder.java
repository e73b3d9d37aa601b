/*
 * record sets the reason and bumps count; refresh clears only the reason, so count keeps its
 * running total.
 */
package unnamed;

/**
 * 权限请求记录：请求前记下原因，请求结束后清除
 */
public class RequestRecorder {
    /** 进行中的请求的原因，没有请求时为 null */
    public String pendingReason;
    /** 本次运行发起的请求次数 */
    public int count;

    public void record(String reason) {
        pendingReason = reason;
        count++;
    }

    public void refresh() {
        pendingReason = null;
    }
}
