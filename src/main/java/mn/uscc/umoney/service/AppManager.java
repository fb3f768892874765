/*
 * Singleton that keeps the session ID and language in memory and copies each change into private
 * SharedPreferences. init must run first, because every setter writes through pref. Reads come
 * from memory only.
 */
package mn.uscc.umoney.service;

import android.content.Context;
import android.content.SharedPreferences;

import org.apache.commons.lang3.StringUtils;

public enum AppManager {
	INSTANCE;

	private static final String SESSION_ID = "sessionID";
	private static final String LANGUAGE = "language";

	private String sessionID;
	private String language;

	private SharedPreferences pref;

	public void init(Context context) {
		pref = context.getSharedPreferences("SHA_PREF", Context.MODE_PRIVATE);
		sessionID = pref.getString(SESSION_ID, "");
		// Defaults are an empty session ID, which hasSession treats as no session, and the
		// language lang-mon.
		language = pref.getString(LANGUAGE, "lang-mon");
	}

	public void saveSession(String sessionID) {
		this.sessionID = sessionID;
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(SESSION_ID, this.sessionID);
		// apply writes asynchronously; memory is updated first, so readers see the new value at
		// once.
		editor.apply();
	}

	public void clearSession() {
		// Memory becomes null while storage gets an empty string; both count as no session, and
		// after the next init the field is empty rather than null.
		this.sessionID = null;
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(SESSION_ID, "");
		editor.apply();
	}

	public boolean hasSession() {
		// Null, empty and whitespace-only IDs are all blank, so none of them counts as a session.
		return StringUtils.isNotBlank(sessionID);
	}

	public String getSessionID() {
		return sessionID;
	}

	public void setLanguage(String language) {
		this.language = language;
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(LANGUAGE, this.language);
		editor.apply();
	}

	public String getLanguage() {
		return this.language;
	}

}
