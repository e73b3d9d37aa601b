/*
 * An Observable whose notifyObservers always reaches observers: it sets the changed flag first,
 * and plain Observable skips the call when that flag is unset.
 */
package unnamed;

import java.util.Observable;

/**
 * 加载链的观察者集合：每次通知都送达所有观察者
 */
public class ObserverHub extends Observable {

    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
