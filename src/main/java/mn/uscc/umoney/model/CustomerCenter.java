/*
 * Plain holder for one customer service point: image, title, address, timetable and phone, all
 * strings. It declares no @SerializedName keys, so each value is set and read through its
 * accessors.
 */
package mn.uscc.umoney.model;

public class CustomerCenter {

    private String image;
    private String title;
    private String address;
    private String timetable;
    private String phone;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTimetable() {
        return timetable;
    }

    public void setTimetable(String timetable) {
        this.timetable = timetable;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
