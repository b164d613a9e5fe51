/*
 * Discovers readers over the network by asking the API to list readers of type VERIFONE_P400 with
 * the given connection token, optionally narrowed by location, and turning each result into a
 * Reader.
 */
package com.stripe.stripeterminal.ipreader

import com.stripe.stripeterminal.api.ApiClient
import com.stripe.stripeterminal.api.ApiRequestFactory
import com.stripe.stripeterminal.model.external.DeviceType
import com.stripe.stripeterminal.model.external.Reader
import com.stripe.stripeterminal.model.external.TerminalException
import com.stripe.stripeterminal.model.internal.makers.ReaderMaker
import javax.inject.Inject

class IpReaderController @Inject internal constructor(
    private val apiClient: ApiClient,
    private val apiRequestFactory: ApiRequestFactory
) {

    @Throws(TerminalException::class)
    fun discoverReaders(connectionToken: String, location: String?): List<Reader> {
        val response = apiClient.listAllReaders(
            apiRequestFactory.listAllReaders(connectionToken, DeviceType.VERIFONE_P400, location)
        )
        // A response with no reader list gives an empty list rather than null.
        return response.readerList?.map { ReaderMaker.from(it) } ?: emptyList()
    }
}
