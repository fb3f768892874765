/*
 * Process-wide static slot for the current User, with no instances; it starts null, and the last
 * value set wins.
 */
package mn.uscc.umoney.model;

public enum UserDataHolder {
    ;

    private static User userData;

    public static void setUserData(User userData) {
        UserDataHolder.userData = userData;
    }
    public static User getUserData() {
        return userData;
    }
}
