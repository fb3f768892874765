/*
 * Holds a server reply envelope as Gson maps it: a raw JSON payload, a success flag, a message, a
 * code and a timestamp. When Gson is built to exclude unexposed fields, as WebService builds it,
 * only the @Expose fields are filled from JSON. The three has-flags and their typed objects keep
 * their defaults until code running after parsing sets them. CCallback reads those flags to decide
 * which hook receives which typed object.
 */
package mn.uscc.umoney.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @Expose
    @SerializedName("payload")
    private JsonElement payload;

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("msg")
    private Object msg;

    @Expose
    @SerializedName("code")
    private long code;

    @Expose
    @SerializedName("timestamp")
    private long timestamp;

    /**
     * Not exposed, so never read from JSON; the initializers run through the implicit no-argument
     * constructor, and all three flags start false.
     */
    private boolean hasValidationErrors = false;
    private boolean hasErrorMessage = false;
    private boolean hasPayloadCard = false;

    private ValidationErrors validationErrors;
    private PayloadToast payloadToast;
    private Card payloadCard;

    public JsonElement getPayload() {
        return payload;
    }

    public void setPayload(JsonElement payload) {
        this.payload = payload;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public long getCode() {
        return code;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean hasValidationErrors() {
        return hasValidationErrors;
    }

    public void setHasValidationErrors(boolean hasValidationErrors) {
        this.hasValidationErrors = hasValidationErrors;
    }

    public boolean hasErrorMessage() {
        return hasErrorMessage;
    }
    public void setHasErrorMessage(boolean hasErrorMessage) {
        this.hasErrorMessage = hasErrorMessage;
    }

    public boolean hasPayloadCard() {
        return hasPayloadCard;
    }
    public void setHasPayloadCard(boolean hasPayloadCard) {
        this.hasPayloadCard = hasPayloadCard;
    }

    public ValidationErrors getValidationErrors() {
        return validationErrors;
    }
    public void setValidationErrors(ValidationErrors validationErrors) {
        this.validationErrors = validationErrors;
    }

    public PayloadToast getPayloadToast() {
        return payloadToast;
    }
    /**
     * Sets the object that getPayloadToast returns, but does not touch the hasErrorMessage flag,
     * which callers must set separately.
     */
    public void setErrorMessage(PayloadToast payloadToast) {
        this.payloadToast = payloadToast;
    }

    public Card getPayloadCard() {
        return payloadCard;
    }
    public void setPayloadCard(Card payloadCard) {
        this.payloadCard = payloadCard;
    }
}
