/*
 * Fetches the iframe page and reads the numeric id from its embedded fileList object. It then
 * requests /sources/{id} with the iframe's query string and maps each source to a Translation.
 * Both requests go through the shared get extension with the caller's referer.
 */
package dev.lansaza.davyparsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

class AllohaParser(private val client: OkHttpClient) : Parser {
    /**
     * Unknown keys are ignored, so the DTOs declare only the fields read here.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override fun canParse(url: String) = "alloha" in url

    override suspend fun parse(iframeUrl: String, referer: String): List<Translation> {
        // The lazy match stops at the first "});" after "fileList = ". Since . skips newlines, an
        // object spread over several lines is not found.
        val entry = Regex("""fileList = (\{.*?\});""").find(client.get(iframeUrl, iframeUrl, referer))
            ?: throw AllohaParsingException("No file list entry in $iframeUrl")
        val id = json.decodeFromString<AllohaFileListEntityDto>(entry.groupValues[1]).id
        val sources = client.get(iframeUrl, "/sources/$id?${iframeUrl.substringAfter('?')}", referer)
        return json.decodeFromString<List<AllohaHlsSourceDto>>(sources)
            .map { Translation(it.audioId, it.label, it.quality, isDefault = it.isDefault) }
    }
}

@Serializable
private data class AllohaFileListEntityDto(
    val id: Int
)

@Serializable
private data class AllohaHlsSourceDto(
    val label: String,
    val quality: Map<String, String>,
    val audioId: String,
    @SerialName("default") val isDefault: Boolean = false
)
