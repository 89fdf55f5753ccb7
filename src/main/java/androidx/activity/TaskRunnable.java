/*
 * Runnable that chooses one of six actions by target. It can run a TaskHelper, show a
 * TooltipCompatHandler with false, execute an ExecutorTask, run a RegistrationManager with false,
 * or restart a LoopTask. Any target from 5 up updates a NoticeResourceManager.
 */
package androidx.activity;

import androidx.appcompat.widget.TooltipCompatHandler;

import java.util.concurrent.ExecutorService;

import executor.ExecutorTask;

import jp.co.evvetro.ppsdk.notice.update.noticeresource.NoticeResourceManager;

import registration.RegistrationManager;

import task.LoopTask;

public final class TaskRunnable implements Runnable {
    public final Object kind;
    public final int target;

    @Override
    public final void run() {
        switch (target) {
            case 0:
                TaskHelper.execute((TaskHelper) kind);
                return;
            case 1:
                ((TooltipCompatHandler) kind).show(false);
                return;
            case 2:
                ExecutorTask executorTask = (ExecutorTask) kind;
                ExecutorService executor = ExecutorTask.executor;
                executorTask.execute();
                return;
            case 3:
                RegistrationManager manager = (RegistrationManager) kind;
                Object lock = RegistrationManager.lock;
                manager.execute(false);
                return;
            case 4:
                // kind is a LoopTask.Callback, and the action works on its outer LoopTask.
                LoopTask loopTask = ((LoopTask.Callback) kind).outer;
                // pending is cleared before start is called, so start runs with pending already
                // false.
                loopTask.pending = false;
                loopTask.start();
                return;
            // Any target outside 0 to 4, including negatives, lands here.
            default:
                NoticeResourceManager.update((NoticeResourceManager) kind);
                return;
        }
    }

    public TaskRunnable(Object obj, int index) {
        this.target = index;
        this.kind = obj;
    }
}
