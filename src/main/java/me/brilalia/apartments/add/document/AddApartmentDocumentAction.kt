/*
 * Navigation events the document step sends from the view model to its fragment.
 */
package me.brilalia.apartments.add.document

import me.brilalia.base.Action

internal sealed class AddApartmentDocumentAction : Action {
	object ShowAskingDialog : AddApartmentDocumentAction()
	/**
	 * Carries the whole list plus the tapped index, so the fullscreen viewer can start at that
	 * item.
	 */
	class OpenDocumentInFullScreen(val documents: List<String>, val position: Int) :
		AddApartmentDocumentAction()
}
