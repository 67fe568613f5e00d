/*
 * A one-time screen action whose only case carries a URL string.
 */
package me.brilalia.counter

import me.brilalia.base.Action

sealed class CounterAddressAction : Action {

    class OpenBrowser(val url: String) : CounterAddressAction()
}
