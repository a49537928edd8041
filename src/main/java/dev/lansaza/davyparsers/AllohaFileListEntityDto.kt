package dev.lansaza.davyparsers

import kotlinx.serialization.Serializable

/**
 * Only the numeric id is decoded; other fields in the entry are never read here.
 */
@Serializable
private data class AllohaFileListEntityDto(
    val id: Int
)
