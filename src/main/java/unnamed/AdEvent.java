package unnamed;

/**
 * 广告链事件（AdLoadManager2 通过 Observable 发出，AdWaterfallManager 接收）
 */
public class AdEvent {

    public final String type;

    public AdLoadManager2 source;

    public double ratio;

    public AdEvent(String type) {
        this.type = type;
    }
}
