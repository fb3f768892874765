/*
 * Checks how captions are loaded and refreshed. Stale copies of the Mongolian and English caption
 * files are written to the files directory and reloaded. Once MainActivity starts, the server's
 * versions are expected to replace them. Switching to English through the drawer first shows the
 * stored stale copy and then the refreshed text.
 */
package mn.uscc.umoney.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import mn.uscc.umoney.AppTest;
import mn.uscc.umoney.R;
import mn.uscc.umoney.service.AppManager;
import mn.uscc.umoney.util.Captions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CaptionsTest extends AppTest {

    @Test
    public void bundledRefreshedAndSwitched() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File mn = new File(app.getFilesDir(), "captions_mn.properties");
        assertTrue(mn.exists()); // the bundled copy, made at start
        // copies from an earlier run, older than the server's
        Files.write(mn.toPath(), "caption.top.title=Old\n".getBytes(StandardCharsets.UTF_8));
        // The English copy is the bundled asset with only its title line changed, so every other
        // English caption stays valid; the login item still reads Log in.
        String en = new String(app.getAssets().open("captions_en.properties").readAllBytes(), StandardCharsets.UTF_8);
        Files.write(new File(app.getFilesDir(), "captions_en.properties").toPath(),
                en.replace("caption.top.title=Home", "caption.top.title=Old en").getBytes(StandardCharsets.UTF_8));
        // Reloading makes the stale Mongolian file the current captions before the activity
        // starts.
        Captions.loadCaptions(Captions.MN, app);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.toolbar_title);
        // The title ends on the server's Mongolian text, which replaces Old.
        waitUntil(() -> "Нүүр".contentEquals(title.getText()));

        NavigationView drawer = activity.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_language_en, 0);
        // Right after the switch the title comes from the stale English copy; the server's text
        // replaces it later.
        assertEquals("Old en", title.getText().toString());
        assertEquals("Log in", drawer.getMenu().findItem(R.id.nav_login).getTitle().toString());
        assertEquals(Captions.EN, AppManager.INSTANCE.getLanguage());
        // the server sends English only when asked with x-umoney-language: lang-eng
        waitUntil(() -> "Home".contentEquals(title.getText()));
    }
}
