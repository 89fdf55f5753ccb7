package app.flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ScopeCoroutine

/**
 * Folded over an emission context. Each element equal to its collect-context counterpart adds one.
 * Any mismatch resets to Int.MIN_VALUE, so the final result stays negative.
 */
class FlowInvariantCheck(val collector: SafeCollector<*>) : (Int, CoroutineContext.Element) -> Int {
    override operator fun invoke(count: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        val collectElement = collector.collectContext[key]
        if (key === Job.Key) {
            val collectJob = collectElement as Job?
            /*
             * `collector` could have been launched in a child-job.
             * Scope coroutines between the emitting job and the collecting job are skipped,
             * so only a change of the parent job is reported
             */
            var parent: Job? = element as Job
            // Stops at the collect job, at null, or at the first ancestor that is not a
            // ScopeCoroutine.
            while (parent != null && parent !== collectJob && parent is ScopeCoroutine<*>) {
                parent = parent.G()?.parent
            }
            check(parent === collectJob) { // also handles & throws for null collection context
                "Flow invariant is violated:\n" +
                        "\t\tEmission from another coroutine is detected.\n" +
                        "\t\tChild of $parent, expected child of $collectElement.\n" +
                        "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                        "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
            }
            // A Job is counted only when the collect context has one, keeping the count comparable
            // to that context's size.
            return if (collectJob == null) count else count + 1
        } else {
            return if (element !== collectElement) Int.MIN_VALUE else count + 1
        }
    }
}
