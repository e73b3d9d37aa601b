/*
 * Immutable pair of a message type and its data string, both fixed at construction.
 */
package unnamed;

/**
 * 发给网页的一条消息：类型 + 数据
 */
public class JsMessage {
    public final int type;
    public final String data;

    public JsMessage(int type, String data) {
        this.type = type;
        this.data = data;
    }
}
