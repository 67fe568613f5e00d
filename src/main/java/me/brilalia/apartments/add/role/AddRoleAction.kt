/*
 * Declares GoToRoot, the only action the add-role screen handles.
 */
package me.brilalia.apartments.add.role

import me.brilalia.base.Action

sealed interface AddRoleAction : Action {

    object GoToRoot : AddRoleAction
}
