package dev.lansaza.davyparsers

import kotlinx.serialization.Serializable

/**
 * src has no default, so JSON without it fails to decode.
 */
@Serializable
private data class KodikVideoLinkDto(
    val src: String,
)
