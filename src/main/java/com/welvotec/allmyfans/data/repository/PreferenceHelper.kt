package com.welvotec.allmyfans.data.repository

import android.content.SharedPreferences

/**
 * The session values the app keeps between runs; PreferenceConfig stores them.
 */
interface PreferenceHelper {
    var userId: Int
    var uniqueId: String
    var email: String
    var name: String
    var username: String
    var token: String
    var loginstatus: Boolean
    var mobilenumber: String
    var picture: String
    var cover: String
    var devicetoken: String
    var pushnotification: Int
    var emailnotification: Int
    var gender: String
    var videocallamount: String
    var premiumUser: Boolean
    fun clearPrefs()
}

/**
 * Reads a stored value of type T, or null when the key is missing.
 */
inline operator fun <reified T> SharedPreferences.get(key: String): T? {
    // This check comes first because the typed getters return their default for a missing key,
    // which would look like a stored 0 or false.
    if (!contains(key)) return null
    // Only these five types are handled. Any other T compiles but throws when read.
    return when (T::class) {
        String::class -> getString(key, null) as T?
        Int::class -> getInt(key, 0) as T?
        Boolean::class -> getBoolean(key, false) as T?
        Long::class -> getLong(key, 0L) as T?
        Float::class -> getFloat(key, 0f) as T?
        else -> throw IllegalArgumentException("Unsupported type ${T::class}")
    }
}

/**
 * Stores a String, Int, Boolean, Long or Float value; null removes the key.
 */
operator fun SharedPreferences.set(key: String, value: Any?) {
    val editor = edit()
    when (value) {
        // Removing on null means a later get returns null, not a default.
        null -> editor.remove(key)
        is String -> editor.putString(key, value)
        is Int -> editor.putInt(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Long -> editor.putLong(key, value)
        is Float -> editor.putFloat(key, value)
        else -> throw IllegalArgumentException("Unsupported type ${value.javaClass}")
    }
    // apply writes to disk in the background, and the new value is visible to readers in memory at
    // once.
    editor.apply()
}
