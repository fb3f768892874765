package mn.uscc.umoney.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * First look at a non-2xx body. The message is kept as any JSON value, so no shape of it throws.
 */
public class ErrorResponse {

    @Expose
    @SerializedName(value = "message", alternate = {"msg"})
    private JsonElement message;

    /**
     * The message text, or null when it is absent or not a string, number or boolean.
     */
    public String getMessage() {
        return message != null && message.isJsonPrimitive() ? message.getAsString() : null;
    }
}
