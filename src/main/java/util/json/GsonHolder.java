/*
 * Provides a lazily built shared Gson instance and two parse helpers that return null instead of
 * throwing. fromJson turns text into a JsonObject, and fromJsonElement maps an already parsed tree
 * onto a class through the shared Gson.
 */
package util.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.StringReader;

public final class GsonHolder {
    public static Gson gson;

    public static Gson getGson() {
        // built once, on first use
        if (gson == null) {
            // default settings, except that null fields are written out
            gson = new GsonBuilder().serializeNulls().create();
        }
        return gson;
    }

    public static JsonObject fromJson(String json) {
        try {
            // A null string makes StringReader throw, and the outer catch turns that into null.
            StringReader reader = new StringReader(json);
            JsonElement element;
            try {
                JsonReader jsonReader = new JsonReader(reader);
                element = JsonParser.parseReader(jsonReader);
                // Unless the parsed value is JsonNull, trailing content after the first value, as
                // in {} [], rejects the whole text.
                if (!(element instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonSyntaxException("Did not consume the entire document.");
                }
            } catch (MalformedJsonException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
            // getAsJsonObject throws for arrays, primitives and JsonNull, and that exception, like
            // the parse errors above, becomes null. For example, "[1]" yields null.
            return element.getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T fromJsonElement(JsonElement json, Class<T> clazz) {
        Gson gson = getGson();
        try {
            // Any mapping failure, such as a field of the wrong type, yields null, the same result
            // a JSON null input gives.
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
