package com.stripe.stripeterminal.dagger

import com.stripe.stripeterminal.api.ApiClient
import com.stripe.stripeterminal.api.ApiRequestFactory
import com.stripe.stripeterminal.ipreader.IpReaderController
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Module that provides the controller of readers reached over IP, which lists them through the API.
 */
@Module
internal class IpReaderModule {
    /**
     * This is singleton-scoped, so every injection shares one controller and, with it, one API
     * client.
     */
    @Singleton
    @Provides
    fun provideIpReaderController(apiClient: ApiClient, apiRequestFactory: ApiRequestFactory) =
        IpReaderController(apiClient, apiRequestFactory)
}
