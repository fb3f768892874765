/*
 * Static file helpers that are never instantiated. They cover three jobs: a crash log kept as one
 * file in the app cache directory, which can be written, read back and deleted; stream copies into
 * a file; and a JSON cache written and read through Gson. The three crash-log methods share
 * LOG_FILE, so each write replaces the previous log. The cache writers report failure only as a
 * printed stack trace, while loadDataFromCache reports it through a callback.
 */
package mn.uscc.umoney.util;

import android.content.Context;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.List;

@SuppressWarnings("unused")
public enum FileUtils {
    ;

    /**
     * new File(dir, child) resolves this child under dir, giving cacheDir/crash-log.txt.
     */
    private static final String LOG_FILE = File.separator + "crash-log.txt";

    public static boolean writeCrashLog(Context context, byte[] crashData) {
        try {
            File file = new File(context.getCacheDir(), LOG_FILE);
            if (!file.exists()) {
                if (!file.createNewFile()) {
                    return false;
                }
            }
            // FileOutputStream truncates an existing file, so only the latest crash data is kept.
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                outputStream.write(crashData);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns null when the file is missing or reading fails. Lines are rejoined with '\n', so a
     * file without a final newline comes back with one.
     */
    public static String readCrashLog(Context context) {
        try {
            File file = new File(context.getCacheDir(), LOG_FILE);
            if (!file.exists()) {
                return null;
            }
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line).append('\n');
                }
                return stringBuilder.toString();
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean deleteCrashLog(Context context) {
        File file = new File(context.getCacheDir(), LOG_FILE);
        // Returns false both when there is no log and when deletion fails.
        return file.exists() && file.delete();
    }

    /**
     * Overwrites dst in 1 KB chunks. The loop ends when read returns -1 at end of stream.
     */
    public static void copy(File src, File dst) throws IOException {
        try (InputStream in = new FileInputStream(src)) {
            try (OutputStream out = new FileOutputStream(dst)) {
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
        }
    }

    /**
     * The caller keeps ownership of in: it is read to the end but not closed here.
     */
    public static void copy(InputStream in, File dst) throws IOException {
        try (OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }
    }

    public static <T> void writeDataToCache(String filePath, List<T> dataToCache) {
        Gson gson = new Gson();
        String json = gson.toJson(dataToCache);
        try (FileWriter file = new FileWriter(filePath)) {
            file.write(json);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A List argument binds to the more specific List overload above, and anything else lands
     * here. Both overwrite the file with Gson's default serialization.
     */
    public static <T> void writeDataToCache(String filePath, T dataToCache) {
        Gson gson = new Gson();
        String json = gson.toJson(dataToCache);
        try (FileWriter file = new FileWriter(filePath)) {
            file.write(json);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * type carries the full generic type Gson needs, since T is erased at run time, for example a
     * TypeToken for List<Foo>. A missing or unreadable file calls onException. Malformed JSON
     * raises Gson's unchecked exception instead, which is not caught here.
     */
    public static <T> void loadDataFromCache(String filePath, OnLoadListener<T> onLoadListener,
                                         OnExceptionListener onExceptionListener, Type type) {
        Gson gson = new Gson();
        try (BufferedReader br = new BufferedReader(new FileReader(filePath))) {
            T data = gson.fromJson(br, type);
            onLoadListener.onLoad(data);
        } catch (IOException e) {
            onExceptionListener.onException();
        }
    }

    public interface OnLoadListener<T> {
        void onLoad(T data);
    }

    public interface OnExceptionListener {
        void onException();
    }
}
