package api

/**
 * A failure the server reported, with its code and a message for the developer.
 */
class ApiException(val code: Int, override val message: String?, val debugMessage: String?) : Exception(message)
