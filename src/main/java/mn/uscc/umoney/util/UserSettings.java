/*
 * Keeps a remember-login flag and a username in memory and mirrors each change to a private
 * SharedPreferences file; init must run before either setter, since both setters write through the
 * preferences object it opens.
 */
package mn.uscc.umoney.util;

import android.content.Context;
import android.content.SharedPreferences;

public enum UserSettings {

    INSTANCE;

    private static final String USERNAME = "username";
    private static final String REMEMBER_ME = "remember_me";

    private SharedPreferences pref;
    private boolean remembered = false;
    private String username;

    /**
     * Loads the saved values; if nothing was saved, the flag is false and the username is an empty
     * string.
     */
    public void init(Context context){
        pref = context.getSharedPreferences("SHA_PREF", Context.MODE_PRIVATE);
        remembered = pref.getBoolean(REMEMBER_ME, false);
        username = pref.getString(USERNAME, "");
    }

    public void setRemember(boolean value){
        remembered = value;
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(REMEMBER_ME, value);
        editor.apply();
    }

    public void setUsername(String value){
        username = value;
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(USERNAME, value);
        editor.apply();
    }

    public boolean isRemembered() {
        return remembered;
    }

    public String getUsername() {
        return username;
    }
}
