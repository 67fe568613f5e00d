/*
 * Bill fields carried to the opened activity as a Serializable extra.
 */
package me.brilalia.firebase.model

import java.io.Serializable

data class BillNotification(
    val objectId: String?,
    val cityCode: String?,
    val supplierId: String?,
    val name: String?
) : Serializable
