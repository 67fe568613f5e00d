package me.brilalia.vote.qr

import androidx.fragment.app.Fragment

import kotlin.reflect.KProperty

/**
 * Reads a String fragment argument; the property name is used as key when none is given.
 */
internal class StringArgumentReader(private val key: String?, private val defaultValue: Any?) :
    (Fragment, KProperty<*>) -> String {
    override fun invoke(thisRef: Fragment, prop: KProperty<*>): String {
        val key = this.key ?: prop.name
        // A missing key or a stored null both fall back to defaultValue.
        val value: Any? = thisRef.arguments?.get(key) ?: defaultValue
        // A null value passes this check, so the cast below throws.
        if (value != null && value !is String) {
            throw ClassCastException("Property for $key has different class type")
        }
        return value as String
    }
}
