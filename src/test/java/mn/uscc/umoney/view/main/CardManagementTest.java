/*
 * Tests the card list screen, opened under the tag MCF, and its dialogs for choosing a card style,
 * editing and deleting. openMyCards logs in a user with two cards and waits for both rows. Later
 * checks compare the list against the cards array stored for that user on the test server, so each
 * change is verified on both sides. Dialogs are found by CardTestBase.dialog under their class's
 * simple name, so CardTypeDialog, DeleteCardDialog and SuccessDialog must be shown under those
 * tags. The recreation tests rebuild the activity through the controller and reassign activity,
 * because the old instance is destroyed.
 */
package mn.uscc.umoney.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;

import mn.uscc.umoney.R;
import mn.uscc.umoney.util.Captions;
import mn.uscc.umoney.view.login.LoginActivity;
import mn.uscc.umoney.widgets.CardTypeDialog;
import mn.uscc.umoney.widgets.DeleteCardDialog;
import mn.uscc.umoney.widgets.SuccessDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CardManagementTest extends CardTestBase {

    private View screen;
    private RecyclerView list;

    private void openMyCards() throws Exception {
        startLoggedIn("bat@example.com", "Passw0rd");
        screen = open(activity.findViewById(R.id.btn_connect_ebarimt), "MCF");
        list = screen.findViewById(R.id.card_list);
        // The list fills after the server answers. The tests rely on these two starting rows and
        // their order.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
    }

    private static JsonArray serverCards() {
        // Reads the cards array stored for this user, so index 1 is the second starting card and
        // index 2 a newly added third one.
        return server.user("bat@example.com").getAsJsonArray("cards");
    }

    private void enterCard(String name, String... groups) {
        ((EditText) screen.findViewById(R.id.input_field_card_name)).setText(name);
        // The four groups of the number are separate fields inside the card-number view, and
        // groups[i] fills the i-th one. Callers must therefore pass at least four strings; with
        // fewer, the index runs past the array.
        int[] ids = {R.id.input_first_digits, R.id.input_second_digits, R.id.input_third_digits, R.id.input_fourth_digits};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) screen.findViewById(R.id.input_card_number).findViewById(ids[i])).setText(groups[i]);
        }
        // Adding first validates the number on the form; only a valid number leads on to the style
        // dialog.
        screen.findViewById(R.id.btn_add_card).performClick();
    }

    /** Picks the style row, saves, and waits for the dialog to close on the server's answer. */
    private void chooseStyleAndSave(DialogFragment typeDialog, int style) {
        Dialog d = typeDialog.requireDialog();
        // style is the row position in the dialog's list; for example 6 picks the seventh row, and
        // the server then stores 6 as the card's style.
        row(d.findViewById(R.id.layout_card_list), style).findViewById(R.id.list_item).performClick();
        d.findViewById(R.id.btn_save).performClick();
        // The dialog closes on the server's answer and a success dialog follows. Both must hold
        // before the test reads server data.
        waitUntil(() -> !d.isShowing() && dialog(SuccessDialog.class) != null);
    }

    @Test
    public void myCardsListsRegisteredCards() throws Exception {
        openMyCards();
        assertEquals(caption(R.string.caption_ebarimt), text(screen, R.id.toolbar_title));
        View first = row(list, 0);
        assertEquals("Миний карт", text(first, R.id.txt_card_name));
        assertEquals("9496000012345678", text(first, R.id.txt_card_number));
        assertEquals("2020-03-02", text(first, R.id.txt_card_created_date));
        assertEquals("Хүүгийн карт", text(row(list, 1), R.id.txt_card_name));
    }

    @Test
    public void addedCardGetsChosenStyle() throws Exception {
        openMyCards();
        // typed digit by digit, each group fills before focus moves on
        View number = screen.findViewById(R.id.input_card_number);
        number.findViewById(R.id.input_first_digits).requestFocus();
        // Each digit is appended to whichever field has focus. This fills all four groups only if
        // focus moves on after the fourth digit of each group.
        for (char digit : "9496000033334444".toCharArray()) {
            ((EditText) screen.findFocus()).append(String.valueOf(digit));
        }
        assertEquals("9496", text(number, R.id.input_first_digits));
        assertEquals("4444", text(number, R.id.input_fourth_digits));
        // enterCard then sets the same groups directly and submits the form.
        enterCard("Ээжийн карт", "9496", "0000", "3333", "4444");
        waitUntil(() -> dialog(CardTypeDialog.class) != null);
        DialogFragment typeDialog = dialog(CardTypeDialog.class);
        Dialog d = typeDialog.requireDialog();
        assertEquals(caption(R.string.caption_select_card_style), text(d.getWindow().getDecorView(), R.id.txt_title));
        // When adding, the dialog's name and number fields are hidden; the edit test shows them in
        // use.
        assertEquals(View.GONE, d.findViewById(R.id.layout_card_edit_fields).getVisibility());
        chooseStyleAndSave(typeDialog, 6);
        JsonObject card = serverCards().get(2).getAsJsonObject();
        assertEquals("9496000033334444", card.get("number").getAsString());
        assertEquals("Ээжийн карт", card.get("name").getAsString());
        assertEquals(6, card.get("style").getAsInt());
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // After a successful add the form's name field is cleared.
        assertEquals("", text(screen, R.id.input_field_card_name));
    }

    @Test
    public void editedCardKeepsNumberAndTakesNameAndStyle() throws Exception {
        openMyCards();
        row(list, 1).findViewById(R.id.btn_card_edit).performClick();
        DialogFragment typeDialog = dialog(CardTypeDialog.class);
        Dialog d = typeDialog.requireDialog();
        EditText name = d.findViewById(R.id.input_field_card_name);
        assertEquals("Хүүгийн карт", name.getText().toString());
        // Editing keeps the number: its first group is disabled, and the server copy keeps the old
        // number below.
        assertFalse(d.findViewById(R.id.input_card_number).findViewById(R.id.input_first_digits).isEnabled());
        name.setText("Охины карт");
        chooseStyleAndSave(typeDialog, 9);
        JsonObject card = serverCards().get(1).getAsJsonObject();
        assertEquals("Охины карт", card.get("name").getAsString());
        assertEquals(9, card.get("style").getAsInt());
        assertEquals("9496000087654321", card.get("number").getAsString());
        waitUntil(() -> "Охины карт".equals(text(row(list, 1), R.id.txt_card_name)));
    }

    @Test
    public void deletedCardLeavesList() throws Exception {
        openMyCards();
        row(list, 0).findViewById(R.id.btn_card_delete).performClick();
        Dialog d = dialog(DeleteCardDialog.class).requireDialog();
        // The delete dialog shows the name of the card it is about to remove.
        assertEquals("Миний карт", text(d.getWindow().getDecorView(), R.id.input_field_card_name));
        d.findViewById(R.id.btn_delete).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, serverCards().size());
        assertEquals(Captions.get("caption.successfully.deleted"),
                text(dialog(SuccessDialog.class).requireDialog().getWindow().getDecorView(), R.id.message));
        assertEquals("Хүүгийн карт", text(row(list, 0), R.id.txt_card_name));
        // a rotation rebuilds the success dialog with its text; it closes itself in the background
        controller.recreate();
        // recreate destroys the old activity, so the field is pointed at the new instance before
        // dialogs are looked up.
        activity = controller.get();
        assertEquals(Captions.get("caption.successfully.deleted"),
                text(dialog(SuccessDialog.class).requireDialog().getWindow().getDecorView(), R.id.message));
        controller.pause().stop();
        // Three seconds of looper time lets the success dialog's delayed close run while the
        // screen is stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(dialog(SuccessDialog.class));
    }

    /** The style and delete dialogs, rebuilt after a rotation, show their card again. */
    @Test
    public void cardDialogsComeBackAfterRecreation() throws Exception {
        openMyCards();
        row(list, 1).findViewById(R.id.btn_card_edit).performClick();
        // Both dialogs are open before the rotation: the edit dialog for the second card and the
        // delete dialog for the first.
        row(list, 0).findViewById(R.id.btn_card_delete).performClick();
        // Idling commits both dialog fragments before recreate, so they are saved with the
        // activity's state.
        idle();
        controller.recreate();
        activity = controller.get();
        View edit = dialog(CardTypeDialog.class).requireDialog().getWindow().getDecorView();
        assertEquals(caption(R.string.caption_edit_card_title), text(edit, R.id.txt_title));
        assertEquals("Хүүгийн карт", text(edit, R.id.input_field_card_name));
        assertFalse(edit.findViewById(R.id.input_card_number).findViewById(R.id.input_first_digits).isEnabled());
        View delete = dialog(DeleteCardDialog.class).requireDialog().getWindow().getDecorView();
        assertEquals("Миний карт", text(delete, R.id.input_field_card_name));
    }

    @Test
    public void cardButtonsOpenLoginWithoutUser() {
        // No one is logged in, so both card buttons must start LoginActivity instead of opening
        // their screens.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int id : new int[] {R.id.btn_connect_ebarimt, R.id.btn_refer_transaction}) {
            activity.findViewById(id).performClick();
            idle();
            // getNextStartedActivity takes the intent off Robolectric's queue, so each pass of the
            // loop sees the intent from its own click.
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("MCF"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("RCF"));
    }

    @Test
    public void badCardNumberShowsOnForm() throws Exception {
        openMyCards();
        View number = screen.findViewById(R.id.input_card_number);
        // The fourth group has only three digits, so the number is one digit short of sixteen.
        enterCard("Карт", new String[] {"9496", "0000", "1234", "567"});
        String expected = Captions.get("validation.card.number.invalid");
        waitUntil(() -> expected.equals(text(number, R.id.txt_status)));
        assertEquals(View.VISIBLE, number.findViewById(R.id.txt_status).getVisibility());
        // The form rejects the number before any dialog opens or anything on the server changes.
        assertNull(dialog(CardTypeDialog.class));
        assertEquals(2, serverCards().size());
    }
}
