package me.brilalia.preferences

import com.google.gson.reflect.TypeToken

/**
 * The reified T lets the anonymous TypeToken keep full generic types such as List<String>.
 */
inline fun <reified T> Preferences.getObject(key: String) = getObject<T>(key, object : TypeToken<T>() {})
