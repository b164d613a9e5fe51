package com.welvotec.allmyfans.data.repository

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps the dark-mode choice in its own preferences file, so signing out (which clears the
 * session file) does not reset it.
 */
class ModeConfig(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("ModePreference", Context.MODE_PRIVATE)

    /**
     * A missing key reads as false, so light mode is the default until a value is stored.
     */
    var darkMode: Boolean
        get() = preferences.get<Boolean>("dark_mode") ?: false
        set(darkMode) = preferences.set("dark_mode", darkMode)
}
