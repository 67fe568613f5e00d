/*
 * Kotlin helpers that attach arguments to a fragment and read them back as typed, lazily cached
 * properties.
 */
package me.brilalia.utils

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Bundle value if present, otherwise the default; must be of type T when not null
inline fun <reified T> extractFromBundle(bundle: Bundle?, key: String? = null, defaultValue: T? = null): T =
        (bundle?.get(key) ?: defaultValue).let {
            // For example, if the key holds a String but T is Int, this throws instead of failing
            // later at the use site.
            if (it != null && it !is T) throw ClassCastException("Property for $key has different class type")
            it as T
        }

/**
 * Returns the same fragment, so it chains after the constructor, and replaces any arguments
 * already set.
 */
fun <T : Fragment> T.withArgs(vararg params: Pair<String, Any?>) = apply { arguments = bundleOf(*params) }

/**
 * When no key is given, the property name is used, so `val voteId: String by args()` reads
 * "voteId" on first access and caches it.
 */
inline fun <reified T> args(key: String? = null, defaultValue: T? = null): ReadWriteProperty<Fragment, T> =
        BundleExtractorDelegate { thisRef: Fragment, property: KProperty<*> -> extractFromBundle<T>(thisRef.arguments, key ?: property.name, defaultValue) }
