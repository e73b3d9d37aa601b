/*
 * Receives one sensor reading as three integer axis values x, y and z.
 */
package unnamed;

/**
 * 传感器读数回调
 */
public interface ProgressCallback {
    void onProgress(int x, int y, int z);
}
