/*
 * Gson-mapped wrapper for the single "toast" text of a response, which CCallback passes to its
 * toast hooks.
 */
package mn.uscc.umoney.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadToast {

    @Expose
    @SerializedName("toast")
    private String toast;

    public String getToast() {
        return toast;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }
}
