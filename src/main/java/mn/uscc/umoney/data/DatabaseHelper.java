package mn.uscc.umoney.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import mn.uscc.umoney.interfaces.OnTaskCompletedListener;

/**
 * The app's database, with the stored user and the cached main slider images. Work on it runs in
 * the background through AsyncTask and each result is delivered on the main thread.
 */
class DatabaseHelper extends SQLiteOpenHelper {

    static final String TABLE_USER = "user";
    static final String TABLE_MAIN_SLIDER = "main_slider";

    private static DatabaseHelper instance;

    interface Work {
        Object run(SQLiteDatabase db);
    }

    private DatabaseHelper(Context context) {
        super(context, "umoney.db", null, 1);
    }

    private static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_USER + " (id INTEGER PRIMARY KEY, email TEXT, first_name TEXT,"
                + " last_name TEXT, country TEXT, birthdate TEXT, phone TEXT, register_id TEXT, sex TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_MAIN_SLIDER + " (position INTEGER PRIMARY KEY, image_url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Runs work on the database in the background and hands its result to listener on the main
     * thread; if the context is already gone, listener gets whenGone.
     */
    static void execute(Context context, Work work, Object whenGone, OnTaskCompletedListener listener) {
        new Task(context, work, whenGone, listener).execute();
    }

    private static class Task extends AsyncTask<Void, Void, Object> {

        private final WeakReference<Context> mWeakReference;
        private final Work mWork;
        private final Object mWhenGone;
        private final OnTaskCompletedListener mOnTaskCompletedListener;

        Task(Context context, Work work, Object whenGone, OnTaskCompletedListener listener) {
            mWeakReference = new WeakReference<>(context);
            mWork = work;
            mWhenGone = whenGone;
            mOnTaskCompletedListener = listener;
        }

        @Override
        protected Object doInBackground(Void... voids) {
            final Context context = mWeakReference.get();
            return context == null ? mWhenGone : mWork.run(getInstance(context).getWritableDatabase());
        }

        @Override
        protected void onPostExecute(Object result) {
            mOnTaskCompletedListener.onTaskCompleted(result);
        }
    }
}
