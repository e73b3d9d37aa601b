/*
 * Mutable holder of one boolean, false until setValue is called.
 */
package unnamed;

/**
 * 网页动作交给网页页面的命令：一个开关值
 */
public class BoolCommand {
    private boolean value;

    public void setValue(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
