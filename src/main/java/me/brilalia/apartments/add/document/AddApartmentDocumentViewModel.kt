/*
 * View model for the document step: it holds the picked document URIs in
 * AddApartmentDocumentViewState and turns button taps into use-case calls and one-off actions.
 * Send and skip both submit the apartment role, mark the add flow finished unless opened from the
 * feed, and then emit ShowAskingDialog. Most handlers also log an analytics event.
 */
package me.brilalia.apartments.add.document

import me.brilalia.analytics.Analytics
import me.brilalia.apartments.list.OpenFrom
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.SaveAddApartmentFinished
import me.brilalia.usecases.SendApartmentRoleUseCase

internal class AddApartmentDocumentViewModel(
	baseViewModelDependency: BaseViewModelDependency,
	private val analytics: Analytics,
	private val sendApartmentRoleUseCase: SendApartmentRoleUseCase,
	private val saveAddApartmentFinished: SaveAddApartmentFinished
) : BaseViewModel<AddApartmentDocumentViewState, AddApartmentDocumentAction>(
	baseViewModelDependency, AddApartmentDocumentViewState()
) {

	init {
		analytics.logEvent("add_apartment_document_opened")
	}

	/**
	 * Copies the base loading flag into the screen state, which the fragment uses to drive its
	 * progress bar.
	 */
	override fun handleLoading(isLoading: Boolean) {
		super.handleLoading(isLoading)
		setState { it.copy(isLoading = isLoading) }
	}

	fun onSendToCheckButtonClicked(
		apartmentId: String,
		apartmentRole: String,
		openedFrom: OpenFrom
	) {
		launchSafe {
			// With no state yet, the method returns before logging or sending anything.
			val currentState: AddApartmentDocumentViewState = viewState.value ?: return@launchSafe
			analytics.logEvent("add_apartment_document_clicked_send")

			// The following steps run only if this call returns normally, so the dialog never
			// appears after a failed send.
			sendApartmentRoleUseCase(apartmentId, apartmentRole, currentState.documents)
			if (openedFrom != OpenFrom.FEED) {
				saveAddApartmentFinished(true)
			}
			sendAction(AddApartmentDocumentAction.ShowAskingDialog)
		}
	}

	fun onSkipButtonClicked(
		apartmentId: String,
		apartmentRole: String,
		openedFrom: OpenFrom
	) {
		// Unlike send, the event is logged before the coroutine starts, and the role is submitted
		// without documents.
		analytics.logEvent("add_apartment_document_clicked_skip")
		launchSafe {
			sendApartmentRoleUseCase(apartmentId, apartmentRole)
			if (openedFrom != OpenFrom.FEED) {
				saveAddApartmentFinished(true)
			}
			sendAction(AddApartmentDocumentAction.ShowAskingDialog)
		}
	}

	fun onDocumentSelected(document: String) {
		analytics.logEvent("add_apartment_document_clicked_upload")
		setState {
			// A new list is built and swapped into a copied state instead of changing the old
			// list. Duplicates are allowed.
			val newList = it.documents.toMutableList()
			newList.add(document)
			it.copy(documents = newList)
		}

	}

	fun onDocumentClicked(document: String) {
		val currentState = viewState.value

		currentState?.let {
			val documents = it.documents

			// indexOf returns the first match, so a URI added twice always opens at its first
			// position, and a missing URI gives -1.
			sendAction(
				AddApartmentDocumentAction.OpenDocumentInFullScreen(
					documents = documents, position = documents.indexOf(document)
				)
			)
		}
	}

	fun onDocumentRemoved(document: String) {
		analytics.logEvent("add_apartment_document_clicked_delete")
		setState {
			val newList = it.documents.toMutableList()
			// remove drops only the first equal string. A string that is not in the list leaves
			// the list unchanged.
			newList.remove(document)
			it.copy(documents = newList)
		}

	}

	/**
	 * Only logs the event; navigation is done by the fragment.
	 */
	fun onCloseClicked() {
		analytics.logEvent("add_apartment_document_clicked_close")
	}
}
