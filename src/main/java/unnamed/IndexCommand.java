/*
 * Immutable holder: the index is fixed at construction, and nothing here checks its range.
 */
package unnamed;

/**
 * 网页动作交给网页页面的命令：切到第 index 个页面
 */
public class IndexCommand {
    public final int index;

    public IndexCommand(int index) {
        this.index = index;
    }
}
