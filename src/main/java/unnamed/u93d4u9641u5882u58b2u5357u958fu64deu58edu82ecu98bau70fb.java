package unnamed;

/**
 * 隐藏字符串的读取入口（广点通开屏加载器用）。调用处的字面量均为空串：这里不解码，原样返回参数。
 */
public final class u93d4u9641u5882u58b2u5357u958fu64deu58edu82ecu98bau70fb {

    private u93d4u9641u5882u58b2u5357u958fu64deu58edu82ecu98bau70fb() {
    }

    public static String 栞踆(String text) {
        return StringDecoder.decode(text);
    }
}
