/*
 * Describes one document slot: its name, its image type, whether the user uploaded it, and the
 * nested UserDocumentModel.
 */
package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

/**
 * isUserUploaded and isDeleteEditOption are flags held as Strings, not Booleans.
 */
class DocumentsModel (@SerializedName("name") var name: String,
                      @SerializedName("image_type") var imageType: String,
                      @SerializedName("is_user_uploaded") var isUserUploaded: String,
                      @SerializedName("user_document") var userDocument: UserDocumentModel,
                      @SerializedName("is_delete_edit_option") var isDeleteEditOption: String,)
