/*
 * Has one abstract method, so a lambda can implement it.
 */
package unnamed;

/**
 * 设备标识（cdid）查询结束的回调：valid 为标识是否有效，cdid 为当前的标识
 */
public interface ConfigListener {
    void onResult(boolean valid, String cdid);
}
