/*
 * Pairs a unique id with a username; as a data class, equality compares both fields.
 */
package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

data class DataModel(@SerializedName("unique_id") var uniqueId: String,
@SerializedName("username") var username: String)
