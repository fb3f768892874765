/*
 * Checks three CommonUtils formatters. Card numbers are split into groups of four, image paths are
 * made absolute against the address in the umoney.server property, and a date is shown as a month
 * number with the month caption.
 */
package mn.uscc.umoney.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.GregorianCalendar;

import mn.uscc.umoney.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CommonUtilsTest extends AppTest {

    @Test
    public void cardNumbersImagesAndMonths() {
        assertEquals("9496 1234 1234 1234", CommonUtils.formatCardNumber("9496123412341234", " "));
        // The last group may be shorter: six digits give "9496-12".
        assertEquals("9496-12", CommonUtils.formatCardNumber("949612", "-"));
        assertNull(CommonUtils.formatCardNumber(null, " "));

        String image = System.getProperty("umoney.server") + "/images/1.png";
        assertEquals(image, CommonUtils.fixImageUrl("/images/1.png"));
        // A URL that already starts with the server address is left as it is.
        assertEquals(image, CommonUtils.fixImageUrl(image));
        assertNull(CommonUtils.fixImageUrl(null));

        // lang-mon: month number and the month caption
        assertEquals("3 САР", CommonUtils.formatMonth(new GregorianCalendar(2020, 2, 9).getTime(),
                RuntimeEnvironment.getApplication()));
    }
}
