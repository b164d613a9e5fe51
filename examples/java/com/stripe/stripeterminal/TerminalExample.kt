package com.stripe.stripeterminal

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.stripe.stripeterminal.callable.Callback
import com.stripe.stripeterminal.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.callable.DiscoveryListener
import com.stripe.stripeterminal.callable.PaymentIntentCallback
import com.stripe.stripeterminal.callable.PaymentMethodCallback
import com.stripe.stripeterminal.callable.ReaderCallback
import com.stripe.stripeterminal.callable.ReaderDisplayListener
import com.stripe.stripeterminal.callable.ReaderSoftwareUpdateCallback
import com.stripe.stripeterminal.callable.TerminalListener
import com.stripe.stripeterminal.model.external.ConnectionStatus
import com.stripe.stripeterminal.model.external.DeviceType
import com.stripe.stripeterminal.model.external.DiscoveryConfiguration
import com.stripe.stripeterminal.model.external.PaymentIntent
import com.stripe.stripeterminal.model.external.PaymentIntentParameters
import com.stripe.stripeterminal.model.external.PaymentMethod
import com.stripe.stripeterminal.model.external.ReadReusableCardParameters
import com.stripe.stripeterminal.model.external.Reader
import com.stripe.stripeterminal.model.external.ReaderDisplayMessage
import com.stripe.stripeterminal.model.external.ReaderInputOptions
import com.stripe.stripeterminal.model.external.ReaderSoftwareUpdate
import com.stripe.stripeterminal.model.external.TerminalException
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import terminalapi.TerminalApiServer
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * The card-terminal library's example: an app takes a card payment on the simulated reader,
 * against the local payment API stand-in. Android is Robolectric here, so it runs as a test:
 *
 *     mvn -B -q test -Dtest=TerminalExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TerminalExample {
    @Test
    fun takePayment() {
        val server = TerminalApiServer()
        // Set before newTerminal, so the property already holds the local server's URL when the
        // terminal is built.
        System.setProperty("terminal.apiUrl", server.baseUrl())
        val terminal = newTerminal(server)

        val config = DiscoveryConfiguration(0, DeviceType.CHIPPER_2X, isSimulated = true)
        // Completes with the first reader list reported. Later lists are ignored, since a future
        // keeps its first result.
        val found = CompletableFuture<List<Reader>>()
        val discovery = CompletableFuture<Unit>()
        terminal.discoverReaders(config, discoveryListener(found), callback(discovery))
        // An empty first list makes first() throw NoSuchElementException.
        val reader = found.await().first()
        println("Discovered: ${found.await().map { it.serialNumber }}")

        // awaitResult blocks up to 10 seconds for the callback's result.
        val connected = awaitResult<Reader> { terminal.connectReader(reader, readerCallback(it)) }
        // Awaited only after connecting, so a discovery failure still surfaces here as that call's
        // exception.
        discovery.await()
        println("Connected: ${connected.serialNumber}, ${terminal.connectionStatus}")

        val params = PaymentIntentParameters(1500L, "usd", description = "Example order")
        val intent = awaitResult<PaymentIntent> { terminal.createPaymentIntent(params, intentCallback(it)) }
        println("Created: $intent")

        val collected = awaitResult<PaymentIntent> {
            terminal.collectPaymentMethod(intent, displayListener, intentCallback(it))
        }
        println("Collected a payment method for ${collected.id}")

        val processed = awaitResult<PaymentIntent> { terminal.processPayment(collected, intentCallback(it)) }
        println("Processed: $processed")
        // Looked up again by client secret, so this reads the intent's state as the service holds
        // it.
        val retrieved = awaitResult<PaymentIntent> {
            terminal.retrievePaymentIntent(processed.clientSecret, intentCallback(it))
        }
        println("Retrieved: $retrieved (unpaid until the payment service settles it)")

        val method = awaitResult<PaymentMethod> {
            terminal.readReusableCard(ReadReusableCardParameters.NULL, displayListener, methodCallback(it))
        }
        println("Reusable card: ${method.id}, ${method.cardDetails?.brand} ending ${method.cardDetails?.last4}")

        // A null update means none is available.
        val update = awaitResult<ReaderSoftwareUpdate?> { terminal.checkForUpdate(updateCallback(it)) }
        println("Update: ${update ?: "none, the reader is up to date"}")

        val canceled = awaitResult<PaymentIntent> { terminal.cancelPaymentIntent(processed, intentCallback(it)) }
        println("Canceled: $canceled")

        awaitResult<Unit> { terminal.disconnectReader(callback(it)) }
        println("Disconnected: ${terminal.connectionStatus}")
        server.stop()
    }
}

