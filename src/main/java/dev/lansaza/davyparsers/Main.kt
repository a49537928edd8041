/*
 * Picks a parser for each of two iframe URLs, taken from the first two arguments or the defaults,
 * parses both against one origin page and prints the results.
 */
package dev.lansaza.davyparsers

import okhttp3.OkHttpClient

const val iframe1 = "https://kodikplayer.com/season/121049/73d8edd18899093765153f5920b9b504/720p?translations=false&only_episode=true&only_season=true&episode=1"
const val iframe2 = "https://alloha.yani.tv/?token_movie=73aca14d85a6c75ed0b100d551ead8&translation=215&season=3&episode=1&token=YOUR_ALLOHA_TOKEN&hidden=translation,season,episode"
const val origin = "https://old.yummyani.me/catalog/item/mushoku-tensei-iii-isekai-ittara-honki-dasu"

suspend fun main(args: Array<String>) {
    // The locals shadow the top-level constants, which serve as fallbacks.
    val iframe1 = args.getOrElse(0) { iframe1 }
    val iframe2 = args.getOrElse(1) { iframe2 }
    val client = OkHttpClient.Builder().build()
    val parsers = Parser.getAllParsers(client)

    val parser1 = Parser.getParserForUrl(iframe1, parsers)

    // When no parser matches, the safe call yields null and "null" is printed.
    val result1 = parser1?.parse(iframe1, origin)

    val parser2 = Parser.getParserForUrl(iframe2, parsers)

    val result2 = parser2?.parse(iframe2, origin)

    println("Result 1: $result1")
    println("Result 2: $result2")

    // Release OkHttp threads and connections so the JVM can exit
    client.dispatcher.executorService.shutdown()
    client.connectionPool.evictAll()
}
