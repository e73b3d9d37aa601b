/*
 * Mutable key/value pair whose setters return this, so a caller can chain setKey and setValue.
 */
package unnamed;

/**
 * SDK 初始化时带上的状态键值
 */
public class StateCheck {

    public String key;
    public String value;

    public StateCheck setKey(String key) {
        this.key = key;
        return this;
    }

    public StateCheck setValue(String value) {
        this.value = value;
        return this;
    }
}
