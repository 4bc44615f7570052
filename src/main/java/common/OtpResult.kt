/*
 * The class is declared covariant, so Loading and Failure, typed on Nothing, fit any OtpResult<T>
 * a caller expects.
 */
package common

/**
 * The state of a call the view models make: loading, its data, or a failure with a code and a
 * message to show.
 */
sealed class OtpResult<out T> {

    data class Loading(val isLoading: Boolean) : OtpResult<Nothing>()

    data class Success<out T>(val data: T) : OtpResult<T>()

    data class Failure(val code: Int, val message: String) : OtpResult<Nothing>()
}
