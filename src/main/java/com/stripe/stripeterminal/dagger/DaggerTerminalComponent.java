/*
 * Builds and holds the object graph behind the terminal SDK as a Dagger component. The Builder
 * collects module instances, the constructor wires every provider once in initialize, and the
 * public getters hand out instances from that wiring. Almost every provider is wrapped in
 * DoubleCheck, so each type is created lazily on its first request and then reused by every
 * consumer. That is how one TerminalStatusManager, SessionTokenManager, Clock and OkHttpClient end
 * up shared across adapters, API classes and logging. Nothing is built until a getter is called.
 */
package com.stripe.stripeterminal.dagger;

import android.content.Context;

import com.stripe.bbpos.bbdevice.BBDeviceController;
import com.stripe.bbpos.bbdevice.ota.BBDeviceOTAController;
import okhttp3.OkHttpClient;
import com.stripe.stripeterminal.ConnectionTokenManager;
import com.stripe.stripeterminal.ConnectionTokenManager_Factory;
import com.stripe.stripeterminal.HttpModule;
import com.stripe.stripeterminal.HttpModule_ProvideOkHttpClientFactory;
import com.stripe.stripeterminal.LocationHandler;
import com.stripe.stripeterminal.LocationHandler_Factory;
import com.stripe.stripeterminal.LocationServicesValidator;
import com.stripe.stripeterminal.SessionTokenManager;
import com.stripe.stripeterminal.SessionTokenManager_Factory;
import com.stripe.stripeterminal.Terminal;
import com.stripe.stripeterminal.TerminalListenerProxy;
import com.stripe.stripeterminal.TerminalSession;
import com.stripe.stripeterminal.TerminalSession_Factory;
import com.stripe.stripeterminal.TerminalStatusManager;
import com.stripe.stripeterminal.TerminalStatusManager_Factory;
import com.stripe.stripeterminal.Terminal_Factory;
import com.stripe.stripeterminal.adapter.Adapter;
import com.stripe.stripeterminal.adapter.BbposBluetoothAdapter;
import com.stripe.stripeterminal.adapter.CotsProxyAdapter;
import com.stripe.stripeterminal.adapter.IpReaderAdapter;
import com.stripe.stripeterminal.adapter.SimulatedBbposAdapter;
import com.stripe.stripeterminal.adapter.SimulatedBbposAdapter_Factory;
import com.stripe.stripeterminal.api.ApiClient;
import com.stripe.stripeterminal.api.ApiClient_Factory;
import com.stripe.stripeterminal.api.ApiRequestFactory;
import com.stripe.stripeterminal.api.ApiRequestFactory_Factory;
import com.stripe.stripeterminal.bbpos.BbposDeviceController;
import com.stripe.stripeterminal.bbpos.BbposDeviceControllerListener;
import com.stripe.stripeterminal.bbpos.BbposDeviceControllerListener_Factory;
import com.stripe.stripeterminal.bbpos.BbposDeviceOtaControllerListener;
import com.stripe.stripeterminal.bbpos.BbposDeviceOtaControllerListener_Factory;
import com.stripe.stripeterminal.callable.ConnectionTokenProvider;
import com.stripe.stripeterminal.callable.TerminalListener;
import com.stripe.stripeterminal.ipreader.IpReaderController;
import com.stripe.stripeterminal.log.EventFactory;
import com.stripe.stripeterminal.log.EventFactory_Factory;
import com.stripe.stripeterminal.log.LogFlusher;
import com.stripe.stripeterminal.log.LogFlusher_Factory;
import com.stripe.stripeterminal.log.TraceFactory;
import com.stripe.stripeterminal.log.TraceFactory_Factory;
import com.stripe.stripeterminal.model.internal.ApplicationInformation;
import com.stripe.stripeterminal.model.internal.Base64Encoder;
import com.stripe.stripeterminal.model.internal.Clock;
import com.stripe.stripeterminal.rpc.RpcService;
import com.stripe.stripeterminal.rpc.RpcService_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTerminalComponent implements TerminalComponent {
  /**
   * Unlike most fields here, this provider is not wrapped in DoubleCheck, so each get() asks
   * ApiUrlModule for the URL again. ApiClient's own provider is scoped, so ApiClient itself is
   * still built only once.
   */
  private Provider<String> provideApiUrlProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<SessionTokenManager> sessionTokenManagerProvider;

  private Provider<ApplicationInformation> provideApplicationInformationProvider;

  private Provider<LocationHandler> locationHandlerProvider;

  private Provider<ApiRequestFactory> apiRequestFactoryProvider;

  private Provider<IpReaderController> provideIpReaderControllerProvider;

  private Provider<ConnectionTokenProvider> provideConnectionTokenProvider;

  private Provider<ConnectionTokenManager> connectionTokenManagerProvider;

  private Provider<IpReaderAdapter> provideIpReaderAdapterProvider;

  private Provider<BbposBluetoothAdapter> provideBbposBluetoothAdapterProvider;

  private Provider<BbposDeviceController> provideBbposDeviceControllerProvider;

  private Provider<BbposDeviceOtaControllerListener> bbposDeviceOtaControllerListenerProvider;

  private Provider<BBDeviceController> provideBBDeviceControllerProvider;

  private Provider<BBDeviceOTAController> provideBBDeviceOTAControllerProvider;

  private Provider<TerminalListener> provideTerminalListenerProvider;

  private Provider<TerminalStatusManager> terminalStatusManagerProvider;

  private Provider<CotsProxyAdapter> provideCotsProxyAdapterProvider;

  private Provider<ApiClient> apiClientProvider;

  private Provider<SimulatedBbposAdapter> simulatedBbposAdapterProvider;

  private Provider<TerminalSession> terminalSessionProvider;

  private Provider<TerminalListenerProxy> provideTerminalListenerProxyProvider;

  private Provider<Terminal> terminalProvider;

  private Provider<Clock> provideClockProvider;

  private Provider<EventFactory> eventFactoryProvider;

  private Provider<LogFlusher> logFlusherProvider;

  private Provider<Base64Encoder> provideBase64EncoderProvider;

  private Provider<RpcService> rpcServiceProvider;

  /**
   * Also unscoped, so TerminalModule computes the delay anew on each get(). LogFlusher, its only
   * consumer here, is still built once.
   */
  private Provider<Long> provideFlushDelayProvider;

  private Provider<TraceFactory> traceFactoryProvider;

  private Provider<BbposDeviceControllerListener> bbposDeviceControllerListenerProvider;

  /**
   * Typed as Object and consumed only by CotsModule's proxy adapter factory, which receives it
   * together with the shared status manager.
   */
  private Provider<Object> provideCotsAdapterProvider;

  private Provider<LocationServicesValidator> provideLocationServicesValidatorProvider;

  /**
   * The single Adapter handed to TerminalSession; it is built from the Bluetooth, Cots proxy, IP
   * reader and simulated adapter providers.
   */
  private Provider<Adapter> provideMasterAdapterProvider;

  /**
   * Private so instances come only from Builder.build(), which has already checked or defaulted
   * every module that initialize reads.
   */
  private DaggerTerminalComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each create call captures the current values of the provider
   * fields passed to it, so a provider must be assigned before any line that hands it on. For
   * example, moving the terminalStatusManagerProvider line below the Bluetooth adapter line would
   * give that factory a null provider, which fails on first use. DoubleCheck.provider runs the
   * wrapped factory at most once and caches its result for later get() calls.
   */
  private void initialize(final Builder builder) {
    // One Clock instance is shared by EventFactory, SimulatedBbposAdapter, TraceFactory and
    // LogFlusher.
    this.provideClockProvider = DoubleCheck.provider(ApplicationInfoModule_ProvideClockFactory.create(builder.applicationInfoModule));
    this.eventFactoryProvider = DoubleCheck.provider(EventFactory_Factory.create(provideClockProvider));
    this.provideLocationServicesValidatorProvider = DoubleCheck.provider(LocationServicesModule_ProvideLocationServicesValidatorFactory.create(builder.locationServicesModule));
    this.provideTerminalListenerProxyProvider = DoubleCheck.provider(TerminalModule_ProvideTerminalListenerProxyFactory.create(builder.terminalModule));
    // This same listener instance goes to the BBDeviceController, to BbposDeviceController and to
    // the Bluetooth adapter, so all three refer to one listener object.
    this.bbposDeviceControllerListenerProvider = DoubleCheck.provider(BbposDeviceControllerListener_Factory.create());
    this.provideBBDeviceControllerProvider = DoubleCheck.provider(BbposModule_ProvideBBDeviceControllerFactory.create(builder.bbposModule, bbposDeviceControllerListenerProvider));
    this.provideBbposDeviceControllerProvider = DoubleCheck.provider(BbposModule_ProvideBbposDeviceControllerFactory.create(builder.bbposModule, provideBBDeviceControllerProvider, bbposDeviceControllerListenerProvider));
    this.bbposDeviceOtaControllerListenerProvider = DoubleCheck.provider(BbposDeviceOtaControllerListener_Factory.create());
    // The OTA controller is created from the same BBDeviceController instance that
    // BbposDeviceController is built with.
    this.provideBBDeviceOTAControllerProvider = DoubleCheck.provider(BbposModule_ProvideBBDeviceOTAControllerFactory.create(builder.bbposModule, provideBBDeviceControllerProvider, bbposDeviceOtaControllerListenerProvider));
    this.provideTerminalListenerProvider = DoubleCheck.provider(TerminalModule_ProvideTerminalListenerFactory.create(builder.terminalModule));
    // Built from TerminalModule's TerminalListener, then shared by the Bluetooth, Cots proxy, IP
    // reader and simulated adapters, ApiRequestFactory and TerminalSession.
    this.terminalStatusManagerProvider = DoubleCheck.provider(TerminalStatusManager_Factory.create(provideTerminalListenerProvider));
    this.provideBbposBluetoothAdapterProvider = DoubleCheck.provider(TerminalModule_ProvideBbposBluetoothAdapterFactory.create(builder.terminalModule, provideBbposDeviceControllerProvider, bbposDeviceControllerListenerProvider, provideBBDeviceOTAControllerProvider, bbposDeviceOtaControllerListenerProvider, terminalStatusManagerProvider));
    this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationInfoModule_ProvideApplicationContextFactory.create(builder.applicationInfoModule));
    // A single SessionTokenManager is shared by the Cots adapter, ApiRequestFactory,
    // TerminalSession and LogFlusher.
    this.sessionTokenManagerProvider = DoubleCheck.provider(SessionTokenManager_Factory.create());
    this.provideCotsAdapterProvider = DoubleCheck.provider(CotsModule_ProvideCotsAdapterFactory.create(builder.cotsModule, provideApplicationContextProvider, sessionTokenManagerProvider));
    this.provideCotsProxyAdapterProvider = DoubleCheck.provider(CotsModule_ProvideCotsProxyAdapterFactory.create(builder.cotsModule, terminalStatusManagerProvider, provideCotsAdapterProvider));
    this.provideApiUrlProvider = ApiUrlModule_ProvideApiUrlFactory.create(builder.apiUrlModule);
    // This one OkHttpClient serves both ApiClient and RpcService.
    this.provideOkHttpClientProvider = DoubleCheck.provider(HttpModule_ProvideOkHttpClientFactory.create(builder.httpModule));
    this.apiClientProvider = DoubleCheck.provider(ApiClient_Factory.create(provideApiUrlProvider, provideOkHttpClientProvider));
    this.provideApplicationInformationProvider = DoubleCheck.provider(ApplicationInfoModule_ProvideApplicationInformationFactory.create(builder.applicationInfoModule));
    this.locationHandlerProvider = DoubleCheck.provider(LocationHandler_Factory.create(provideApplicationContextProvider));
    // Holds the same LocationHandler instance that getLocationHandler returns.
    this.apiRequestFactoryProvider = DoubleCheck.provider(ApiRequestFactory_Factory.create(provideApplicationInformationProvider, locationHandlerProvider, sessionTokenManagerProvider, terminalStatusManagerProvider));
    this.provideIpReaderControllerProvider = DoubleCheck.provider(IpReaderModule_ProvideIpReaderControllerFactory.create(builder.ipReaderModule, apiClientProvider, apiRequestFactoryProvider));
    this.provideConnectionTokenProvider = DoubleCheck.provider(TerminalModule_ProvideConnectionTokenProviderFactory.create(builder.terminalModule));
    // This one ConnectionTokenManager is shared by the IP reader adapter, TerminalSession and
    // Terminal.
    this.connectionTokenManagerProvider = DoubleCheck.provider(ConnectionTokenManager_Factory.create(provideConnectionTokenProvider));
    this.provideIpReaderAdapterProvider = DoubleCheck.provider(TerminalModule_ProvideIpReaderAdapterFactory.create(builder.terminalModule, terminalStatusManagerProvider, provideIpReaderControllerProvider, connectionTokenManagerProvider));
    this.simulatedBbposAdapterProvider = DoubleCheck.provider(SimulatedBbposAdapter_Factory.create(provideClockProvider, terminalStatusManagerProvider));
    this.provideMasterAdapterProvider = DoubleCheck.provider(TerminalModule_ProvideMasterAdapterFactory.create(builder.terminalModule, provideBbposBluetoothAdapterProvider, provideCotsProxyAdapterProvider, provideIpReaderAdapterProvider, simulatedBbposAdapterProvider));
    // TerminalSession is the hub of the graph: besides the master adapter it receives the API
    // client and request factory, the location validator, and the shared status, connection-token
    // and session-token managers.
    this.terminalSessionProvider = DoubleCheck.provider(TerminalSession_Factory.create(provideMasterAdapterProvider, apiClientProvider, apiRequestFactoryProvider, provideLocationServicesValidatorProvider, terminalStatusManagerProvider, connectionTokenManagerProvider, sessionTokenManagerProvider));
    this.terminalProvider = DoubleCheck.provider(Terminal_Factory.create(provideTerminalListenerProxyProvider, terminalSessionProvider, connectionTokenManagerProvider));
    // TraceFactory gets the same TerminalSession that Terminal uses, not a second one, because
    // terminalSessionProvider is scoped.
    this.traceFactoryProvider = DoubleCheck.provider(TraceFactory_Factory.create(provideClockProvider, terminalSessionProvider));
    this.provideBase64EncoderProvider = DoubleCheck.provider(EncoderModule_ProvideBase64EncoderFactory.create(builder.encoderModule));
    this.rpcServiceProvider = DoubleCheck.provider(RpcService_Factory.create(provideOkHttpClientProvider, provideBase64EncoderProvider));
    this.provideFlushDelayProvider = TerminalModule_ProvideFlushDelayFactory.create(builder.terminalModule);
    // Combines app information, the shared Clock, RpcService, the shared SessionTokenManager and
    // the unscoped flush delay.
    this.logFlusherProvider = DoubleCheck.provider(LogFlusher_Factory.create(provideApplicationInformationProvider, provideClockProvider, rpcServiceProvider, sessionTokenManagerProvider, provideFlushDelayProvider));
  }

  /**
   * Returns the cached Clock; whichever getter first needs it triggers its creation, and later
   * calls return the same object.
   */
  @Override
  public Clock getClock() {
    return provideClockProvider.get();
  }

  @Override
  public EventFactory getEventFactory() {
    return eventFactoryProvider.get();
  }

  @Override
  public LocationServicesValidator getLocationValidator() {
    return provideLocationServicesValidatorProvider.get();
  }

  /**
   * Every call returns the same Terminal; the module methods behind it run only for the first
   * request, after which DoubleCheck returns the cached instance.
   */
  @Override
  public Terminal getTerminal() {
    return terminalProvider.get();
  }

  @Override
  public TraceFactory getTraceFactory() {
    return traceFactoryProvider.get();
  }

  /**
   * Returns the scoped LogFlusher, the same object on every call.
   */
  @Override
  public LogFlusher getTraceFlusher() {
    return logFlusherProvider.get();
  }

  /**
   * Returns the same LocationHandler that ApiRequestFactory was built with, so both work with one
   * object.
   */
  @Override
  public LocationHandler getLocationHandler() {
    return locationHandlerProvider.get();
  }

  /**
   * Collects module instances before build(); each setter may be called more than once, and the
   * last value wins.
   */
  public static final class Builder {
    private ApiUrlModule apiUrlModule;

    private ApplicationInfoModule applicationInfoModule;

    private BbposModule bbposModule;

    private CotsModule cotsModule;

    private EncoderModule encoderModule;

    private IpReaderModule ipReaderModule;

    private LocationServicesModule locationServicesModule;

    private TerminalModule terminalModule;

    private HttpModule httpModule;

    private Builder() {
    }

    /**
     * Every setter rejects null with a NullPointerException from Preconditions.checkNotNull, so
     * leaving a module unset is the only way to get a default.
     */
    public Builder apiUrlModule(ApiUrlModule apiUrlModule) {
      this.apiUrlModule = Preconditions.checkNotNull(apiUrlModule);
      return this;
    }

    public Builder applicationInfoModule(ApplicationInfoModule applicationInfoModule) {
      this.applicationInfoModule = Preconditions.checkNotNull(applicationInfoModule);
      return this;
    }

    public Builder bbposModule(BbposModule bbposModule) {
      this.bbposModule = Preconditions.checkNotNull(bbposModule);
      return this;
    }

    public Builder cotsModule(CotsModule cotsModule) {
      this.cotsModule = Preconditions.checkNotNull(cotsModule);
      return this;
    }

    public Builder encoderModule(EncoderModule encoderModule) {
      this.encoderModule = Preconditions.checkNotNull(encoderModule);
      return this;
    }

    public Builder ipReaderModule(IpReaderModule ipReaderModule) {
      this.ipReaderModule = Preconditions.checkNotNull(ipReaderModule);
      return this;
    }

    public Builder locationServicesModule(LocationServicesModule locationServicesModule) {
      this.locationServicesModule = Preconditions.checkNotNull(locationServicesModule);
      return this;
    }

    public Builder terminalModule(TerminalModule terminalModule) {
      this.terminalModule = Preconditions.checkNotNull(terminalModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }

    /**
     * Four modules have no default and must be set: ApplicationInfoModule, BbposModule,
     * LocationServicesModule and TerminalModule. A missing one throws IllegalStateException naming
     * its class. ApiUrlModule, CotsModule, EncoderModule, IpReaderModule and HttpModule fall back
     * to instances from their no-argument constructors.
     */
    public TerminalComponent build() {
      if (apiUrlModule == null) {
        this.apiUrlModule = new ApiUrlModule();
      }
      if (applicationInfoModule == null) {
        throw new IllegalStateException(ApplicationInfoModule.class.getCanonicalName() + " must be set");
      }
      if (bbposModule == null) {
        throw new IllegalStateException(BbposModule.class.getCanonicalName() + " must be set");
      }
      if (cotsModule == null) {
        this.cotsModule = new CotsModule();
      }
      if (encoderModule == null) {
        this.encoderModule = new EncoderModule();
      }
      if (ipReaderModule == null) {
        this.ipReaderModule = new IpReaderModule();
      }
      if (locationServicesModule == null) {
        throw new IllegalStateException(LocationServicesModule.class.getCanonicalName() + " must be set");
      }
      if (terminalModule == null) {
        throw new IllegalStateException(TerminalModule.class.getCanonicalName() + " must be set");
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      // All checks run before construction, so initialize never reads a null module.
      return new DaggerTerminalComponent(this);
    }
  }
}
