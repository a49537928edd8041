/*
 * Collects translations from the option tags of an iframe page. For each option it fetches
 * /links/{media}/{hash} and builds a Translation from the returned streams and subtitles. Options
 * without data-media and data-hash fall back to ids taken from the iframe path. The link requests
 * run one after another, one per option.
 */
package dev.lansaza.davyparsers

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

class KodikParser(private val client: OkHttpClient) : Parser {
    /**
     * Groups are the value, the optional media and hash pair, and the option text up to the next
     * '<'.
     */
    private val optionRegex = Regex("""<option value="(\w*)"(?: data-media="(\w*)" data-hash="(\w*)")?>([^<]*)""")

    override fun canParse(url: String) = "kodik" in url

    override suspend fun parse(iframeUrl: String, referer: String): List<Translation> {
        // Example: path /serial/123/abc/720p gives mediaId 123 and hash abc. A path with fewer
        // than two segments makes destructuring throw.
        val (mediaId, hash) = iframeUrl.substringBefore('?').split('/').takeLast(3)
        return optionRegex.findAll(client.get(iframeUrl, iframeUrl, referer)).toList().map {
            val (id, media, mediaHash, name) = it.destructured
            // Unmatched optional groups come back empty, so empty values are turned into null.
            val info = KodikTranslationInfo(id, name, media.ifEmpty { null }, mediaHash.ifEmpty { null })
            val links = Json.decodeFromString<KodikLinksDto>(
                client.get(iframeUrl, "/links/${info.mediaId ?: mediaId}/${info.hash ?: hash}", referer))
            // Each quality keeps only its first link, and first() throws if that list is empty.
            Translation(info.id, info.name, links.links.mapValues { it.value.first().src }, links.subtitles.map { Subtitle(it.language, it.src) })
        }
    }
}

@Serializable
private data class KodikLinksDto(
    val links: Map<String, List<KodikVideoLinkDto>>,
    val subtitles: List<KodikSubtitleDto>,
)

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

@Serializable
private data class KodikVideoLinkDto(
    val src: String,
)

@Serializable
private data class KodikSubtitleDto(
    val language: String? = null,
    val src: String,
)
