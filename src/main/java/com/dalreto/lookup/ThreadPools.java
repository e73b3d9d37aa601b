/*
 * Creates four single-thread executors, shared as one instance through Holder. Each executor runs
 * its tasks one at a time in submission order from an unbounded queue, so work posted to the same
 * executor never overlaps. Each thread gets a fixed name and an uncaught-exception handler that
 * logs a warning with the thread's name and the cause. Launcher.start posts its startup work to
 * firstExecutor.
 */
package com.dalreto.lookup;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import static unnamed.StringDecoder.decode;

public class ThreadPools
{
    public ThreadPoolExecutor firstExecutor;
    public ThreadPoolExecutor fourthExecutor;
    public ThreadPoolExecutor secondExecutor;
    public ThreadPoolExecutor thirdExecutor;
    
    public ThreadPools() {
        final TimeUnit milliseconds = TimeUnit.MILLISECONDS;
        // Core and maximum size 1 with keep-alive 0 give one thread, created with the first task
        // and then kept. The LinkedBlockingQueue has no capacity limit, so further tasks wait in
        // line instead of being rejected for a full queue.
        this.firstExecutor = new ThreadPoolExecutor(1, 1, 0L, milliseconds, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(final Runnable target) {
                // The handler sees only exceptions from tasks run with execute, because submit
                // stores a task's exception in its Future instead.
                final Thread thread = new Thread(target);
                thread.setName(decode(""));
                thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(final Thread thread, final Throwable t) {
                        // Logs instead of rethrowing. The pool replaces a thread that dies this
                        // way with a new one from this same factory.
                        Logger3.warnWithCause(StringBuilderUtils.create(decode("")).append(thread.getName()).toString(), t);
                    }
                });
                return thread;
            }
        });
        // Set up like firstExecutor, with its own decode calls for the thread name and log text.
        this.secondExecutor = new ThreadPoolExecutor(1, 1, 0L, milliseconds, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(final Runnable target) {
                final Thread thread = new Thread(target);
                thread.setName(decode(""));
                thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(final Thread thread, final Throwable t) {
                        Logger3.warnWithCause(StringBuilderUtils.create(decode("")).append(thread.getName()).toString(), t);
                    }
                });
                return thread;
            }
        });
        // Set up like firstExecutor, with its own thread name and log text.
        this.thirdExecutor = new ThreadPoolExecutor(1, 1, 0L, milliseconds, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(final Runnable target) {
                final Thread thread = new Thread(target);
                thread.setName(decode(""));
                thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(final Thread thread, final Throwable t) {
                        Logger3.warnWithCause(StringBuilderUtils.create(decode("")).append(thread.getName()).toString(), t);
                    }
                });
                return thread;
            }
        });
        // Set up like firstExecutor, with its own thread name and log text.
        this.fourthExecutor = new ThreadPoolExecutor(1, 1, 0L, milliseconds, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(final Runnable target) {
                final Thread thread = new Thread(target);
                thread.setName(decode(""));
                thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(final Thread thread, final Throwable t) {
                        Logger3.warnWithCause(StringBuilderUtils.create(decode("")).append(thread.getName()).toString(), t);
                    }
                });
                return thread;
            }
        });
    }
    
    public static class Holder
    {
        /**
         * The JVM runs this static block once, when Holder is first used, so every caller gets the
         * same four executors without extra locking.
         */
        public static final ThreadPools instance;
        
        static {
            instance = new ThreadPools();
        }
    }
}
