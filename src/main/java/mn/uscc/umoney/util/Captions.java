/*
 * Manages caption properties for a language, kept as a file in the app's files directory. init
 * picks the file name for a language and copies the bundled asset there if the file is absent.
 * saveCaptions writes a downloaded body over the file, and loadCaptions reads the file into the
 * shared Properties and records the language in AppManager. A file must exist before loadCaptions
 * succeeds, and get returns the keys themselves until a load has run.
 */
package mn.uscc.umoney.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Properties;

import mn.uscc.umoney.service.AppManager;

import okhttp3.ResponseBody;

public enum Captions {
    ;

    public static final String MN = "lang-mon";
    public static final String EN = "lang-eng";
    private static final String KR = "lang-kor";
    private static final String EXTENSION = ".properties";
    private static final String CAPTIONS_MN = "captions_mn";
    private static final String CAPTIONS_EN = "captions_en";
    private static final String CAPTIONS_KR = "captions_kr";
    /**
     * Shared by every lookup. loadCaptions adds to it and nothing here clears it, so keys from an
     * earlier language remain unless the new file redefines them.
     */
    private static final Properties sProperties = new Properties();
    /**
     * Set only by setLanguage; createFromLocal reads it to pick which asset to copy.
     */
    private static String sPropertiesFileName;

    public static void init(final String language, final Context context) {
        setLanguage(language);
        // An existing file, whether copied or downloaded, is kept as is, and init loads nothing
        // into memory.
        if (isFileExist(language, context)) {
            return;
        }
        createFromLocal(language, context);
    }

    private static void setLanguage(final String language) {
        // An unknown code falls back to the MN file; a null language throws NullPointerException,
        // as any switch on a null String does.
        switch (language) {
            case EN: {
                sPropertiesFileName = CAPTIONS_EN;
                break;
            }
            case KR: {
                sPropertiesFileName = CAPTIONS_KR;
                break;
            }
            case MN:
            default: {
                sPropertiesFileName = CAPTIONS_MN;
                break;
            }
        }
    }

    public static String get(final String key) {
        final String value = sProperties.getProperty(key);
        // A missing key comes back unchanged, e.g. get("caption_x") returns "caption_x" before any
        // load.
        return value != null ? value : key;
    }

    public static String getFileName(final String language) {
        switch (language) {
            case MN: {
                return CAPTIONS_MN + EXTENSION;
            }
            case EN: {
                return CAPTIONS_EN + EXTENSION;
            }
            case KR: {
                return CAPTIONS_KR + EXTENSION;
            }
        }
        return CAPTIONS_MN + EXTENSION;
    }

    /**
     * Streams the body into the language's file in 4096-byte chunks, replacing the old content,
     * and returns true once flushed. A close that throws in the finally block is caught by the
     * outer handler and turns the result into false.
     */
    public static boolean saveCaptions(final String language, ResponseBody body, final Context context) {
        try {
            final String filePath = context.getFilesDir() + File.separator + getFileName(language);
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                byte[] buffer = new byte[4096];
                int bytesRead;

                inputStream = body.byteStream();

                fileOutputStream = new FileOutputStream(filePath);

                while (true) {
                    bytesRead = inputStream.read(buffer);
                    if (bytesRead == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, bytesRead);
                }

                fileOutputStream.flush();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }
        } catch (final IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean loadCaptions(final String language, final Context context) {
        final String filePath = context.getFilesDir() + File.separator + getFileName(language);
        FileInputStream fileInputStream = null;
        try {
            final File file = new File(filePath);
            fileInputStream = new FileInputStream(file);
            // UTF-8 is given explicitly, because Properties.load on a raw byte stream assumes
            // ISO-8859-1.
            sProperties.load(new InputStreamReader(fileInputStream, Charset.forName("UTF-8")));
            // The language is recorded only after a successful read.
            AppManager.INSTANCE.setLanguage(language);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A failed close counts as a failed load
                return false;
            }
        }
        return false;
    }

    public static boolean isFileExist(final String language, final Context context) {
        final String filePath = context.getFilesDir() + File.separator + getFileName(language);
        final File file = new File(filePath);
        return file.exists();
    }

    public static void createFromLocal(final String language, final Context context) {
        final AssetManager assetManager = context.getResources().getAssets();

        if (assetManager == null) {
            return;
        }

        // The asset name comes from the language last passed to init, while the target file name
        // comes from this call's language argument.
        try (final InputStream inputStream = assetManager.open(sPropertiesFileName + EXTENSION)) {
            final String filePath = context.getFilesDir() + File.separator + getFileName(language);
            FileUtils.copy(inputStream, new File(filePath));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
