/*
 * Holds the draft request state: the addresses, three dictionary selections, a message,
 * organisation contact details and a selected index. Every field has a default, so RequestItem()
 * is an empty draft. It is Serializable only as far as its field types are.
 */
package me.brilalia.requests.model

import java.io.Serializable
import me.brilalia.usecases.models.AddressLocationInfo
import me.brilalia.usecases.models.DictionaryInfo

data class RequestItem(
	val addressList: List<AddressLocationInfo> = emptyList(),
	val selectedPlace: DictionaryInfo = DictionaryInfo(),
	val selectedWorkType: DictionaryInfo = DictionaryInfo(),
	val selectedReason: DictionaryInfo = DictionaryInfo(),
	val userMessage: String = "",
	val organisationUserName: String = "",
	val organisationUserContact: String = "",
	val position: Int = 0
) : Serializable