/**
 * Builds Terminal as an app does: the app's backend (here the stand-in) makes connection tokens,
 * and the app holds the location permission card reads need.
 */
fun newTerminal(server: TerminalApiServer): Terminal {
    val app = ApplicationProvider.getApplicationContext<Application>()
    // Granted before initTerminal. LocationServicesValidator accepts either fine or coarse
    // location.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    val tokens = object : ConnectionTokenProvider {
        // ConnectionTokenManager keeps the result, so this is asked again only after the token is
        // cleared.
        override fun fetchConnectionToken() = server.createConnectionToken()
    }
    val listener = object : TerminalListener {
        override fun onUnexpectedReaderDisconnect(reader: Reader) = println("Lost reader ${reader.serialNumber}")
        override fun onConnectionStatusChange(status: ConnectionStatus) = println("  connection: $status")
    }
    return Terminal.initTerminal(app, tokens, listener)
}

/**
 * Shared by collectPaymentMethod and readReusableCard. It only prints the reader's prompts.
 */
val displayListener = object : ReaderDisplayListener {
    override fun onRequestReaderInput(options: ReaderInputOptions) = println("  reader: $options")
    override fun onRequestReaderDisplayMessage(message: ReaderDisplayMessage) = println("  reader: $message")
}

// The callbacks run on the SDK's worker thread; these hand their results to a waiting future.

fun <T> CompletableFuture<T>.await(): T = try {
    get(10, TimeUnit.SECONDS)
} catch (e: java.util.concurrent.ExecutionException) {
    // Unwraps the ExecutionException, so the TerminalException passed to onFailure reaches the
    // caller as itself. A result that takes longer than 10 seconds throws TimeoutException
    // instead.
    throw e.cause!!
}

/**
 * The future is made, handed to call to start the SDK call, then awaited.
 */
fun <T> awaitResult(call: (CompletableFuture<T>) -> Unit): T = CompletableFuture<T>().also(call).await()

/**
 * Only the first outcome counts. A later complete call on the same future is ignored.
 */
fun callback(f: CompletableFuture<Unit>) = object : Callback {
    override fun onSuccess() { f.complete(Unit) }
    override fun onFailure(e: TerminalException) { f.completeExceptionally(e) }
}

fun discoveryListener(f: CompletableFuture<List<Reader>>) = object : DiscoveryListener {
    override fun onUpdateDiscoveredReaders(readers: List<Reader>) { f.complete(readers) }
}

fun readerCallback(f: CompletableFuture<Reader>) = object : ReaderCallback {
    override fun onSuccess(reader: Reader) { f.complete(reader) }
    override fun onFailure(e: TerminalException) { f.completeExceptionally(e) }
}

fun intentCallback(f: CompletableFuture<PaymentIntent>) = object : PaymentIntentCallback {
    override fun onSuccess(paymentIntent: PaymentIntent) { f.complete(paymentIntent) }
    override fun onFailure(e: TerminalException) { f.completeExceptionally(e) }
}

fun methodCallback(f: CompletableFuture<PaymentMethod>) = object : PaymentMethodCallback {
    override fun onSuccess(paymentMethod: PaymentMethod) { f.complete(paymentMethod) }
    override fun onFailure(e: TerminalException) { f.completeExceptionally(e) }
}

fun updateCallback(f: CompletableFuture<ReaderSoftwareUpdate?>) = object : ReaderSoftwareUpdateCallback {
    override fun onSuccess(update: ReaderSoftwareUpdate?) { f.complete(update) }
    override fun onFailure(e: TerminalException) { f.completeExceptionally(e) }
}
