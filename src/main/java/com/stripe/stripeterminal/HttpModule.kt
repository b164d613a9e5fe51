package com.stripe.stripeterminal

import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import javax.inject.Singleton

/**
 * The one HTTP client of the SDK, shared by the API client and the log upload service.
 */
@Module
class HttpModule {
    @Singleton
    @Provides
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient()
}
