/*
 * Checks how Captions looks up keys and which file name it uses for each language code. It also
 * checks the order of the caption steps: init copies the bundled file, saveCaptions replaces it,
 * and loadCaptions reads it and records the language in AppManager. The second test deletes the
 * English file from the app's files directory first, so init starts with nothing saved.
 */
package mn.uscc.umoney.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;

import mn.uscc.umoney.AppTest;
import mn.uscc.umoney.service.AppManager;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CaptionsRuleTest extends AppTest {

    @Test
    public void lookupsAndFileNames() {
        // A key with no caption comes back unchanged.
        assertEquals("caption.no.such.key", Captions.get("caption.no.such.key"));
        assertEquals("captions_mn.properties", Captions.getFileName(Captions.MN));
        assertEquals("captions_en.properties", Captions.getFileName(Captions.EN));
        assertEquals("captions_kr.properties", Captions.getFileName("lang-kor"));
        // An unknown code falls back to the Mongolian file.
        assertEquals("captions_mn.properties", Captions.getFileName("lang-xx"));
    }

    @Test
    public void bundledCopyThenSavedFileIsLoaded() {
        Context app = RuntimeEnvironment.getApplication();
        new File(app.getFilesDir(), "captions_en.properties").delete();
        Captions.init(Captions.EN, app); // no file: the bundled one is copied
        // Once a file exists loadCaptions returns true and sets AppManager's language to the one
        // loaded.
        assertTrue(Captions.loadCaptions(Captions.EN, app));
        assertEquals("Home", Captions.get("caption.top.title"));
        assertEquals(Captions.EN, AppManager.INSTANCE.getLanguage());

        // a downloaded file (UTF-8) replaces the copy, and a later init keeps it
        assertTrue(Captions.saveCaptions(Captions.EN,
                ResponseBody.create(null, "caption.top.title=Нүүр хуудас\n"), app));
        Captions.init(Captions.EN, app);
        assertTrue(Captions.loadCaptions(Captions.EN, app));
        assertEquals("Нүүр хуудас", Captions.get("caption.top.title"));

        // no file: nothing loaded and the language stays
        assertFalse(Captions.loadCaptions("lang-kor", app));
        assertEquals(Captions.EN, AppManager.INSTANCE.getLanguage());
    }
}
