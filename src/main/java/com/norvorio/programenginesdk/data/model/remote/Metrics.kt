/*
 * Holds the prescription priority strings and PrescriptionFields, decoded by kotlinx.serialization
 * from snake_case keys; both keys are required.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Metrics(
    @SerialName("prescription_priority")
    val prescriptionPriority: List<String>,
    @SerialName("prescription_fields")
    val prescriptionFields: PrescriptionFields,
)
