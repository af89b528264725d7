package com.norvorio.programenginesdk.ratetask

/** Callback that does nothing. */
internal object RateTaskNoOp : () -> Unit {
    /**
     * Has no side effects; fits any parameter that takes a () -> Unit.
     */
    override fun invoke() = Unit
}
