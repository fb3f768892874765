/*
 * Keeps one user profile in the user table, written by insert under id 1, and reads it back into a
 * User. Each call runs through DatabaseHelper.execute in the background, and its result goes to
 * the listener on the main thread. COLUMNS fixes both the column names and the cursor indexes that
 * select reads, so the two must stay in the same order.
 */
package mn.uscc.umoney.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import mn.uscc.umoney.interfaces.OnTaskCompletedListener;
import mn.uscc.umoney.model.User;

/**
 * Stores the profile of the logged-in user, at most one row (the password is not kept). insert and
 * delete report a Boolean, select the stored User or null.
 */
public class UserTable {

    private static final String[] COLUMNS = {"email", "first_name", "last_name", "country", "birthdate",
            "phone", "register_id", "sex"};

    private final Context mContext;

    public UserTable(Context context) {
        mContext = context;
    }

    /**
     * Replaces the stored user with this one.
     */
    public void insert(final User user, final OnTaskCompletedListener listener) {
        DatabaseHelper.execute(mContext, db -> {
            final ContentValues values = new ContentValues();
            // The fixed id with CONFLICT_REPLACE turns every insert into an overwrite, so only one
            // row is kept. insertWithOnConflict returns -1 on failure, which is reported as false.
            values.put("id", 1);
            values.put(COLUMNS[0], user.getEmail());
            values.put(COLUMNS[1], user.getFirstName());
            values.put(COLUMNS[2], user.getLastName());
            values.put(COLUMNS[3], user.getCountry());
            values.put(COLUMNS[4], user.getBirthDate());
            values.put(COLUMNS[5], user.getPhone());
            values.put(COLUMNS[6], user.getRegisterId());
            values.put(COLUMNS[7], user.getSex());
            return db.insertWithOnConflict(DatabaseHelper.TABLE_USER, null, values,
                    SQLiteDatabase.CONFLICT_REPLACE) != -1;
        }, false, listener);
    }

    /**
     * Clears the stored user, whichever it is; true also when none was stored.
     */
    public void delete(final User user, final OnTaskCompletedListener listener) {
        DatabaseHelper.execute(mContext, db -> {
            db.delete(DatabaseHelper.TABLE_USER, null, null);
            return true;
        }, false, listener);
    }

    /**
     * Delivers the stored User, or null when the table is empty or the context is already gone;
     * listeners cannot tell those two cases apart.
     */
    public void select(final OnTaskCompletedListener listener) {
        DatabaseHelper.execute(mContext, db -> {
            try (Cursor c = db.query(DatabaseHelper.TABLE_USER, COLUMNS, null, null, null, null, null)) {
                if (!c.moveToFirst()) {
                    return null;
                }
                final User user = new User();
                // Indexes 0 to 7 follow the COLUMNS order passed to query above.
                user.setEmail(c.getString(0));
                user.setFirstName(c.getString(1));
                user.setLastName(c.getString(2));
                user.setCountry(c.getString(3));
                user.setBirthDate(c.getString(4));
                user.setPhone(c.getString(5));
                user.setRegisterId(c.getString(6));
                user.setSex(c.getString(7));
                return user;
            }
        }, null, listener);
    }
}
