/*
 * Drives Terminal end to end, on the simulated reader and in two tests on a Bluetooth reader,
 * against a local TerminalApiServer whose recorded requests and stored objects the tests inspect.
 * Each job goes through a small helper that waits for its callback with awaitResult and returns
 * the result; errorOf turns a failed wait into its TerminalErrorCode. The server's base URL must
 * be set as a system property before the Terminal is built. Most tests connect first, because
 * payment jobs and card reads need a connected reader.
 */
package com.stripe.stripeterminal

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import androidx.test.core.app.ApplicationProvider
import com.stripe.stripeterminal.callable.ReaderSoftwareUpdateListener
import com.stripe.stripeterminal.model.external.ConnectionStatus
import com.stripe.stripeterminal.model.external.DeviceType
import com.stripe.stripeterminal.model.external.DiscoveryConfiguration
import com.stripe.stripeterminal.model.external.PaymentIntent
import com.stripe.stripeterminal.model.external.PaymentIntentParameters
import com.stripe.stripeterminal.model.external.PaymentMethod
import com.stripe.stripeterminal.model.external.PaymentStatus
import com.stripe.stripeterminal.model.external.ReadReusableCardParameters
import com.stripe.stripeterminal.model.external.Reader
import com.stripe.stripeterminal.model.external.ReaderSoftwareUpdate
import com.stripe.stripeterminal.model.external.TerminalException
import com.stripe.stripeterminal.model.external.TerminalException.TerminalErrorCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBluetoothDevice
import terminalapi.TerminalApiServer
import java.util.concurrent.CompletableFuture

