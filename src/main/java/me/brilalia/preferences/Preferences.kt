/*
 * Reads and writes single values through SharedPreferences, committing each write with apply();
 * objects pass through putString and getString as JSON text.
 */
package me.brilalia.preferences

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The anonymous TypeToken subclass keeps T's full generic type, such as List<String>, at runtime,
 * so Gson can rebuild it.
 */
inline fun <reified T> Preferences.getObject(key: String) = getObject<T>(key, object : TypeToken<T>() {})

/**
 * The app's key-value store on SharedPreferences; objects are kept as Gson JSON, and a null
 * value removes the key.
 */
class Preferences(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        sharedPreferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) =
        sharedPreferences.edit().putBoolean(key, value).apply()

    fun getString(key: String, defaultValue: String? = null): String? =
        sharedPreferences.getString(key, defaultValue)

    fun putString(key: String, value: String?) =
        sharedPreferences.edit().putString(key, value).apply()

    fun putObject(key: String, value: Any?) =
        putString(key, value?.let { gson.toJson(it) })

    // A missing key returns null without calling Gson.
    fun <T> getObject(key: String, typeToken: TypeToken<T>): T? =
        getString(key)?.let { gson.fromJson<T>(it, typeToken.type) }
}
