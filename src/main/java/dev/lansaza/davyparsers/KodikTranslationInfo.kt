package dev.lansaza.davyparsers

/**
 * Информация о конкретной озвучке.
 *
 * @property id    Идентификатор озвучки.
 * @property name  Название озвучки.
 * @property mediaId  Media-id озвучки; может быть `null`.
 * @property hash  Hash озвучки; может быть `null`.
 */
private data class KodikTranslationInfo(
    val id: String,
    val name: String,
    val mediaId: String?,
    val hash: String?,
)
