package network

/**
 * A response whose body the app does not read.
 */
class ResponseModel
