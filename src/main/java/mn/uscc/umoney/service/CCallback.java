/*
 * Turns Retrofit results into optional hooks that subclasses override, each empty by default.
 * onStart fires from the constructor, so it runs before the subclass's own field initializers. A
 * 2xx reply is converted to a BaseResponse and routed by its flags. An error reply is first
 * checked for an authority message, then parsed again as a BaseResponse and routed to the
 * validation and toast hooks. onFinish closes every response and every non-cancelled failure,
 * while a cancelled call gets only onCancelled.
 */
package mn.uscc.umoney.service;

import mn.uscc.umoney.model.BaseResponse;
import mn.uscc.umoney.model.Card;
import mn.uscc.umoney.model.ErrorResponse;
import mn.uscc.umoney.model.PayloadToast;
import mn.uscc.umoney.model.ValidationErrors;
import mn.uscc.umoney.util.ApiUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class CCallback<T> implements Callback<T> {

    protected CCallback() {
        this.onStart();
    }

    protected void onStart() {}
    protected void onFinish() {}
    protected void onCancelled() {}
    protected void onValidationErrors(ValidationErrors validationErrors) {}
    protected void onConnectionError() {}
    protected void onFailedWithToast(PayloadToast payloadToast) {}
    protected void onSuccessWithToast(PayloadToast payloadToast) {}
    protected void onSuccessWithCard(Card payloadCard) {}
    protected void onSuccess(BaseResponse baseResponse) {}
    protected void onMaintenance() {}
    protected void onAuthenticationRequired() {}

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            if (response.isSuccessful()) {
                // The cast assumes the call's body type is ResponseBody; any other T throws
                // ClassCastException, the catch below absorbs it, and only onFinish runs.
                BaseResponse baseResponse = ApiUtils.convertBody2BaseResponse((ResponseBody) response.body());
                if (baseResponse != null) {
                    // On a successful reply, the error-message flag means a card or a toast
                    // accompanies the success; without that flag the whole envelope goes to
                    // onSuccess.
                    if (baseResponse.hasErrorMessage()) {
                        if (baseResponse.hasPayloadCard()) {
                            onSuccessWithCard(baseResponse.getPayloadCard());
                        } else {
                            onSuccessWithToast(baseResponse.getPayloadToast());
                        }
                    } else {
                        onSuccess(baseResponse);
                    }
                } else {
                    // A null conversion is turned into an exception so control drops to the catch,
                    // which skips every result hook but still reaches onFinish.
                    throw new NullPointerException();
                }
            } else {
                ResponseBody responseBody = response.errorBody();
                String errorBody;
                if (responseBody != null) {
                    // An OkHttp body can be consumed only once, so the text is read here and kept
                    // for both parses below.
                    errorBody = responseBody.string();
                } else {
                    throw new NullPointerException();
                }
                ErrorResponse errorResponse = ApiUtils.convertJsonToPojo(errorBody, ErrorResponse.class);
                if (errorResponse != null) {
                    // A message of exactly no.authority goes to onAuthenticationRequired; any
                    // other message, including null, takes the detail path.
                    if (!"no.authority".equals(errorResponse.getMessage())) {
                        BaseResponse errorBaseResponse = ApiUtils.convertJsonToPojo(errorBody, BaseResponse.class);
                        if (errorBaseResponse != null) {
                            // Runs before the checks below, which read the flags on
                            // errorBaseResponse.
                            ApiUtils.defineErrorType(errorBaseResponse);
                            // The two checks are independent, so one error reply can fire both
                            // onValidationErrors and onFailedWithToast, or neither.
                            if (errorBaseResponse.hasValidationErrors()) {
                                onValidationErrors(errorBaseResponse.getValidationErrors());
                            }
                            if (errorBaseResponse.hasErrorMessage()) {
                                onFailedWithToast(errorBaseResponse.getPayloadToast());
                            }
                        } else {
                            throw new NullPointerException();
                        }
                    } else {
                        onAuthenticationRequired();
                    }
                } else {
                    throw new NullPointerException();
                }
            }
        } catch (Exception ex) {
            // Every exception from parsing or from a hook ends here, including the deliberate
            // NullPointerExceptions; it is only printed, and no error hook is called.
            ex.printStackTrace();
        } finally {
            // Runs on every path through onResponse, including after a hook throws.
            this.onFinish();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // A cancelled call stops after onCancelled, so work placed in onFinish does not run for
        // cancellations.
        if(call.isCanceled()) {
            this.onCancelled();
        } else {
            try {
                // The hook runs before the stack trace is printed; if it throws, the exception is
                // caught and onFinish still runs.
                this.onConnectionError();
                t.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                this.onFinish();
            }
        }
    }

}
