/*
 * Checks how ApiUtils turns JSON replies into BaseResponse objects and which payload keys set the
 * validation-error, toast and card flags. It also covers an error body decoded apart from the main
 * path, whose flags come from defineErrorType. The last case covers how slider image paths are
 * pulled out of a design reply. Each case builds its JSON inline and reads the result through
 * BaseResponse getters.
 */
package mn.uscc.umoney.util;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import mn.uscc.umoney.AppTest;
import mn.uscc.umoney.model.BaseResponse;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

public class ApiUtilsTest extends AppTest {

    /**
     * Wraps the JSON in a ResponseBody so each case goes through convertBody2BaseResponse as a
     * response body would.
     */
    private static BaseResponse convert(String json) {
        return ApiUtils.convertBody2BaseResponse(ResponseBody.create(MediaType.get("application/json"), json));
    }

    @Test
    public void payloadKeysSetTheirFlags() {
        // A null body gives null, not an empty response.
        assertNull(ApiUtils.convertBody2BaseResponse(null));
        BaseResponse all = convert("{\"payload\":{\"errors\":[{\"name\":\"number\",\"message\":\"validation.card.exists\"}],"
                + "\"toast\":\"caption.successfully.saved\",\"card\":{\"id\":3,\"number\":\"9496123412341234\"}},"
                + "\"success\":true,\"code\":200}");
        assertTrue(all.hasValidationErrors() && all.hasErrorMessage() && all.hasPayloadCard());
        assertEquals("number", all.getValidationErrors().getErrors().get(0).getName());
        assertEquals("validation.card.exists", all.getValidationErrors().getErrors().get(0).getMessage());
        assertEquals("caption.successfully.saved", all.getPayloadToast().getToast());
        assertEquals("9496123412341234", all.getPayloadCard().getNumber());
        // A payload that is an array rather than an object sets none of the flags, even when its
        // element has a toast key.
        BaseResponse list = convert("{\"payload\":[{\"toast\":\"x\"}],\"success\":true}");
        assertFalse(list.hasErrorMessage() || list.hasValidationErrors() || list.hasPayloadCard());

        // an error reply decoded elsewhere: errors and toast only, never the card
        BaseResponse error = ApiUtils.convertJsonToPojo(
                "{\"payload\":{\"toast\":\"validation.card.not_exist\",\"card\":{}},\"success\":false}", BaseResponse.class);
        // defineErrorType sets the error flag from the toast but leaves the card flag unset,
        // although a card key is present.
        ApiUtils.defineErrorType(error);
        assertTrue(error.hasErrorMessage());
        assertFalse(error.hasValidationErrors() || error.hasPayloadCard());
        assertEquals("validation.card.not_exist", error.getPayloadToast().getToast());
    }

    @Test
    public void sliderImagesComeFromTheirEntry() {
        BaseResponse design = convert("{\"payload\":[{\"name\":\"logo\",\"value\":\"x\"},"
                + "{\"name\":\"slide_images\",\"value\":\"[\\\"/images/1.png\\\",\\\"/images/2.png\\\"]\"}]}");
        // Only the entry named slide_images counts; its value is itself a JSON array held in a
        // string, so the two paths come from a second parse.
        assertEquals(asList("/images/1.png", "/images/2.png"), ApiUtils.getSliderData(design));
        // An empty value and a missing entry both give an empty list rather than null.
        assertEquals(Collections.emptyList(),
                ApiUtils.getSliderData(convert("{\"payload\":[{\"name\":\"slide_images\",\"value\":\"\"}]}")));
        assertEquals(Collections.emptyList(),
                ApiUtils.getSliderData(convert("{\"payload\":[{\"name\":\"logo\",\"value\":\"x\"}]}")));
    }
}
