/*
 * One shared Timer2 whose task asks AdRequestManager for a heartbeat and passes the timer along.
 * scheduleTimer starts it after a delay, and start2 starts it with zero delay.
 */
package unnamed;

/**
 * 定时心跳：按服务端给出的间隔发下一次心跳
 */
public class TimedReportScheduler {

    public static final Timer2 TIMER = new Timer2(new Runnable() {
        @Override
        public void run() {
            AdRequestManager.getInstance().startHeartBeat(TIMER);
        }
    });

    /**
     * 经过 delayMillis 后发下一次心跳（取代尚未发出的一次）
     */
    public static void scheduleTimer(long delayMillis) {
        TIMER.start(delayMillis);
    }

    /**
     * 立即发一次心跳，之后按服务端间隔继续（启动流程校验完成后调用）
     */
    public static void start2() {
        TIMER.start(0L);
    }
}
