package unnamed;

/**
 * 首页 tab 的 presenter
 */
public interface MainTabContract {

    /**
     * 开始加载 tab
     */
    void start();
}
