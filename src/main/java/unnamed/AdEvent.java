/*
 * Event with a final type; manager and price are set after construction.
 */
package unnamed;

/**
 * 加载链发给观察者（瀑布流）的事件：事件类型、发出事件的链、事件带的价格
 */
public class AdEvent {

    public final String type;

    public AdLoadManager2 manager;

    public double price;

    public AdEvent(String type) {
        this.type = type;
    }
}
