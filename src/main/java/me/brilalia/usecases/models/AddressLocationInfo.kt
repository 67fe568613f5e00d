package me.brilalia.usecases.models

/**
 * The address of a request: the same fields as AddressFullInfo, under the name the request
 * screens use.
 */
typealias AddressLocationInfo = AddressFullInfo
