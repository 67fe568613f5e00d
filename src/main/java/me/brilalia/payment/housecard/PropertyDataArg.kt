/*
 * Supplies a PropertyDataInfo fragment argument through a property delegate. The lookup uses the
 * given key, else the property name, then the default.
 */
package me.brilalia.payment.housecard

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import me.brilalia.usecases.models.PropertyDataInfo
import me.brilalia.utils.BundleExtractorDelegate

fun Fragment.propertyDataExtra(key: String? = null, default: PropertyDataInfo? = null) =
    BundleExtractorDelegate(PropertyDataArg(key, default))

class PropertyDataArg(private val key: String?, private val defaultValue: Any?) :
    (Fragment, KProperty<*>) -> PropertyDataInfo {
    override fun invoke(thisRef: Fragment, property: KProperty<*>): PropertyDataInfo {
        val propertyKey = key ?: property.name
        val value = thisRef.arguments?.get(propertyKey) ?: defaultValue
        return when (value) {
            // A stored value of another type throws ClassCastException. An absent value with no
            // default throws NullPointerException through the !!.
            null -> value
            is PropertyDataInfo -> value
            else -> throw ClassCastException("Property for $propertyKey has different class type")
        }!!
    }
}
