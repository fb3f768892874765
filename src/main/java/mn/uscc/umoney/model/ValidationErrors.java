/*
 * Gson maps the errors array into Error objects; the list is null, not empty, when the key is
 * absent.
 */
package mn.uscc.umoney.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ValidationErrors {

    @Expose
    @SerializedName("errors")
    private List<Error> errors;

    public List<Error> getErrors() {
        return errors;
    }
}
