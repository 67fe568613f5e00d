/*
 * Keeps the draft of a request as one immutable RequestItem and swaps in a new copy on every
 * property write. Each property reads from or copies a single field of that item. selectedAddress
 * and setSpinnerList are derived from addressList and position. clear() resets everything to
 * defaults.
 */
package me.brilalia.requests.manager

import me.brilalia.requests.model.RequestItem
import me.brilalia.usecases.models.AddressLocationInfo
import me.brilalia.usecases.models.DictionaryInfo
import me.brilalia.usecases.models.PlaceArrayInfo

class RequestManager {

	/**
	 * Never mutated in place; every setter replaces it with a copy.
	 */
	private var requestItem: RequestItem = RequestItem()

	var addressList: List<AddressLocationInfo>
		get() = requestItem.addressList
		set(list) {
			// The copy below overwrites addressList anyway, so the emptied list never survives
			// this setter.
			clearList()
			requestItem = requestItem.copy(addressList = list)
		}

	var workType: DictionaryInfo
		get() = requestItem.selectedWorkType
		set(category) {
			requestItem = requestItem.copy(selectedWorkType = category)
		}

	var place: DictionaryInfo
		get() = requestItem.selectedPlace
		set(place) {
			requestItem = requestItem.copy(selectedPlace = place)
		}

	fun clear() {
		clearList()
		// Position also returns to 0 here, so an earlier index does not outlive the list it
		// referred to.
		requestItem = RequestItem()
	}

	var position: Int
		get() = requestItem.position
		set(position) {
			requestItem = requestItem.copy(position = position)
		}

	/**
	 * Indexes directly, so it throws if position is outside addressList; with the default empty
	 * list and position 0 it throws immediately.
	 */
	val selectedAddress: AddressLocationInfo get() = requestItem.addressList[position]

	var reason: DictionaryInfo
		get() = requestItem.selectedReason
		set(reasonInfo) {
			requestItem = requestItem.copy(selectedReason = reasonInfo)
		}

	/**
	 * Skips the last address, so three addresses give two entries and one or none gives an empty
	 * list; null house or apartment addresses become empty strings.
	 */
	fun setSpinnerList(): List<PlaceArrayInfo> =
		addressList.dropLast(1).map { addressLocation: AddressLocationInfo ->
			PlaceArrayInfo(addressLocation.apartmentId, addressLocation.cityName,
											addressLocation.houseAddress.orEmpty(),
											addressLocation.apartmentAddress.orEmpty())
		}

	var userMessage: String
		get() = requestItem.userMessage
		set(text) {
			requestItem = requestItem.copy(userMessage = text)
		}

	var organisationUserName: String
		get() = requestItem.organisationUserName
		set(name) {
			requestItem = requestItem.copy(organisationUserName = name)
		}

	var organisationUserContact: String
		get() = requestItem.organisationUserContact
		set(contact) {
			requestItem = requestItem.copy(organisationUserContact = contact)
		}

	private fun clearList() {
		requestItem = requestItem.copy(addressList = emptyList())
	}
}
