package dev.lansaza.davyparsers

// Base exception for Alloha parser failures
sealed class AllohaParserException(message: String, cause: Throwable? = null) :
    ParserException(message, cause)
