package app.tls

import android.util.Log
import java.util.logging.Level
import java.util.logging.LogRecord

/** Android's log, where [PlatformLogHandler] hands log records on. */
internal object AndroidPlatform {
    fun log(loggerName: String?, priority: Int, message: String?, thrown: Throwable?) {
        val text = if (thrown == null) message else "$message\n${Log.getStackTraceString(thrown)}"
        Log.println(priority, loggerName?.take(23), text.orEmpty())
    }
}

/** A log record's level as an Android log priority. */
internal object LogRecordPriority {
    fun toPriority(record: LogRecord): Int = when {
        record.level.intValue() > Level.INFO.intValue() -> Log.WARN
        record.level.intValue() == Level.INFO.intValue() -> Log.INFO
        else -> Log.DEBUG
    }
}
