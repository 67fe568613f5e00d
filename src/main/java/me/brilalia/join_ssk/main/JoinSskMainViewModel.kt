/*
 * Drives the join screen. On creation it loads the "TypeOfMemberSSK" dictionary into state. The
 * button handlers pass the loaded person types on to navigation actions. Choosing an individual
 * runs the create use case and sends its result to a confirmation screen. For HTTP failures
 * reaching handleGeneralError, the error body is parsed as ErrorMessage, and only listed messages
 * become an error or info dialog.
 */
package me.brilalia.join_ssk.main

import com.google.gson.Gson
import com.google.gson.JsonParseException

import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.base.ErrorMessage
import me.brilalia.join_ssk.usecases.JoinSskCreateUseCase
import me.brilalia.usecases.GetDictionariesUseCase

import retrofit2.HttpException

class JoinSskMainViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val getDictionariesUseCase: GetDictionariesUseCase,
    private val joinSskCreateUseCase: JoinSskCreateUseCase,
) : BaseViewModel<JoinSskMainViewState, JoinSskMainAction>(
    baseViewModelDependency,
    JoinSskMainViewState()
) {
    init {
        // Runs at construction, so personTypes stays empty until this request completes.
        getPersonType()
    }

    override fun handleGeneralError(e: Throwable) {
        // Base handling runs first for every error, so any dialog below is added on top of it.
        super.handleGeneralError(e)
        if(e is HttpException){
            e.response()?.let {
                val gson = Gson()
                val errorResponse = try {
                    // A null body makes Gson return null and the method returns early. Malformed
                    // JSON is caught with the same result, so neither shows a dialog.
                    gson.fromJson(it.errorBody()?.string(), ErrorMessage::class.java)
                } catch (ex: JsonParseException) {
                    null
                } ?: return

                // A message not listed here matches no branch and sends no action.
                when(errorResponse.message){
                    "Service is not available, try later",
                    "Сервис қолжетімді емес, кейінірек көріңіз",
                    "Данная компания не найдена",
                    "This company was not found",
                    "Бұл компания табылған жоқ",
                    "Сервис не доступен, попробуйте позже"
                    -> {
                        sendAction(JoinSskMainAction.ShowErrorDialog(errorResponse.message))
                    }
                    "This company is a member of SSKAZ",
                    "Бұл компания ҚҚО мүшесі болып табылады",
                    "Данная компания является членом ССК"
                    -> {
                        sendAction(JoinSskMainAction.ShowInfoDialog(errorResponse.message))
                    }
                }
            }
        }
    }

    fun onShowStatusClicked(){
        viewState.value?.let {
            // If the dictionary has not loaded yet, an empty list is sent.
            sendAction(JoinSskMainAction.OpenStatusScreen(it.personTypes))
        }
    }

    fun onFillRequestClicked(){
        viewState.value?.let {
            sendAction(JoinSskMainAction.ShowBottomSheetDialog(it.personTypes))
        }
    }

    fun onIndividualSelected(id: String){
        launchSafe {
            val info = joinSskCreateUseCase.invoke(id)
            // Only reached when the create call returns without throwing.
            sendAction(JoinSskMainAction.OpenConfirmationScreen(info))
        }
    }

    private fun getPersonType(){
        launchSafe {
            getDictionariesUseCase.invoke("TypeOfMemberSSK", null).also { info ->
                setState { copy(personTypes = info.data) }
            }
        }
    }
}
