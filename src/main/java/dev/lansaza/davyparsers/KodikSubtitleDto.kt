package dev.lansaza.davyparsers

import kotlinx.serialization.Serializable

/**
 * A missing language key decodes as null, but a missing src fails decoding.
 */
@Serializable
private data class KodikSubtitleDto(
    val language: String? = null,
    val src: String,
)
