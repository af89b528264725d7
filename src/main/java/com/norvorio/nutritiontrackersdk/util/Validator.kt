package com.norvorio.nutritiontrackersdk.util

// True only for a number greater than zero
fun String.isValidAmount(): Boolean {
    // Returns null instead of throwing on text that is not a number.
    val amount = this.toFloatOrNull()
    return amount != null && amount > 0
}

// True for an empty string or any parsable number
fun String.isValidAmountOrEmpty(): Boolean {
    // Unlike isValidAmount, this accepts zero and negatives.
    return this.isEmpty() || this.toFloatOrNull() != null
}
