/*
 * Gson maps nine string fields under the keys in the annotations, so one object can go out as a
 * request body and come back filled from a response. Every field except password has both a getter
 * and a setter, and a field absent from the JSON stays null.
 */
package mn.uscc.umoney.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login request body and the user's profile; sex is "0" or "1".
 */
public class User {

    @Expose
    @SerializedName("email")
    private String email;
    /**
     * There is no getter, so from Java the value can only be set, and it leaves only in the
     * serialized body.
     */
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    @Expose
    @SerializedName("country")
    private String country;
    /**
     * The Java name is birthDate and the JSON key is birthdate, the same key Credentials uses.
     */
    @Expose
    @SerializedName("birthdate")
    private String birthDate;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("registerId")
    private String registerId;
    /**
     * A JSON string here, while Credentials sends sex as a number.
     */
    @Expose
    @SerializedName("sex")
    private String sex;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRegisterId() {
        return registerId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
