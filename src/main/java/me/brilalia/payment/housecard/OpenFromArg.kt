/*
 * Supplies an OpenFrom fragment argument through a property delegate, in the same way as the File
 * version. The key defaults to the property name.
 */
package me.brilalia.payment.housecard

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import me.brilalia.apartments.list.OpenFrom
import me.brilalia.utils.BundleExtractorDelegate

fun Fragment.openedFromConstant(key: String? = null, default: OpenFrom? = null) =
    BundleExtractorDelegate(OpenFromArg(key, default))

class OpenFromArg(private val key: String?, private val defaultValue: Any?) :
    (Fragment, KProperty<*>) -> OpenFrom {
    override fun invoke(thisRef: Fragment, property: KProperty<*>): OpenFrom {
        val propertyKey = key ?: property.name
        val value = thisRef.arguments?.get(propertyKey) ?: defaultValue
        return when (value) {
            // A missing argument with a null default leaves null here, so the trailing !! throws
            // NullPointerException on read.
            null -> value
            is OpenFrom -> value
            else -> throw ClassCastException("Property for $propertyKey has different class type")
        }!!
    }
}
