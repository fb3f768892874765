package mn.uscc.umoney.util;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import mn.uscc.umoney.interfaces.OnTaskCompletedListener;

/**
 * Save and load run in the background through AsyncTask, and each result is delivered to its
 * listener on the main thread.
 */
public enum CrashLogUtils {
    ;

    public static void save(final Context context,
                            final Throwable e,
                            final OnTaskCompletedListener listener) {
        new CrashLogSaver(context, e, listener).execute();
    }

    public static void load(final Context context,
                            final OnTaskCompletedListener listener) {
        new CrashLogLoader(context, listener).execute();
    }

    private static class CrashLogSaver extends AsyncTask<Void, Void, Boolean> {

        /**
         * Holds the context weakly so the task does not keep it alive. If the context has been
         * collected, FileUtils receives null.
         */
        private final WeakReference<Context> mWeakReference;
        private final Throwable mException;
        private final OnTaskCompletedListener mOnTaskCompletedListener;

        CrashLogSaver(final Context context,
                      final Throwable e,
                      final OnTaskCompletedListener listener) {
            mWeakReference = new WeakReference<>(context);
            mException = e;
            mOnTaskCompletedListener = listener;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Every stored log starts with "Android" before the stack trace.
            final String log = "Android " + CommonUtils.convertExceptionToString(mException);
            return FileUtils.writeCrashLog(mWeakReference.get(), log.getBytes());
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            // The listener must be non-null, or this throws on the main thread.
            mOnTaskCompletedListener.onTaskCompleted(aBoolean);
        }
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
