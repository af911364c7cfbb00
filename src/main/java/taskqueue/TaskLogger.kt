/*
 * Formats nanosecond durations for log lines and writes FINE-level task messages that carry the
 * queue name and the task name.
 */
package taskqueue

import java.util.logging.Logger

object TaskLogger {
    /**
     * Rounds half away from zero: positive values add half a unit and negative values subtract it,
     * because integer division truncates toward zero. Example: 1_500_000 ns gives (1_500_000 +
     * 500_000) / 1_000_000 = 2, printed as "  2 ms". The 999_500 cut-offs move 999_600 ns to "1
     * ms" rather than "1000 µs". Seconds end with a space so every unit is two characters wide.
     */
    fun Long.formatDuration(): String {
        val s = when {
            this <= -999_500_000L -> "${(this - 500_000_000L) / 1_000_000_000L} s "
            this <= -999_500L -> "${(this - 500_000L) / 1_000_000L} ms"
            this <= 0L -> "${(this - 500L) / 1_000L} µs"
            this < 999_500L -> "${(this + 500L) / 1_000L} µs"
            this < 999_500_000L -> "${(this + 500_000L) / 1_000_000L} ms"
            else -> "${(this + 500_000_000L) / 1_000_000_000L} s "
        }
        return String.format("%6s", s)
    }

    fun log(
        logger: Logger,
        task: Task,
        queue: TaskQueue,
        message: String
    ) {
        // Pads the message to 22 characters at FINE level.
        logger.fine("${queue.name} ${String.format("%-22s", message)}: ${task.name}")
    }

}
