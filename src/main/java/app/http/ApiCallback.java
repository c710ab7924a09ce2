/*
 * Retrofit calls onResponse or onFailure once per enqueued call. Both check the lifecycle first,
 * then go either to onSuccess or to fail. So a subclass overrides onSuccess to see successes
 * alone, or onData or onResult to see both outcomes, with null meaning failure.
 */
package app.http;

import androidx.lifecycle.Lifecycle;

import com.bridavo.doctor.base.BaseResponse;
import com.bridavo.doctor.http.ApiException;

import app.base.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for an enqueued backend call. A successful envelope goes to onSuccess, which by default
 * passes it on to onData, which passes it on to onResult. A failure (HTTP error, envelope status
 * other than success, no answer) goes to onError as an ApiException; unless onError returns true
 * its message is shown as a toast; then onData (and so onResult) gets null. Nothing is delivered
 * once the given lifecycle (may be null) is destroyed.
 */
public abstract class ApiCallback<T> implements Callback<BaseResponse<T>> {

    /**
     * May be null, in which case every answer is delivered.
     */
    private final Lifecycle lifecycle;

    public ApiCallback(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void onSuccess(BaseResponse<T> response) {
        onData(response);
    }

    public void onData(BaseResponse<T> response) {
        onResult(response);
    }

    public void onResult(BaseResponse<T> response) {
    }

    /**
     * @return true when the error is handled here, so no toast is shown
     */
    public boolean onError(Throwable e) {
        return false;
    }

    @Override
    public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
        if (isDestroyed()) {
            return;
        }
        BaseResponse<T> body = response.body();
        if (!response.isSuccessful()) {
            fail(new ApiException(response.code(), response.message()));
        } else if (body == null || !body.isSuccess()) {
            fail(ApiClient.checkFailure(body));
        } else {
            onSuccess(body);
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<T>> call, Throwable t) {
        if (!isDestroyed()) {
            fail(ApiClient.toApiException(t));
        }
    }

    /**
     * The order is onError, then the toast unless onError returned true, then onData(null); an
     * overridden onSuccess therefore never stops the null from reaching onData.
     */
    private void fail(ApiException e) {
        if (!onError(e)) {
            ApiClient.showError(e);
        }
        onData(null);
    }

    private boolean isDestroyed() {
        return lifecycle != null && lifecycle.getCurrentState() == Lifecycle.State.DESTROYED;
    }
}
