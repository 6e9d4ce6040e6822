package parser

/**
 * Reads values out of response headers.
 */
interface HeaderParser
