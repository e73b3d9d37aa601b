/*
 * Declares a single setup step that implementing objects run.
 */
package unnamed;

public interface Initializable {

    /**
     * 初始化
     */
    void initialize();

}
