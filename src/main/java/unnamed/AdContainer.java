package unnamed;

/**
 * 广告容器（带预加载、自动开始标记）：AdContainer2 的另一个名字，可直接交给 XYAdHandler
 */
public class AdContainer extends AdContainer2 {
    public boolean preload;
    public boolean autoStart;

    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }
}
