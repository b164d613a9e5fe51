package com.stripe.stripeterminal.dagger

import android.content.Context
import com.stripe.stripeterminal.SessionTokenManager
import com.stripe.stripeterminal.TerminalStatusManager
import com.stripe.stripeterminal.adapter.CotsProxyAdapter
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Module that provides the contactless-on-the-phone (COTS) adapter. Its SDK is optional: both
 * bindings are null when its classes are not on the classpath, and COTS discovery then fails.
 */
@Module
internal class CotsModule {
    @Singleton
    @Provides
    fun provideCotsAdapter(context: Context, sessionTokenManager: SessionTokenManager): Any? = try {
        // The class is loaded by name so the SDK works without the COTS classes. Only a missing
        // class yields null; other reflection failures propagate.
        Class.forName(COTS_ADAPTER)
            .getConstructor(Context::class.java, SessionTokenManager::class.java)
            .newInstance(context, sessionTokenManager)
    } catch (e: ClassNotFoundException) {
        null
    }

    /**
     * With no COTS adapter this is null too, and the master adapter accepts it as nullable.
     */
    @Singleton
    @Provides
    fun provideCotsProxyAdapter(statusManager: TerminalStatusManager, cotsAdapter: Any?): CotsProxyAdapter? =
        cotsAdapter?.let { CotsProxyAdapter(statusManager, it) }

    companion object {
        private const val COTS_ADAPTER = "com.stripe.cots.CotsAdapter"
    }
}
