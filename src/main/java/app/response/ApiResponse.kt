package app.response

/**
 * The outcome held by a Result2: an ApiSuccess with the parsed body, or a Failure with its error.
 */
abstract class ApiResponse
