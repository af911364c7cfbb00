/*
 * Base for named units of work run by a TaskQueue through runOnce; each task can be bound to at
 * most one queue, and nextExecuteNanoTime starts at -1.
 */
package taskqueue

abstract class Task(
    val name: String,
    val cancelable: Boolean = true
) {
    var nextExecuteNanoTime = -1L

    var queue: TaskQueue? = null

    abstract fun runOnce(): Long

    override fun toString(): String = name

    /** A task may belong to one queue only. */
    fun assignQueue(queue: TaskQueue) {
        // Assigning the same queue again returns early, so only a different queue fails the check
        // below with IllegalStateException.
        if (this.queue === queue) return

        check(this.queue == null) {
            "task is in multiple queues"
        }

        this.queue = queue
    }
}
