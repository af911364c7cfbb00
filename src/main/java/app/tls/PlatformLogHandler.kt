/*
 * java.util.logging handler that passes each record's logger name, mapped priority, message and
 * throwable to AndroidPlatform.log. flush and close do nothing.
 */
package app.tls

import java.util.logging.Handler
import java.util.logging.LogRecord

/** Forwards log records to [AndroidPlatform]. */
internal object PlatformLogHandler : Handler() {
    override fun publish(record: LogRecord) {
        AndroidPlatform.log(
            record.loggerName,
            LogRecordPriority.toPriority(record),
            record.message,
            record.thrown
        )
    }

    override fun flush() {
    }

    override fun close() {
    }
}
