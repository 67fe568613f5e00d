// Stand-in for Yandex MapKit's I18nManagerFactory: keeps the language the map's labels would use.
package com.yandex.runtime.i18n

object I18nManagerFactory {
    var locale: String? = null
        private set

    fun setLocale(locale: String) {
        this.locale = locale
    }
}
