/*
 * Backs the legal entity request screen: on creation it loads the "OrganisationRole" dictionary
 * into the view state. Those roles feed a bottom-sheet picker. The chosen role's name is mapped
 * back to its code and sent with the id and BIN to the create use case, which leads to the
 * confirmation screen. HTTP errors are read as server messages, and known texts become info or
 * error dialogs.
 */
package me.brilalia.join_ssk.request.legal_entity

import com.google.gson.Gson
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.base.ErrorMessage
import me.brilalia.join_ssk.usecases.JoinSskCreateUseCase
import me.brilalia.usecases.GetDictionariesUseCase
import retrofit2.HttpException

class LegalEntityRequestViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val getDictionariesUseCase: GetDictionariesUseCase,
    private val joinSskCreateUseCase: JoinSskCreateUseCase,
) : BaseViewModel<LegalEntityRequestViewState, LegalEntityRequestAction>(
    baseViewModelDependency,
    LegalEntityRequestViewState()
) {

    /**
     * Roles start as an empty list, so the picker shows nothing until this load completes.
     */
    init {
        getOrganisationRole()
    }

    override fun handleGeneralError(e: Throwable) {
        super.handleGeneralError(e)

        if (e is HttpException) {
            e.response()?.let {
                val gson = Gson()
                val message = runCatching {
                    // If the error body is missing or can't be parsed into ErrorMessage, the
                    // result is null and return@let skips the dialogs, leaving only the base
                    // handling done above.
                    gson.fromJson(it.errorBody()?.string(), ErrorMessage::class.java)
                }.getOrNull() ?: return@let
                // Known server messages: membership is informational, the rest are errors
                when (message.message) {
                    "Бұл компания ҚҚО мүшесі болып табылады",
                    "This company is a member of SSKAZ",
                    "Данная компания является членом ССК" -> {
                        sendAction(LegalEntityRequestAction.ShowInfoDialog(message.message))
                    }

                    "Сервис қолжетімді емес, кейінірек көріңіз",
                    "Service is not available, try later",
                    "Данная компания не найдена",
                    "This company was not found",
                    "Бұл компания табылған жоқ",
                    "Сервис не доступен, попробуйте позже" -> {
                        sendAction(LegalEntityRequestAction.ShowErrorDialog(message.message))
                    }
                }
            }
        }
    }

    fun onRoleEditTextClicked() {
        viewState.value
            ?.let {
                sendAction(LegalEntityRequestAction.OpenBottomSheetDialog(it.roles))
            }
    }

    /**
     * The role is matched by display name, so a name not in the loaded roles does nothing. A null
     * code is sent as an empty string.
     */
    fun onNextClicked(id: String, bin: String, role: String) {
        viewState.value
            ?.let { state ->
                state.roles.find { it.name == role }
                    ?.let { dictionaryInfo ->
                        launchSafe {
                            val responseInfo = joinSskCreateUseCase.invoke(
                                id,
                                bin,
                                dictionaryInfo.code.orEmpty()
                            )
                            sendAction(LegalEntityRequestAction.OpenConfirmationScreen(responseInfo))
                        }
                    }
            }
    }

    private fun getOrganisationRole() {
        launchSafe {
            val info = getDictionariesUseCase.invoke("OrganisationRole", null)
            setState { copy(roles = info.data) }
        }
    }
}
