package dev.lansaza.davyparsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "default" field decodes as false, so isDefault is never absent.
 */
@Serializable
private data class AllohaHlsSourceDto(
    val label: String,
    val quality: Map<String, String>,
    val audioId: String,
    @SerialName("default") val isDefault: Boolean = false
)
