/*
 * Immutable holder: the value is fixed at construction, and nothing here checks its range.
 */
package unnamed;

/**
 * 网页动作交给网页页面的命令：一个位置/数值
 */
public class IntEvent {
    public final int value;

    public IntEvent(int value) {
        this.value = value;
    }
}
