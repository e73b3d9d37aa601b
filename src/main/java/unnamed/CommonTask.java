/*
 * Hands a Runnable to TaskExecutor's global pool and returns without waiting.
 */
package unnamed;

/**
 * 通用后台任务：把任务交给公共线程池执行
 */
public class CommonTask {

    public static void post(Runnable task) {
        TaskExecutor.executeGlobal(task);
    }
}
