package com.stripe.stripeterminal.callable

import com.stripe.stripeterminal.TerminalSession
import java.lang.reflect.InvocationTargetException

/**
 * [Cancelable] wraps an inflight request and enables cancellation.
 */
class Cancelable internal constructor(
    private val operation: TerminalSession.CancelableOperation
) {
    /**
     * Reads through to the wrapped operation on every access, so it reflects the current state
     * rather than a value captured at construction.
     */
    val isCompleted: Boolean
        get() = operation.isCompleted

    /**
     * Cancel the in-flight SDK request.
     *
     * @param callback A callback to be notified of success or failure
     *
     * @see Cancelable.isCompleted
     */
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Delegates directly to the operation; the declared reflection exceptions let Java callers
     * catch them, since Kotlin itself does not check exceptions.
     */
    fun cancel(callback: Callback) = operation.startCancel(callback)
}
