package dev.lansaza.davyparsers

// Thrown when parsing Alloha data fails
class AllohaParsingException(message: String, cause: Throwable? = null) :
    AllohaParserException(message, cause)
