/*
 * Keeps the signed-in user's profile, session token, login flag, notification settings and premium
 * flag in one private SharedPreferences file. Each property reads through a generic get<T> and
 * uses a fixed default when that yields null, and writes through set under a string key that the
 * getter and setter share. clearPrefs wipes every key at once.
 */
package com.welvotec.allmyfans.data.repository

import android.content.Context
import android.content.SharedPreferences

class PreferenceConfig(context: Context) : PreferenceHelper {
    /**
     * Every property lives in this single file, so changing the name leaves earlier stored values
     * unread.
     */
    private val PREFS_NAME = "SharedPreference"
    private var preferences: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * With nothing stored, userId reads as 0.
     */
    override var userId: Int
        get() = preferences.get<Int>("user_id") ?: 0
        set(userId) = preferences.set("user_id", userId)
    override var uniqueId: String
        get() = preferences.get<String>("unique_id") ?: ""
        set(uniqueId) = preferences.set("unique_id", uniqueId)
    override var email: String
        get() = preferences.get<String>("email") ?: ""
        set(email) = preferences.set("email", email)
    override var name: String
        get() = preferences.get<String>("name") ?: ""
        set(name) = preferences.set("name", name)

    override var username: String
        get() = preferences.get<String>("username") ?: ""
        set(username) = preferences.set("username", username)

    override var token: String
        get() = preferences.get<String>("token") ?: ""
        set(token) = preferences.set("token", token)

    override var loginstatus: Boolean
        get() = preferences.get<Boolean>("loginstatus") ?: false
        set(loginStatus) = preferences.set("loginstatus", loginStatus)

    override var mobilenumber: String
        get() = preferences.get<String>("mobilenumber") ?: ""
        set(mobilenumber) = preferences.set("mobilenumber", mobilenumber)
    override var picture: String
        get() = preferences.get<String>("picture") ?: ""
        set(picture) = preferences.set("picture", picture)
    override var cover: String
        get() = preferences.get<String>("cover") ?: ""
        set(cover) = preferences.set("cover", cover)
    override var devicetoken: String
        get() = preferences.get<String>("devicetoken") ?: ""
        set(devicetoken) = preferences.set("devicetoken", devicetoken)
    override var pushnotification: Int
        get() = preferences.get<Int>("pushnotification") ?: 0
        set(pushnotification) = preferences.set("pushnotification", pushnotification)
    override var emailnotification: Int
        get() = preferences.get<Int>("emailnotification") ?: 0
        set(emailnotification) = preferences.set("emailnotification", emailnotification)
    /**
     * Unlike the other string fields, gender falls back to "male" rather than an empty string.
     */
    override var gender: String
        get() = preferences.get<String>("gender") ?: "male"
        set(gender) = preferences.set("gender", gender)
    /**
     * The key "vcamount" differs from the property name, so renaming the property must keep this
     * key. The amount is stored as text, with "0" as the default.
     */
    override var videocallamount: String
        get() = preferences.get<String>("vcamount") ?: "0"
        set(vcamount) = preferences.set("vcamount", vcamount)

    /**
     * This is not an override, so it is reachable only through a PreferenceConfig reference. It
     * must use the same key, "verifiedbage", as getverifiedBadge.
     */
    fun setVerifiedBadge(verifiedBadge: String) {
        preferences.set("verifiedbage", verifiedBadge)
    }

    fun getverifiedBadge(): String {
        return preferences.get<String>("verifiedbage") ?: ""
    }

    /**
     * apply updates memory at once and writes to disk in the background. Afterwards every getter
     * returns its default, e.g. loginstatus reads false and userId reads 0.
     */
    override fun clearPrefs() {
        preferences.edit().clear().apply()
    }

    /**
     * With nothing stored, premiumUser reads false.
     */
    override var premiumUser: Boolean
        get() = preferences.get<Boolean>("premiumUser") ?: false
        set(premiumUser) = preferences.set("premiumUser", premiumUser)

}
