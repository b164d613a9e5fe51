/*
 * Gson fills this from the JSON "data" array. readerList stays null when that key is absent, and
 * its private setter leaves reflection as the only writer.
 */
package com.stripe.stripeterminal.api

import com.google.gson.annotations.SerializedName
import com.stripe.stripeterminal.model.internal.RestReader

/** @suppress Internal class */
class ListAllReadersResponse constructor() {
    @SerializedName("data")
    var readerList: List<RestReader>? = null
        private set
}
