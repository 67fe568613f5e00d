/*
 * Supplies a File fragment argument through a property delegate: fileExtra hands a FileArg lookup
 * to BundleExtractorDelegate.
 */
package me.brilalia.payment.housecard

import androidx.fragment.app.Fragment
import java.io.File
import kotlin.reflect.KProperty
import me.brilalia.utils.BundleExtractorDelegate

fun Fragment.fileExtra(key: String? = null, default: File? = null) =
    BundleExtractorDelegate(FileArg(key, default))

class FileArg(private val key: String?, private val defaultValue: Any?) : (Fragment, KProperty<*>) -> File {
    override fun invoke(thisRef: Fragment, property: KProperty<*>): File {
        val propertyKey = key ?: property.name
        val value = thisRef.arguments?.get(propertyKey) ?: defaultValue
        return when (value) {
            // With no stored value and no default, value is null and the trailing !! throws
            // NullPointerException. A value of another type throws ClassCastException.
            null -> value
            is File -> value
            else -> throw ClassCastException("Property for $propertyKey has different class type")
        }!!
    }
}
