package com.stripe.stripeterminal.dagger

import dagger.Module
import dagger.Provides

@Module
internal class ApiUrlModule {
    /**
     * Supplies the base URL for any binding that asks for a plain String; a second unqualified
     * String provider in the graph would make the binding ambiguous.
     */
    @Provides
    fun provideApiUrl(): String = STRIPE_API_URL

    companion object {
        private const val STRIPE_API_URL = "https://api.stripe.com"
    }
}
