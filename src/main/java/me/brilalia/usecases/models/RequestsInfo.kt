/*
 * Holds a list of requests under the JSON key data, next to integer counts for all requests and
 * for each status group.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RequestsInfo(
    @SerializedName("data")
    val requestList: List<RequestInfo>,
    @SerializedName("all")
    val all: Int,
    @SerializedName("new")
    val new: Int,
    @SerializedName("work")
    val work: Int,
    @SerializedName("executed")
    val executed: Int,
    @SerializedName("completed")
    val completed: Int,
    @SerializedName("rejected")
    val rejected: Int,
    @SerializedName("canceled")
    val canceled: Int
) : Serializable
