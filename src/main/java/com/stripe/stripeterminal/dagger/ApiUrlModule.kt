package com.stripe.stripeterminal.dagger

import dagger.Module
import dagger.Provides

@Module
internal class ApiUrlModule {
    /**
     * Supplies the base URL for any binding that asks for a plain String; a second unqualified
     * String provider in the graph would make the binding ambiguous. The system property
     * terminal.apiUrl, when set, points the SDK at another server (e.g. a local stand-in).
     */
    @Provides
    fun provideApiUrl(): String = System.getProperty(API_URL_PROPERTY) ?: STRIPE_API_URL

    companion object {
        private const val API_URL_PROPERTY = "terminal.apiUrl"
        private const val STRIPE_API_URL = "https://api.stripe.com"
    }
}
