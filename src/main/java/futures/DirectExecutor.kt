/*
 * Single-instance executor that runs each command synchronously on the calling thread.
 */
package futures

import java.util.concurrent.Executor

internal enum class DirectExecutor : Executor {
    INSTANCE;

    override fun execute(command: Runnable) = command.run()

    override fun toString() = "DirectExecutor"
}
