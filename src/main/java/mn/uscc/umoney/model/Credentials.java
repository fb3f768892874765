/*
 * One object covers the fields of several JSON request bodies: a caller sets only the fields its
 * request needs, and Gson writes the object under the key names in the annotations. There are
 * setters but no getters, so the object is only built and sent, never read back in Java. Paired
 * keys such as email and emailRe are only carried; nothing here compares them.
 */
package mn.uscc.umoney.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body of the JSON posts. Boxed and null by default, so fields left unset are not sent.
 */
public class Credentials {

    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("number")
    private String number;
    /**
     * Sent as a JSON number here, while Card reads style back as a long.
     */
    @Expose
    @SerializedName("style")
    private Integer style;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("emailRe")
    private String emailRe;
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("passwordRe")
    private String passwordRe;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    /**
     * The Java name birthDate goes out under the key birthdate, the same key User uses.
     */
    @Expose
    @SerializedName("birthdate")
    private String birthDate;
    /**
     * Sent as a JSON number, while User sends sex as a string.
     */
    @Expose
    @SerializedName("sex")
    private Integer sex;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("registerId")
    private String registerId;
    @Expose
    @SerializedName("verificationCode")
    private String verificationCode;
    @Expose
    @SerializedName("oldPassword")
    private String oldPassword;
    @Expose
    @SerializedName("newPassword")
    private String newPassword;
    /**
     * Carried as given; nothing here checks it against newPassword.
     */
    @Expose
    @SerializedName("newPasswordConfirm")
    private String newPasswordConfirm;
    @Expose
    @SerializedName("tranUnqNo")
    private String tranUnqNo;
    /**
     * stationIds serialize as a number array and lineIds as a string array.
     */
    @Expose
    @SerializedName("stationIds")
    private List<Integer> stationIds;
    @Expose
    @SerializedName("lineIds")
    private List<String> lineIds;

    /**
     * Passing null returns the field to its unset state.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setStyle(Integer style) {
        this.style = style;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailRe(String emailRe) {
        this.emailRe = emailRe;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordRe(String passwordRe) {
        this.passwordRe = passwordRe;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setNewPasswordConfirm(String newPasswordConfirm) {
        this.newPasswordConfirm = newPasswordConfirm;
    }

    public void setTranUnqNo(String tranUnqNo) {
        this.tranUnqNo = tranUnqNo;
    }

    /**
     * Keeps the caller's list itself, so changes made to it before serialization appear in the
     * body.
     */
    public void setStationIds(List<Integer> stationIds) {
        this.stationIds = stationIds;
    }

    public void setLineIds(List<String> lineIds) {
        this.lineIds = lineIds;
    }
}
