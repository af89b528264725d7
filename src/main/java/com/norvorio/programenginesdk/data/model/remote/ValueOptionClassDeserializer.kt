package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

/**
 * Custom deserializer to convert a plain number array (e.g., [1.0, 2.0, 3.0]) to the label/value object format.
 */
object ValueOptionClassDeserializer : JsonTransformingSerializer<List<ValueLabelOption>>(ListSerializer(ValueLabelOption.serializer())) {
    /**
     * Input must be a JSON array or jsonArray throws; an empty array passes through as an empty
     * list.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement {
        // If it's an array of numbers (e.g., [1.0, 2.0])
        // We check if the first element is a number/primitive instead of an Object
        val firstElement = element.jsonArray.firstOrNull()

        // Only the first item is checked, so every item must then be a number.
        if (firstElement is JsonPrimitive) {
            return buildJsonArray {
                element.jsonArray.forEach { item ->
                    addJsonObject {
                        // At least one decimal, always with a dot: 2 becomes "2.0", 0.75 stays
                        // "0.75".
                        val numericValue = item.jsonPrimitive.double.toBigDecimal().stripTrailingZeros()
                            .let { if (it.scale() < 1) it.setScale(1) else it }.toPlainString()
                        put("label", JsonPrimitive(numericValue))
                        put("value", JsonPrimitive(numericValue))
                    }
                }
            }
        }

        // Otherwise, return the element as-is because it's already in the object format
        return element
    }
}
