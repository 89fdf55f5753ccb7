/*
 * Sizes a thread pool from the CPU count. A static block counts entries named cpu plus digits
 * under /sys/devices/system/cpu/, using NameMatchFilter, and falls back to the runtime's processor
 * count. Each worker takes and releases the public lock before every task, so holding it elsewhere
 * delays task starts.
 */
package app.executor;

import java.io.File;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

/**
 * CPUのコア数に応じたスレッドプールオブジェクト
 */
public final class CpuThreadPool extends ThreadPoolExecutor
{
    public static final int cpuBasedSize;

    public final ReentrantLock lock = new ReentrantLock();

    static {
        final Pattern pattern = Pattern.compile("cpu[0-9]+");
        File[] files;
        int cores = 0;
        try {
            files = new File("/sys/devices/system/cpu/").listFiles(new NameMatchFilter(pattern));
            // listFiles gives null when the path cannot be listed, and that case counts as zero.
            cores = files != null ? files.length : 0;
        } catch (final SecurityException ignore) {}

        if (cores <= 0) {
            cores = Runtime.getRuntime().availableProcessors();
        }

        // With 4 matching entries this gives 4*2+1 = 9, and it stays 1 when no count is positive.
        cpuBasedSize = cores > 0 ? cores * 2 + 1 : 1;
    }

    public CpuThreadPool(final int min, final int max) {
        // Extra threads beyond min are only added once 100 tasks are queued.
        super(min, max, 0L, TimeUnit.MILLISECONDS,
                new ArrayBlockingQueue<Runnable>(100));
        lock.newCondition();
    }

    @Override
    public final void beforeExecute(final Thread t, final Runnable r) {
        super.beforeExecute(t, r);
        lock.lock();
        lock.unlock();
    }
}
