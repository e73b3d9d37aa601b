/*
 * value starts true in every new instance; set(false) clears it and isSet reads it.
 */
package unnamed;

/**
 * 本进程的首个会话标记：进程启动时置位，上报首个会话后清除
 */
public class SessionFlags {

    public boolean value = true;

    public boolean isSet() {
        return value;
    }

    public void set(boolean value) {
        this.value = value;
    }
}
