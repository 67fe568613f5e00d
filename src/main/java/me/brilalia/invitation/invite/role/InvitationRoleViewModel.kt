/*
 * Loads the apartment role list when created and holds it in view state alongside a loading flag.
 * It then invites a phone number to an apartment under a role chosen by name. Requests run through
 * launchSafe, loading and errors come back through the overridden base hooks, and outcomes are
 * sent as actions.
 */
package me.brilalia.invitation.invite.role

import com.google.gson.Gson
import me.brilalia.base.Action
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.base.ErrorCode
import me.brilalia.invitation.usecases.InviteToApartmentUseCase
import me.brilalia.usecases.GetDictionariesUseCase
import retrofit2.HttpException

class InvitationRoleViewModel(
  baseViewModelDependency: BaseViewModelDependency,
  private val getDictionariesUseCase: GetDictionariesUseCase,
  private val inviteToApartmentUseCase: InviteToApartmentUseCase,
) : BaseViewModel<InvitationRoleViewState, Action>(
  baseViewModelDependency,
  initialState = InvitationRoleViewState(),
) {
  init {
    // Roles stay empty until this request finishes, so an early role click opens the sheet with an
    // empty list.
    getOrganisationRole()
  }

  override fun handleLoading(isLoading: Boolean) {
    super.handleLoading(isLoading)
    setState { it.copy(isLoading = isLoading) }
  }

  override fun handleGeneralError(e: Throwable) {
    super.handleGeneralError(e)
    if (e is HttpException) {
      e.response()?.let { response ->
        val gson = Gson()
        // A missing or malformed error body becomes null here, so only a readable
        // "AlreadyExistingObject" code shows a dialog.
        val errorCode = runCatching {
          gson.fromJson(response.errorBody()?.string(), ErrorCode::class.java)
        }.getOrNull()
        if (errorCode != null && errorCode.code == "AlreadyExistingObject") {
          sendAction(InvitationRoleAction.ShowInfoDialog(errorCode.message))
        }
      }
    }
  }

  fun onRoleClicked() {
    viewState.value?.run {
      sendAction(InvitationRoleAction.OpenBottomSheetDialog(roles))
    }
  }

  fun onNextClicked(apartmentId: String, phoneNumber: String, role: String) {
    viewState.value?.also {
      // When no loaded role name matches, no request is made and nothing is sent.
      it.roles.find { it.name == role }?.also { roleDictionary ->
        launchSafe {
          inviteToApartmentUseCase.invoke(phoneNumber, apartmentId, roleDictionary.id)
          // Reached only if the invite call returns without throwing.
          sendAction(InvitationRoleAction.ShowSuccessDialog)
        }
      }
    }
  }

  private fun getOrganisationRole() {
    launchSafe {
      val dictionaryResponse = getDictionariesUseCase("ApartmentRole", null)
      setState { it.copy(roles = dictionaryResponse.data) }
    }
  }
}
