/*
 * Implementers must supply every callback because none has a default body; all take no arguments,
 * so details such as the new language or network state have to be read elsewhere.
 */
package unnamed;

/**
 * 按进程分发的应用生命周期监听
 */
public interface LifecycleListener {

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onLowMemory();

    void onTrimMemory();

    void onBackground();

    void onForeground();

    void onAppExit();

    void onBootCompleted();

    void onLanguageChanged();

    void onNetworkChanged();

    void onThemeChanged();

    void onUserLogin();

    void onUserLogout();
}
