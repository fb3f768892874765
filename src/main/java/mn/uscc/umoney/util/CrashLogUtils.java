package mn.uscc.umoney.util;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import mn.uscc.umoney.interfaces.OnTaskCompletedListener;

/**
 * Save writes on the calling thread. Load runs in the background through AsyncTask, and its result
 * is delivered to its listener on the main thread.
 */
public enum CrashLogUtils {
    ;

    /**
     * Writes at once, so a caller that exits right after still leaves the log behind.
     */
    public static void save(final Context context, final Throwable e) {
        // Every stored log starts with "Android" before the stack trace.
        final String log = "Android " + CommonUtils.convertExceptionToString(e);
        FileUtils.writeCrashLog(context, log.getBytes());
    }

    public static void load(final Context context,
                            final OnTaskCompletedListener listener) {
        new CrashLogLoader(context, listener).execute();
    }

    private static class CrashLogLoader extends AsyncTask<Void, Void, String> {

        private final WeakReference<Context> mWeakReference;
        private final OnTaskCompletedListener mOnTaskCompletedListener;

        CrashLogLoader(final Context context, final OnTaskCompletedListener listener) {
            mWeakReference = new WeakReference<>(context);
            mOnTaskCompletedListener = listener;
        }

        @Override
        protected String doInBackground(Void... voids) {
            return FileUtils.readCrashLog(mWeakReference.get());
        }

        @Override
        protected void onPostExecute(final String s) {
            mOnTaskCompletedListener.onTaskCompleted(s);
        }
    }
}
