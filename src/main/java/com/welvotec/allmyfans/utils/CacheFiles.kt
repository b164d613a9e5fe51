package com.welvotec.allmyfans.utils

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.IOException

/**
 * Copies the content behind a uri that has no file path to the cache directory, named name plus
 * the extension of its type, so that it can be uploaded from a File. null when it can't be read.
 */
fun copyToCache(context: Context, uri: Uri, name: String): File? {
    // The extension comes from the content type, e.g. "image/png" gives "png". With an unknown
    // type the file has no extension.
    val ext = context.contentResolver.getType(uri)
        ?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
    val file = File(context.cacheDir, name + (ext?.let { ".$it" } ?: ""))
    return try {
        // This is null when the stream cannot be opened. A file already in the cache with the same
        // name is overwritten.
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
            file
        }
    } catch (e: IOException) {
        null
    }
}
