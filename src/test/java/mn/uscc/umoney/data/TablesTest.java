/*
 * Checks UserTable and MainSliderTable against the database that AppTest reopens for each test.
 * result turns each table's asynchronous listener callback into a return value by pumping the main
 * looper until it fires. The user table is shown to return true from delete even when empty and to
 * keep only the latest insert. The slider table is shown to replace its whole contents on each
 * update, in the order given.
 */
package mn.uscc.umoney.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import mn.uscc.umoney.AppTest;
import mn.uscc.umoney.interfaces.OnTaskCompletedListener;
import mn.uscc.umoney.model.MainSliderData;
import mn.uscc.umoney.model.User;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class TablesTest extends AppTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** Runs one table call and returns what it reports on the main thread. */
    private static Object result(Consumer<OnTaskCompletedListener> call) {
        // A fresh object serves as a marker for a callback not yet run. This tells it apart from a
        // callback that reports null, as select does when the table is empty.
        Object pending = new Object();
        // A one-element array lets the lambda store the result, since the lambda cannot assign a
        // local variable.
        Object[] out = {pending};
        call.accept(result -> out[0] = result);
        waitUntil(() -> out[0] != pending);
        return out[0];
    }

    private static User user(String email, String sex) {
        User u = new User();
        u.setEmail(email);
        u.setFirstName("Bat");
        u.setSex(sex);
        return u;
    }

    @Test
    public void userTableHoldsOneUser() {
        UserTable table = new UserTable(app);
        assertEquals(true, result(l -> table.delete(null, l)));
        assertEquals(true, result(l -> table.delete(null, l))); // nothing stored: still true
        assertNull(result(table::select));
        assertEquals(true, result(l -> table.insert(user("bat@example.com", "0"), l)));
        // After this second insert, select returns only yuki's row with its own sex "1". The first
        // name "Bat" comes from the helper, which sets it for both users.
        assertEquals(true, result(l -> table.insert(user("yuki@example.com", "1"), l)));
        User stored = (User) result(table::select);
        assertEquals("yuki@example.com", stored.getEmail());
        assertEquals("Bat", stored.getFirstName());
        assertEquals("1", stored.getSex());
        // Deleting by the object select returned empties the table, so the next select reports
        // null.
        assertEquals(true, result(l -> table.delete(stored, l)));
        assertNull(result(table::select));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void sliderTableReplacesAllInOrder() {
        MainSliderTable table = new MainSliderTable(app);
        assertEquals(true, result(l -> table.update(new ArrayList<>(), l)));
        List<MainSliderData> none = (List<MainSliderData>) result(table::selectAll);
        // add throws UnsupportedOperationException on a fixed-size or unmodifiable list, so this
        // line fails unless selectAll returns a list that can grow.
        none.add(new MainSliderData()); // the slider adds its default picture to an empty list
        assertEquals(true, result(l -> table.update(Arrays.asList(slide("/images/2.png"), slide("/images/1.png")), l)));
        // 2.png from the previous update is gone, and 1.png is counted once, not twice. Order
        // follows this list, so the result is 3 then 1.
        assertEquals(true, result(l -> table.update(Arrays.asList(slide("/images/3.png"), slide("/images/1.png")), l)));
        List<MainSliderData> all = (List<MainSliderData>) result(table::selectAll);
        assertEquals(2, all.size());
        assertEquals("/images/3.png", all.get(0).getImageUrl());
        assertEquals("/images/1.png", all.get(1).getImageUrl());
    }

    private static MainSliderData slide(String url) {
        MainSliderData d = new MainSliderData();
        d.setImageUrl(url);
        return d;
    }
}
