/*
 * Runs suspending calls and turns their results and thrown errors into OtpResult values that carry
 * user-facing messages. runSafely runs the block on the IO dispatcher. A returned response marked
 * unsuccessful becomes a Failure whose message loadErrorString looks up by the server's error
 * code. Thrown exceptions map to fixed local codes and string resources instead. The class is
 * abstract, so runSafely is reached through subclasses.
 */
package app.errors

import android.content.res.Resources
import api.ApiException
import com.zalranix.refactor.taxi.data.network.responses.BaseResponse
import com.zalranix.refactor.taxi.data.network.responses.ompay.ZalranixAddCardResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import core.AppHolder
import com.zalranix.taxi.R
import org.json.JSONException
import common.OtpResult
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import timber.log.Timber

abstract class ErrorMessages {

    /**
     * Loads the string resource named error_code_<errorCode>, falling back to the generic error message.
     */

    private fun loadErrorString(errorCode: Int): String {
        return try {
           // getIdentifier returns 0 when no resource matches, and getString(0) then throws the
           // NotFoundException caught below. For example, code 17 resolves to the resource
           // error_code_17 only if that resource exists.
           AppHolder.getContext().getString(AppHolder.getContext().resources.getIdentifier("error_code_$errorCode","string", AppHolder.getContext().packageName))
        } catch (e: Resources.NotFoundException){
           AppHolder.getContext().getString(R.string.generic_error)
        }

    }


    /**
     * Callers receive Success only when the block returns normally and is not flagged as failed;
     * every caught throwable becomes a Failure rather than propagating.
     */
    suspend fun <T> runSafely(block: suspend () -> T): OtpResult<T> = withContext(Dispatchers.IO) {
        try {
            val result = block()
            /**
             * After each call check if the success state is false.
             */

            if (result is BaseResponse<*> && result.success == false) {
                // A failed response with no error code gets local code 5 and the generic message.
                if (result.errorCode != null) {
                    OtpResult.Failure(
                        code = result.errorCode,
                        message = loadErrorString(result.errorCode)
                    )
                } else
                    OtpResult.Failure(
                        code = 5,
                        message = AppHolder.getContext().getString(R.string.generic_error)
                    )


            } else if (result is ZalranixAddCardResponse && result.success == false) {
                // This branch applies the same code-to-message mapping to add-card responses, and
                // is only reached when the BaseResponse check above did not match.
                if (result.errorCode != null) {
                    OtpResult.Failure(
                        code = result.errorCode,
                        message = loadErrorString(result.errorCode)
                    )
                } else
                    OtpResult.Failure(
                        code = 5,
                        message = AppHolder.getContext().getString(R.string.generic_error)
                    )


            } else {
                // A success flag of true or null, or any other result type, is treated as success.
                OtpResult.Success(result)
            }


        } catch (exception: Throwable) {
            when (exception) {
                is ApiException -> {
                    // The debug message is only logged, while the user sees the exception message
                    // or the generic text.
                    Timber.d(exception.debugMessage)
                    OtpResult.Failure(
                        code = exception.code,
                        message = exception.message
                            ?: AppHolder.getContext().getString(R.string.generic_error)
                    )
                }
                is UnknownHostException -> {
                    // Local codes 1 to 5 share the code field with server-supplied codes passed
                    // through above.
                    OtpResult.Failure(
                        code = 1,
                        message = AppHolder.getContext().getString(R.string.no_internet_error)
                    )
                }
                is SocketTimeoutException -> {
                    OtpResult.Failure(
                        code = 2,
                        message = AppHolder.getContext().getString(R.string.timeout_error)
                    )
                }
                is SSLHandshakeException -> {
                    OtpResult.Failure(
                        code = 3,
                        message = AppHolder.getContext().getString(R.string.ssl_handshake_error)
                    )
                }
                is JSONException -> {
                    OtpResult.Failure(
                        code = 4,
                        message = AppHolder.getContext().getString(R.string.json_error)
                    )
                }
                else -> {
                    // Any unrecognised throwable is logged and reported as code -1.
                    Timber.d("Error:: ${exception.message}")
                    OtpResult.Failure(-1, AppHolder.getContext().getString(R.string.generic_error))
                }
            }
        }

    }

}
