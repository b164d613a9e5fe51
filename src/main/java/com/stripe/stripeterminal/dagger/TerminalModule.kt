package com.stripe.stripeterminal.dagger

import com.stripe.bbpos.bbdevice.ota.BBDeviceOTAController
import com.stripe.stripeterminal.ConnectionTokenManager
import com.stripe.stripeterminal.HttpModule
import com.stripe.stripeterminal.TerminalListenerProxy
import com.stripe.stripeterminal.TerminalStatusManager
import com.stripe.stripeterminal.adapter.Adapter
import com.stripe.stripeterminal.adapter.BbposBluetoothAdapter
import com.stripe.stripeterminal.adapter.CotsProxyAdapter
import com.stripe.stripeterminal.adapter.IpReaderAdapter
import com.stripe.stripeterminal.adapter.MasterAdapter
import com.stripe.stripeterminal.adapter.SimulatedBbposAdapter
import com.stripe.stripeterminal.bbpos.BbposDeviceController
import com.stripe.stripeterminal.bbpos.BbposDeviceControllerListener
import com.stripe.stripeterminal.bbpos.BbposDeviceOtaControllerListener
import com.stripe.stripeterminal.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.callable.TerminalListener
import com.stripe.stripeterminal.ipreader.IpReaderController
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Module that provides what the app hands the SDK (its token provider and listener) and the reader
 * adapters. It includes [HttpModule], which the component builds but does not list.
 *
 * The status manager and Terminal get the same listener proxy, so a listener set on Terminal later
 * hears every status change.
 */
@Module(includes = [HttpModule::class])
internal class TerminalModule(
    private val tokenProvider: ConnectionTokenProvider,
    listener: TerminalListener
) {
    /**
     * The proxy is built once per module, so every binding below hands out this same object.
     */
    private val listenerProxy = TerminalListenerProxy(listener)

    @Singleton
    @Provides
    fun provideTerminalListenerProxy() = listenerProxy

    /**
     * This is unscoped but returns the one proxy, so injections of TerminalListener and
     * TerminalListenerProxy share an object.
     */
    @Provides
    fun provideTerminalListener(): TerminalListener = listenerProxy

    /**
     * This is unscoped. The app's provider held by the module is returned as-is on each request.
     */
    @Provides
    fun provideConnectionTokenProvider() = tokenProvider

    /**
     * This is an unqualified Long binding, so any other unqualified Long binding in the graph
     * would clash with it.
     */
    @Provides
    fun provideFlushDelay(): Long = FLUSH_DELAY_MS

    /**
     * Both device listeners are pointed at the adapter, so the reader's callbacks reach it.
     */
    @Singleton
    @Provides
    fun provideBbposBluetoothAdapter(
        bbDeviceController: BbposDeviceController,
        bbPosListener: BbposDeviceControllerListener,
        bbDeviceOtaController: BBDeviceOTAController,
        otaListener: BbposDeviceOtaControllerListener,
        statusManager: TerminalStatusManager
    ) = BbposBluetoothAdapter(bbDeviceController, bbDeviceOtaController, statusManager).also {
        // The listeners are set only after the adapter exists, since they were built before it.
        // Reader callbacks before this point cannot reach the adapter.
        bbPosListener.adapter = it
        otaListener.adapter = it
    }

    @Singleton
    @Provides
    fun provideIpReaderAdapter(
        statusManager: TerminalStatusManager,
        ipReaderController: IpReaderController,
        connectionTokenManager: ConnectionTokenManager
    ) = IpReaderAdapter(ipReaderController, connectionTokenManager)

    /**
     * cotsProxyAdapter is null when the COTS classes are absent from the classpath.
     */
    @Singleton
    @Provides
    fun provideMasterAdapter(
        bbposAdapter: BbposBluetoothAdapter,
        cotsProxyAdapter: CotsProxyAdapter?,
        ipReaderAdapter: IpReaderAdapter,
        simulatedBbposAdapter: SimulatedBbposAdapter
    ): Adapter = MasterAdapter(bbposAdapter, cotsProxyAdapter, ipReaderAdapter, simulatedBbposAdapter)

    companion object {
        // 10_000 ms is 10 seconds.
        private const val FLUSH_DELAY_MS = 10_000L
    }
}
