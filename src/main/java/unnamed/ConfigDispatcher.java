/*
 * Posts any object to the default EventBus through one eagerly created static instance; delivery
 * follows EventBus's own subscriber rules.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * 把配置事件分发给订阅者（EventBus）
 */
public class ConfigDispatcher {
    public static final ConfigDispatcher instance = new ConfigDispatcher();

    public static ConfigDispatcher getInstance() {
        return instance;
    }

    public void dispatch(Object event) {
        EventBus.getDefault().post(event);
    }
}
