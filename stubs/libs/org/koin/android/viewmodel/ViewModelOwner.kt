// Stand-in for koin-android-viewmodel 2.2 (served only as its support-library build): ViewModelOwner.
package org.koin.android.viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The store a view model is kept in: a fragment's own, or its activity's to share one.
 */
class ViewModelOwner(val store: ViewModelStore) {
    companion object {
        fun from(storeOwner: ViewModelStoreOwner) = ViewModelOwner(storeOwner.viewModelStore)
    }
}

typealias ViewModelOwnerDefinition = () -> ViewModelOwner
