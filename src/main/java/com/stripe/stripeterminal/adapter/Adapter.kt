/*
 * Defines the base for card reader adapters, where each long-running reader call is wrapped in a
 * ReaderOperation. The operation's SettableFuture lets one thread block in get() while another
 * thread completes it through set or setException. Subclasses keep the current operation in
 * operationInProgress, which starts as a NullOperation that only logs failures. Cancel paths
 * compare that operation's exact runtime class with the expected one, either just logging a
 * mismatch (verifyOperationInProgress) or failing the running operation
 * (assertOperationInProgress). The abstract methods form the reader lifecycle: discover, connect,
 * collect payment data, update and disconnect.
 */
package com.stripe.stripeterminal.adapter

import com.google.common.util.concurrent.SettableFuture
import com.stripe.stripeterminal.callable.DiscoveryListener
import com.stripe.stripeterminal.callable.ReaderDisplayListener
import com.stripe.stripeterminal.callable.ReaderSoftwareUpdateListener
import com.stripe.stripeterminal.log.Log
import com.stripe.stripeterminal.model.external.DiscoveryConfiguration
import com.stripe.stripeterminal.model.external.PaymentIntent
import com.stripe.stripeterminal.model.external.Reader
import com.stripe.stripeterminal.model.external.ReaderSoftwareUpdate
import com.stripe.stripeterminal.model.external.TerminalException
import com.stripe.stripeterminal.model.external.TerminalException.TerminalErrorCode
import com.stripe.stripeterminal.model.internal.PaymentMethodData

import java.lang.reflect.InvocationTargetException
import java.util.concurrent.ExecutionException

abstract class Adapter constructor(private val logger: Log? = null) {
    /**
     * Being an inner class, each operation can read the enclosing adapter's logger and state.
     * execute does the work, and get waits for the result that another thread supplies.
     */
    protected abstract inner class ReaderOperation<T> {
        internal val future: SettableFuture<T> = SettableFuture.create()

        /**
         * Blocks until the future is completed. A TerminalException cause is rethrown unchanged,
         * so the caller still sees its original code, such as CANCELED. Interruption and any other
         * cause become UNEXPECTED_SDK_ERROR.
         */
        @Throws(TerminalException::class)
        internal fun get(): T {
            return try {
                future.get()
            } catch (e: InterruptedException) {
                throw TerminalException(
                    TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                    "Operation was interrupted"
                )
            } catch (e: ExecutionException) {
                if (e.cause !is TerminalException) {
                    throw TerminalException(
                        TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                        "Exception thrown during execution"
                    )
                } else {
                    throw e.cause as TerminalException
                }
            }
        }

        /**
         * A SettableFuture takes only the first completion, so a set or setException call after
         * the future is done has no effect.
         */
        internal fun set(result: T?) {
            future.set(result)
        }

        /**
         * Open so that NullOperation can log the error instead of completing a future.
         */
        internal open fun setException(e: TerminalException) {
            future.setException(e)
        }

        @Throws(TerminalException::class)
        internal abstract fun execute(): T
    }

    /**
     * Placeholder that keeps operationInProgress non-null when no real operation has been started.
     */
    protected inner class NullOperation : ReaderOperation<Void?>() {
        override fun execute(): Void? {
            return null
        }

        override fun setException(e: TerminalException) {
            logger?.w(e)
        }
    }

    /**
     * The operation that cancel paths inspect, replaced by subclasses when they start a new
     * operation.
     */
    protected var operationInProgress: ReaderOperation<*> = NullOperation()

    /**
     * Class of an operation whose cancel was requested while no real operation was running; null
     * means no such request.
     */
    protected var operationToCancel: Class<*>? = null

    /**
     * Returns whether the running operation is exactly of class clazz. On a mismatch it only logs
     * a warning and leaves the operation alone. A subclass of clazz does not count as a match.
     */
    protected fun verifyOperationInProgress(clazz: Class<*>): Boolean {
        if (operationInProgress.javaClass != clazz) {
            logger?.w(
                TerminalException(
                    TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                    "Unexpected operation in progress. Expected: "
                        + clazz + ", found: " + operationInProgress.javaClass
                )
            )
        }
        return operationInProgress.javaClass == clazz
    }

    /**
     * Like verifyOperationInProgress, but on a mismatch it fails the running operation, so a
     * thread blocked in its get() wakes with UNEXPECTED_SDK_ERROR. If that operation is the
     * NullOperation, the error is only logged.
     */
    protected fun assertOperationInProgress(clazz: Class<*>): Boolean {
        if (operationInProgress.javaClass != clazz) {
            operationInProgress.setException(
                TerminalException(
                    TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                    "Unexpected operation in progress. Expected: "
                        + clazz + ", found: " + operationInProgress.javaClass
                )
            )
        }
        return operationInProgress.javaClass == clazz
    }

    @Throws(TerminalException::class)
    internal abstract fun discoverReaders(config: DiscoveryConfiguration, listener: DiscoveryListener)

    /**
     * The declared reflection exceptions let implementations that reach the reader through
     * reflection propagate lookup and invocation failures.
     */
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    internal abstract fun cancelDiscoverReaders(cancelSilently: Boolean)

    @Throws(
        TerminalException::class,
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    internal abstract fun connectReader(reader: Reader): Reader

    @Throws(TerminalException::class)
    internal abstract fun disconnectReader()

    @Throws(TerminalException::class)
    internal abstract fun collectPaymentMethod(
        paymentIntent: PaymentIntent,
        listener: ReaderDisplayListener
    ): PaymentMethodData

    internal abstract fun cancelCollectPaymentMethod()

    @Throws(TerminalException::class)
    internal abstract fun readReusableCard(listener: ReaderDisplayListener): PaymentMethodData

    @Throws(TerminalException::class)
    internal abstract fun checkForUpdate(): ReaderSoftwareUpdate?

    @Throws(TerminalException::class)
    internal abstract fun installUpdate(
        update: ReaderSoftwareUpdate,
        listener: ReaderSoftwareUpdateListener
    )
}
