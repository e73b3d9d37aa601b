/*
 * Mutable holder: the count stays 0 until setValue is called.
 */
package unnamed;

/**
 * 网页动作交给网页页面的命令：一个数量
 */
public class IntCommand {
    private int value;

    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
