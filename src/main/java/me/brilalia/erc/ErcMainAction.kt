/*
 * Commands the ERC view model sends for the fragment to carry out once.
 */
package me.brilalia.erc

import me.brilalia.base.Action
import me.brilalia.usecases.models.ErcAccountInfo

sealed class ErcMainAction : Action {
    object ShowErcDialog : ErcMainAction()
    class OpenErcReceiptsScreen(val list: List<ErcAccountInfo>) : ErcMainAction()
}
