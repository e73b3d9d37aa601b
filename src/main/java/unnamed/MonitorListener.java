/*
 * Receives one report per call: slot id, price and elapsed time.
 */
package unnamed;

/**
 * 广告监控的监听：广告位、价格、耗时
 */
public interface MonitorListener {
    void onMonitor(int id, double price, long throughoutTime);
}
