/*
 * A property delegate that computes its value from an initializer on first read, caches it, and
 * lets assignment replace it.
 */
package me.brilalia.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BundleExtractorDelegate<R, T>(private val initializer: (R, KProperty<*>) -> T) : ReadWriteProperty<R, T> {
    /**
     * The private EMPTY marker tells "never read" apart from a cached null, so a null result is
     * not recomputed.
     */
    private var value: Any? = EMPTY

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: R, property: KProperty<*>): T {
        if (value == EMPTY) {
            value = initializer(thisRef, property)
        }
        return value as T
    }

    /**
     * Assigning before the first read means the initializer never runs.
     */
    override fun setValue(thisRef: R, property: KProperty<*>, value: T) {
        this.value = value
    }

    private object EMPTY
}
