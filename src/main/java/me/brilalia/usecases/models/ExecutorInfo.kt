package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Исполнитель */
data class ExecutorInfo(
    @SerializedName("executorID")
    val executorId: String,
    @SerializedName("fullName")
    val fullName: String,
    // должность
    @SerializedName("positionCode")
    val positionCode: String,
    @SerializedName("positionName")
    val positionName: LocalizedInfo,
) : Serializable
