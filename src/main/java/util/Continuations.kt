package util

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes only a continuation still waiting (a second answer, or one after cancel, is dropped). */
fun <T> CancellableContinuation<T>.resumeSafely(value: T) {
    if (isActive) resume(value)
}

fun <T> CancellableContinuation<T>.resumeWithExceptionSafely(e: Throwable) {
    if (isActive) resumeWithException(e)
}
