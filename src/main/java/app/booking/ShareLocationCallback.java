/*
 * Handles an IsSuccessResponse reply for a TripFragment: it closes the progress dialog, then shows
 * the server's message or error code, or only logs a failed call.
 */
package app.booking;

import com.zalranix.taxi.models.responsemodels.IsSuccessResponse;

import app.helper.ResponseHandler;
import app.util.AppUtils;
import app.util.ErrorLogger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reply to the SOS message sent to the emergency contacts: the server's message, or its error.
 */
class ShareLocationCallback implements Callback<IsSuccessResponse> {
    private final TripFragment fragment;

    ShareLocationCallback(TripFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<IsSuccessResponse> call, Response<IsSuccessResponse> response) {
        AppUtils.dismissProgress();
        // Nothing is shown once the fragment has lost its activity, and body() is read only after
        // checkResponse passes.
        if (fragment.getActivity() != null && ResponseHandler.getInstance().checkResponse(response)) {
            if (response.body().isSuccess()) {
                AppUtils.showMessageCode(response.body().getMessage(), fragment.getActivity());
            } else {
                AppUtils.showErrorCode(response.body().getErrorCode(), fragment.getActivity());
            }
        }
    }

    @Override
    public void onFailure(Call<IsSuccessResponse> call, Throwable t) {
        // A transport failure shows the user nothing; the throwable is only logged under
        // TripFragment's name.
        AppUtils.dismissProgress();
        ErrorLogger.logException(TripFragment.class.getSimpleName(), t);
    }
}
