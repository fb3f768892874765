/*
 * Turns server responses into BaseResponse objects and model classes with Gson.
 * convertBody2BaseResponse runs the WebService response converter, then looks for "errors",
 * "toast" and "card" keys in the JSON payload, storing parsed objects and flags on the response.
 * defineErrorType repeats the error and toast step for a response that is already converted. The
 * remaining methods parse a payload, string or JSON element into one object or a typed list, and
 * getSliderData pulls the slide image list out of a name/value payload.
 */
package mn.uscc.umoney.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import mn.uscc.umoney.model.BaseResponse;
import mn.uscc.umoney.model.Card;
import mn.uscc.umoney.model.NameValueEntity;
import mn.uscc.umoney.model.PayloadToast;
import mn.uscc.umoney.model.ValidationErrors;
import mn.uscc.umoney.service.WebService;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;

public enum ApiUtils {
    ;

    /**
     * Returns null for a null body or a null conversion result. On any exception it prints the
     * trace and returns the response as far as it got, so flags set before the failure stay set.
     */
    public static BaseResponse convertBody2BaseResponse(final ResponseBody body) {
        if (body == null) {
            return null;
        }
        BaseResponse response = null;
        try {
            response = (BaseResponse) WebService.getInstance()
                    .responseBodyConverter(BaseResponse.class, new Annotation[0]).convert(body);
            if (response == null) {
                return null;
            }
            final JsonElement payload = response.getPayload();
            // A null, primitive or array payload fails this check, and all three flags stay unset.
            if (payload instanceof JsonObject) {
                final JsonObject payloadObject = payload.getAsJsonObject();
                final boolean hasErrors = payloadObject.has("errors");
                final boolean hasToast = payloadObject.has("toast");
                final boolean hasCard = payloadObject.has("card");
                // Only fields marked @Expose are read, so ValidationErrors and PayloadToast each
                // take just their annotated fields from the whole payload object.
                final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                if (hasErrors) {
                    response.setHasValidationErrors(true);
                    response.setValidationErrors(gson.fromJson(payload, ValidationErrors.class));
                }
                if (hasToast) {
                    response.setHasErrorMessage(true);
                    response.setErrorMessage(gson.fromJson(payload, PayloadToast.class));
                }
                if (hasCard) {
                    response.setHasPayloadCard(true);
                    // Errors and toast are parsed from the whole payload, but the card is parsed
                    // from the nested "card" member only.
                    response.setPayloadCard(gson.fromJson(payloadObject.get("card"), Card.class));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    public static <T> T convertJsonToPojo(final BaseResponse response,
                                          final Class<T> clazz) {
        // Uses a plain Gson without the @Expose filter, so every matching field is filled; a null
        // response throws here.
        final JsonElement payload = response.getPayload();
        final Gson gson = new GsonBuilder().create();
        return gson.fromJson(payload, clazz);
    }

    public static <T> T convertJsonToPojo(final String payload,
                                          final Class<T> clazz) {
        final Gson gson = new GsonBuilder().create();
        return gson.fromJson(payload, clazz);
    }

    /**
     * Sets the same error and toast flags as convertBody2BaseResponse but ignores any "card"
     * member; it never resets a flag to false.
     */
    public static void defineErrorType(final BaseResponse response) {
        final JsonElement payload = response.getPayload();
        if (payload instanceof JsonObject) {
            final JsonObject payloadObject = payload.getAsJsonObject();
            final boolean hasErrors = payloadObject.has("errors");
            final boolean hasToast = payloadObject.has("toast");
            final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            if (hasErrors) {
                response.setHasValidationErrors(true);
                response.setValidationErrors(gson.fromJson(payload, ValidationErrors.class));
            }
            if (hasToast) {
                response.setHasErrorMessage(true);
                response.setErrorMessage(gson.fromJson(payload, PayloadToast.class));
            }
        }
    }

    public static <T> List<T> convertJsonToList(final String payload, final Class<T> clazz) {
        final Gson gson = new GsonBuilder().create();
        // Builds the runtime type List<clazz>; with a raw List, Gson would return its generic map
        // and list types instead of clazz.
        final Type responseType = TypeToken.getParameterized(List.class, clazz).getType();
        return gson.fromJson(payload, responseType);
    }

    public static <T> List<T> convertJsonToList(final JsonElement jsonElement, final Class<T> clazz) {
        final Gson gson = new GsonBuilder().create();
        final Type responseType = TypeToken.getParameterized(List.class, clazz).getType();
        return gson.fromJson(jsonElement, responseType);
    }

    /**
     * Takes the first entry named "slide_images" and parses its value, itself a JSON array string,
     * into strings. For example, ["a.jpg","b.jpg"] gives both names, while a missing entry or an
     * empty value gives an empty list.
     */
    public static List<String> getSliderData(final BaseResponse response) {
        final List<NameValueEntity> data = convertJsonToList(response.getPayload(), NameValueEntity.class);
        for (NameValueEntity nv : data) {
            if ("slide_images".equals(nv.getName())) {
                final String json = nv.getValue();
                if (StringUtils.isEmpty(json)) {
                    return new ArrayList<>();
                }
                return ApiUtils.convertJsonToList(json, String.class);
            }
        }
        return new ArrayList<>();
    }
}
