/*
 * Defines the parser contract and the shared result types. getParserForUrl picks a parser by URL,
 * and its parse returns Translations that map stream keys to URLs. The get extension does every
 * fetch, resolving the given path against the iframe URL.
 */
package dev.lansaza.davyparsers

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.coroutines.executeAsync

interface Parser {
    fun canParse(url: String): Boolean
    suspend fun parse(iframeUrl: String, referer: String): List<Translation>

    companion object {
        // List order decides ties: a URL containing both "kodik" and "alloha" goes to KodikParser.
        fun getAllParsers(client: OkHttpClient): List<Parser> = listOf(KodikParser(client), AllohaParser(client))
        // Returns null when no parser's substring test matches.
        fun getParserForUrl(url: String, parsers: List<Parser>): Parser? = parsers.firstOrNull { it.canParse(url) }
    }
}

/**
 * Being sealed, its subclasses must sit in this package and module, and catching it covers all of
 * them.
 */
sealed class ParserException(message: String, cause: Throwable? = null) : Exception(message, cause)

/**
 * The stream keys are the quality keys taken from each source's JSON.
 */
data class Translation(
    val id: String, val name: String, val streams: Map<String, String>,
    val subtitles: List<Subtitle> = emptyList(), val isDefault: Boolean = false,
)

data class Subtitle(val language: String?, val src: String)

// GETs a path or URL on the iframe's server
internal suspend fun OkHttpClient.get(iframeUrl: String, path: String, referer: String): String = newCall(
    Request.Builder().url(iframeUrl.toHttpUrl().resolve(path)!!).header("Referer", referer).build()
).executeAsync().use { it.body.string() }
