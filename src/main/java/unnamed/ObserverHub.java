package unnamed;

import java.util.Observable;

/**
 * 加载链的观察者集合：每次通知都算作一次变化，所有已登记的观察者都会收到事件
 */
public class ObserverHub extends Observable {

    @Override
    public void notifyObservers(Object event) {
        setChanged();
        super.notifyObservers(event);
    }
}
