/*
 * Two fixed deployment environments, each with its own hostSeb and hostMuuv host names.
 */
package com.norvorio.programenginesdk.config

sealed class Environments(val hostSeb: String, val hostMuuv: String) {
    data object Staging : Environments(hostSeb = "stage-pe.host-one.example", hostMuuv = "staging.host-two.example")
    data object Production : Environments(hostSeb = "pe.host-one.example", hostMuuv = "host-two.example")
}
