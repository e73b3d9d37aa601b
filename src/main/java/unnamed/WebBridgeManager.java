/*
 * A process-wide singleton that passes each command to every registered receiver in turn, on the
 * caller's thread. The copy-on-write set lets receivers register or unregister during send without
 * a ConcurrentModificationException, and it ignores a duplicate registration.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 网页动作 → 打开着的网页页面：页面注册为接收者，send 把命令交给每个接收者
 */
public class WebBridgeManager {

    public interface Receiver {
        void onCommand(Object command);
    }

    private static final WebBridgeManager instance = new WebBridgeManager();

    public static WebBridgeManager getInstance() {
        return instance;
    }

    private final CopyOnWriteArraySet<Receiver> receivers = new CopyOnWriteArraySet<>();

    public void register(Receiver receiver) {
        receivers.add(receiver);
    }

    public void unregister(Receiver receiver) {
        receivers.remove(receiver);
    }

    public void send(Object command) {
        for (Receiver receiver : receivers) {
            receiver.onCommand(command);
        }
    }
}
