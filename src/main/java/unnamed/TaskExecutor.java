/*
 * Runs tasks on a cached thread pool, either through an instance's execute or through the lazily
 * created shared instance that executeGlobal and getInstance return. Each method times itself and
 * prints the duration only above a fixed threshold; the timing changes nothing that is run or
 * returned.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    /**
     * Each TaskExecutor owns its own pool, which creates threads as needed and reuses idle ones;
     * the default constructor is public, so instances made outside the holder do not share the
     * singleton's pool.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();

    public void execute(Runnable task) {
        // 耗时统计，阈值极大，实际不会输出
        long millis = System.currentTimeMillis();
        // The measured time covers only handing the task to the pool, not running it, since the
        // pool runs it on another thread.
        executor.execute(task);
        long total = System.currentTimeMillis() - millis;
        if (total > 1732262843904L) {
            System.out.println(total + "ms)");
        }
    }

    public static void executeGlobal(Runnable task) {
        long millis = System.currentTimeMillis();
        getInstance().execute(task);
        long total = System.currentTimeMillis() - millis;
        if (total > 1732262843904L) {
            System.out.println(total + "ms)");
        }
    }

    /**
     * 获取当前实例对象
     *
     * @return 单例
     */
    public static TaskExecutor getInstance() {
        long millis = System.currentTimeMillis();
        TaskExecutor taskExecutor = InstanceHolder.getInstance();
        long total = System.currentTimeMillis() - millis;
        if (total > 1732262843904L) {
            System.out.println(total + "ms)");
        }
        return taskExecutor;
    }

    /**
     * 类级的内部类，也就是静态的成员式内部类，该内部类的实例与外部类的实例 没有绑定关系，而且只有被调用到才会装载，从而实现了延迟加载
     */
    public static class InstanceHolder {
        /**
         * 静态初始化器，由JVM来保证线程安全
         */
        public static final TaskExecutor INSTANCE = new TaskExecutor();

        /**
         * 获取当前实例对象
         *
         * @return 当前实例对象
         */
        public static TaskExecutor getInstance() {
            long millis = System.currentTimeMillis();
            TaskExecutor taskExecutor = INSTANCE;
            long total = System.currentTimeMillis() - millis;
            if (total > 1732262843904L) {
                System.out.println(total + "ms)");
            }
            return taskExecutor;
        }
    }
}
