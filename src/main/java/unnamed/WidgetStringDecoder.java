/*
 * Hands text to StringDecoder.decode, giving the widget code its own entry point.
 */
package unnamed;

/**
 * 小组件模块的隐藏字符串入口。调用处的字面量均为空串：这里不解码，原样返回参数。
 */
public final class WidgetStringDecoder {

    private WidgetStringDecoder() {
    }

    public static String decode(String text) {
        return StringDecoder.decode(text);
    }
}
