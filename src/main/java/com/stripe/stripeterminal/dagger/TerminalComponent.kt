/*
 * Declares the singleton-scoped component that joins the eight listed modules into one graph and
 * exposes a few of its objects to callers, such as the clock, location helpers, logging factories
 * and the Terminal.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.stripeterminal.LocationHandler
import com.stripe.stripeterminal.LocationServicesValidator
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.log.EventFactory
import com.stripe.stripeterminal.log.LogFlusher
import com.stripe.stripeterminal.log.TraceFactory
import com.stripe.stripeterminal.model.internal.Clock
import dagger.Component
import javax.inject.Singleton

/**
 * Dagger component interface with access to some components in the graph.
 */
@Component(
    modules = [
        ApiUrlModule::class,
        ApplicationInfoModule::class,
        BbposModule::class,
        CotsModule::class,
        EncoderModule::class,
        IpReaderModule::class,
        LocationServicesModule::class,
        TerminalModule::class
    ]
)
/**
 * BbposModule has no no-argument constructor, so an instance built with a Context must be given to
 * this component's builder.
 */
@Singleton
internal interface TerminalComponent {
    fun getClock(): Clock

    fun getLocationHandler(): LocationHandler

    fun getLocationValidator(): LocationServicesValidator

    fun getEventFactory(): EventFactory

    fun getTraceFactory(): TraceFactory

    fun getTraceFlusher(): LogFlusher

    fun getTerminal(): Terminal
}
