/*
 * Describes one user document by its ids and document_file. is_verified is kept as a String here,
 * not as a Boolean or number.
 */
package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

class UserDocumentModel(
    @SerializedName("document_id")
    var documentId: String,
    @SerializedName("document_file")
    var documentFile: String,
    @SerializedName("is_verified")
    var isVerified: String,
    @SerializedName("user_document_id")
    var userDocumentID: String,
    @SerializedName("user_document_unique_id")
    var userDocumentUniqueId: String



)
