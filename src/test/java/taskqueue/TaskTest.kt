/*
 * Checks that a task keeps the first queue it is given, accepting that queue again and rejecting
 * another with IllegalStateException, that runOnce runs the body once, and how TaskLogger formats
 * durations and log lines.
 */
package taskqueue

import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class TaskTest {
    @Test
    fun taskRunsOnceInOneQueueAndLoggerFormatsDurations() {
        var runs = 0
        val task = object : Task("ping") {
            override fun runOnce(): Long = -1L.also { runs++ }
        }
        val queue = TaskQueue("Q1")
        task.assignQueue(queue)
        task.assignQueue(queue)
        assertThrows(IllegalStateException::class.java) { task.assignQueue(TaskQueue("Q2")) }
        assertEquals(-1L, task.runOnce())
        assertEquals(1, runs)

        with(TaskLogger) {
            // Durations are in nanoseconds. 999_500 rounds to 1000 µs and is shown as 1 ms, so the
            // unit is picked after rounding. -1_500 gives -2, so halves round away from zero.
            assertEquals("  1 µs", 1_499L.formatDuration())
            assertEquals("  1 ms", 999_500L.formatDuration())
            assertEquals(" -2 µs", (-1_500L).formatDuration())
            assertEquals("  2 s ", 1_500_000_000L.formatDuration())
        }
        val lines = mutableListOf<String>()
        val logger = Logger.getLogger("taskqueue.TaskTest").apply {
            level = Level.FINE
            // Keeps records away from the parent console handlers, so lines holds only what this
            // handler saw, and single() proves exactly one message was logged.
            useParentHandlers = false
            addHandler(object : Handler() {
                override fun publish(record: LogRecord) { lines += record.message }
                override fun flush() {}
                override fun close() {}
            })
        }
        TaskLogger.log(logger, task, queue, "scheduled")
        assertEquals("Q1 ${"scheduled".padEnd(22)}: ping", lines.single())
    }
}
