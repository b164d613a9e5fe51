package com.stripe.stripeterminal.dagger

import com.stripe.stripeterminal.model.internal.Base64Encoder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Module that provides the encoder of the log upload service.
 */
@Module
internal class EncoderModule {
    /**
     * This is singleton-scoped, so one encoder is shared per component.
     */
    @Singleton
    @Provides
    fun provideBase64Encoder() = Base64Encoder()
}