/** The library's jobs through Terminal, on the simulated reader against the payment API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TerminalTest {
    private val server = TerminalApiServer()
    private lateinit var terminal: Terminal

    @Before
    fun setUp() {
        // The property is set before newTerminal runs, so the Terminal sends its API calls to this
        // server.
        System.setProperty("terminal.apiUrl", server.baseUrl())
        terminal = newTerminal(server)
    }

    @After
    fun tearDown() = server.stop()

    private fun connect(config: DiscoveryConfiguration = SIMULATED): Reader {
        val found = CompletableFuture<List<Reader>>()
        terminal.discoverReaders(config, discoveryListener(found), callback(CompletableFuture()))
        // single() fails the test unless discovery reports exactly one reader. The discovery
        // callback's own future is never read.
        return awaitResult { terminal.connectReader(found.await().single(), readerCallback(it)) }
    }

    /** Through the reader stand-in: one bonded Bluetooth reader, discovered and connected. */
    private fun connectBluetooth(): Reader {
        // The permission is granted and the adapter enabled before discovery, so the bonded device
        // can be found.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val bluetooth = shadowOf(BluetoothAdapter.getDefaultAdapter())
        val device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")
        shadowOf(device).setName("CHB20-0001")
        bluetooth.setEnabled(true)
        bluetooth.setBondedDevices(setOf(device))
        // Without isSimulated, discovery goes through Bluetooth and finds only the bonded device
        // set up above.
        return connect(DiscoveryConfiguration(0, DeviceType.CHIPPER_2X))
    }

    private fun checkForUpdate() = awaitResult<ReaderSoftwareUpdate?> { terminal.checkForUpdate(updateCallback(it)) }

    private fun disconnect() = awaitResult<Unit> { terminal.disconnectReader(callback(it)) }

    private fun create() = awaitResult<PaymentIntent> {
        terminal.createPaymentIntent(PaymentIntentParameters(1500L, "usd"), intentCallback(it))
    }

    private fun collect(intent: PaymentIntent) = awaitResult<PaymentIntent> {
        terminal.collectPaymentMethod(intent, displayListener, intentCallback(it))
    }

    private fun process(intent: PaymentIntent) = awaitResult<PaymentIntent> { terminal.processPayment(intent, intentCallback(it)) }

    /**
     * The wait must throw TerminalException, so the test fails if the job succeeds.
     */
    private fun errorOf(call: () -> Unit) = assertThrows(TerminalException::class.java, call).errorCode

    @Test
    fun discoveryFindsTheSimulatedReaderUntilCanceled() {
        val found = CompletableFuture<List<Reader>>()
        val done = CompletableFuture<Unit>()
        // discoverReaders returns a handle whose cancel ends the discovery.
        val discovery = terminal.discoverReaders(SIMULATED, discoveryListener(found), callback(done))
        assertTrue(found.await().single().isSimulated)
        awaitResult<Unit> { discovery.cancel(callback(it)) }
        // A canceled discovery ends its own callback with CANCELED, not with success.
        assertEquals(TerminalErrorCode.CANCELED, errorOf { done.await() })
    }

    @Test
    fun connectActivatesTheReader() {
        val reader = connect()
        assertEquals(ConnectionStatus.CONNECTED, terminal.connectionStatus)
        assertEquals(PaymentStatus.READY, terminal.paymentStatus)
        // The server registered the reader's serial number under the id the reader now carries.
        assertEquals(server.readers[reader.serialNumber], reader.id)
        // Exactly one activate request was sent, and it names the simulated hardware.
        assertEquals("simulated", server.requests.single { it.path.endsWith("/activate") }.form["reader[host_hw_version]"])
    }

    @Test
    fun connectingTwiceIsRefused() {
        val reader = connect()
        assertEquals(
            TerminalErrorCode.ALREADY_CONNECTED_TO_READER,
            errorOf { awaitResult<Reader> { terminal.connectReader(reader, readerCallback(it)) } }
        )
        // The refused second connect leaves the first connection in place.
        assertEquals(ConnectionStatus.CONNECTED, terminal.connectionStatus)
    }

    @Test
    fun createPaymentIntentStoresIt() {
        connect()
        val intent = create()
        assertEquals("requires_payment_method", intent.status)
        // The 1500 in the parameters is stored unchanged on the server.
        assertEquals(1500L, server.paymentIntents[intent.id]!!["amount"])
    }

    @Test
    fun collectAttachesTheCardReadForTheAmount() {
        connect()
        val intent = collect(create())
        // The card data carries the amount, 1500, written as twelve digits, 000000001500.
        assertTrue(intent.paymentMethodData!!.tlv!!.contains("9F0206000000001500"))
    }

    @Test
    fun processedPaymentStaysUnpaidUntilTheServiceSettlesIt() {
        connect()
        val intent = process(collect(create()))
        // Processing alone leaves the intent in processing; only markPaid on the server moves it
        // on.
        assertEquals("processing", intent.status)
        assertEquals("contact_emv", (server.paymentIntents[intent.id]!!["payment_method_data"] as Map<*, *>)["read_method"])
        server.markPaid(intent.id)
        // Retrieving by client secret reads the server's current state, so it shows succeeded.
        val retrieved = awaitResult<PaymentIntent> { terminal.retrievePaymentIntent(intent.clientSecret, intentCallback(it)) }
        assertEquals("succeeded", retrieved.status)
    }

    @Test
    fun processWithoutPaymentMethodIsRefused() {
        connect()
        val intent = create()
        assertEquals(TerminalErrorCode.PROCESS_INVALID_PAYMENT_INTENT, errorOf { process(intent) })
        // No confirm request reaches the server, so the intent is refused locally before any call
        // is made.
        assertTrue(server.requests.none { it.path.endsWith("/confirm") })
    }

    @Test
    fun expiredSessionDisconnectsTheReader() {
        connect()
        server.expireSessions()
        assertEquals(TerminalErrorCode.SESSION_EXPIRED, errorOf { create() })
        // A SESSION_EXPIRED answer also drops the reader connection.
        assertEquals(ConnectionStatus.NOT_CONNECTED, terminal.connectionStatus)
    }

    @Test
    fun readReusableCardCreatesAPaymentMethod() {
        connect()
        val params = ReadReusableCardParameters.Builder().setCustomer("cus_1").build()
        val method = awaitResult<PaymentMethod> { terminal.readReusableCard(params, displayListener, methodCallback(it)) }
        assertEquals("4242", method.cardDetails?.last4)
        // The customer from the parameters is saved on the server's payment method.
        assertEquals("cus_1", server.paymentMethods[method.id]!!["customer"])
    }

    @Test
    fun checkForUpdateFindsNoneAndCannotBeCanceledOnceDone() {
        connect()
        val update = CompletableFuture<ReaderSoftwareUpdate?>()
        val check = terminal.checkForUpdate(updateCallback(update))
        assertNull(update.await())
        // The check has already finished with no update, so canceling it afterwards fails with
        // CANCEL_FAILED.
        assertEquals(TerminalErrorCode.CANCEL_FAILED, errorOf { awaitResult<Unit> { check.cancel(callback(it)) } })
    }

    @Test
    fun bluetoothReaderInstallsTheTargetFirmwareOnce() {
        // The property sets the firmware version the reader is offered, and finally clears it so
        // it cannot leak into other tests.
        System.setProperty("bbpos.ota.firmwareVersion", "2.0.0")
        try {
            connectBluetooth()
            val update = checkForUpdate()!!
            assertTrue(update.hasFirmwareUpdate())
            // Only firmware is out of date; config and keys are not.
            assertFalse(update.hasConfigUpdate() || update.hasKeyUpdate())
            val reported = mutableListOf<Float>()
            val listener = object : ReaderSoftwareUpdateListener {
                override fun onReportReaderSoftwareUpdateProgress(progress: Float) { reported.add(progress) }
            }
            awaitResult<Unit> { terminal.installUpdate(update, listener, callback(it)) }
            // Progress is reported in four equal steps that end at 1.
            assertEquals(listOf(0.25f, 0.5f, 0.75f, 1f), reported)
            // Once installed, the same target is no longer offered.
            assertNull(checkForUpdate())
            disconnect()
            // The new version only shows up after disconnecting and connecting again.
            assertTrue(connectBluetooth().softwareVersion!!.startsWith("2.0.0-"))
        } finally {
            System.clearProperty("bbpos.ota.firmwareVersion")
            // The reader is disconnected again here so the next test starts without a connection.
            disconnect()
        }
    }

    @Test
    fun bluetoothDisconnectWithoutReaderIsRefused() {
        connectBluetooth()
        disconnect()
        // A second disconnect with no reader fails with NOT_CONNECTED_TO_READER.
        assertEquals(TerminalErrorCode.NOT_CONNECTED_TO_READER, errorOf { disconnect() })
        connectBluetooth()
        // The failed disconnect does not stop a later connection.
        assertEquals(ConnectionStatus.CONNECTED, terminal.connectionStatus)
        disconnect()
    }

    @Test
    fun cancelPaymentIntentCancelsIt() {
        connect()
        val intent = awaitResult<PaymentIntent> { terminal.cancelPaymentIntent(create(), intentCallback(it)) }
        assertEquals("canceled", intent.status)
        // The cancel is stored on the server as well as returned.
        assertEquals("canceled", server.paymentIntents[intent.id]!!["status"])
    }

    @Test
    fun disconnectEndsTheConnection() {
        connect()
        disconnect()
        assertEquals(ConnectionStatus.NOT_CONNECTED, terminal.connectionStatus)
        assertNull(terminal.connectedReader)
        val read = { awaitResult<PaymentMethod> { terminal.readReusableCard(ReadReusableCardParameters.NULL, displayListener, methodCallback(it)) } }
        // A read needs a connected reader, so after disconnect it fails instead of waiting for a
        // card.
        assertEquals(TerminalErrorCode.NOT_CONNECTED_TO_READER, errorOf { read() })
    }

    companion object {
        /**
         * The discovery setup shared by connect and the discovery test.
         */
        private val SIMULATED = DiscoveryConfiguration(0, DeviceType.CHIPPER_2X, isSimulated = true)
    }
}
