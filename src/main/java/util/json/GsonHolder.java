package util.json;

import com.google.gson.Gson;
import com.google.gson.internal.Excluder;

import i.j.c.FieldNamingPolicy;
import i.j.c.JsonElement;
import i.j.c.JsonIOException;
import i.j.c.JsonNull;
import i.j.c.JsonObject;
import i.j.c.JsonSyntaxException;
import i.j.c.LongSerializationPolicy;
import i.j.c.TypeAdapterFactory;
import i.j.c.n_2;
import i.j.c.y.JsonReader;
import i.j.c.y.JsonToken;
import i.j.c.y.MalformedJsonException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class GsonHolder {
    public static Gson gson;

    public static Gson getGson() {
        // built once, on first use
        if (gson == null) {
            Excluder excluder = Excluder.f;
            LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
            HashMap instanceCreators = new HashMap<>();
            List<TypeAdapterFactory> factories = new ArrayList<>();
            List hierarchyFactories = new ArrayList<>();
            FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
            int size = factories.size();
            // Three slots are reserved beyond both lists, so with both empty the capacity is 3.
            int capacity = hierarchyFactories.size() + size + 3;
            ArrayList allFactories = new ArrayList<>(capacity);
            allFactories.addAll(factories);
            // The reversal puts later-registered factories first. With empty lists the result is
            // empty.
            Collections.reverse(allFactories);
            ArrayList hierarchyCopy = new ArrayList<>(hierarchyFactories);
            Collections.reverse(hierarchyCopy);
            allFactories.addAll(hierarchyCopy);
            gson = new Gson(excluder, fieldNamingPolicy, instanceCreators, true, false, false, true, false, false, false,
                    longSerializationPolicy, null, 2, 2, factories, hierarchyFactories, allFactories);
        }
        return gson;
    }

    /**
     * Returns null on any failure: malformed text, trailing content after the first value, a null
     * input string, or any exception from the final conversion.
     */
    public static JsonObject fromJson(String json) {
        try {
            StringReader reader = new StringReader(json);
            JsonElement element;
            try {
                JsonReader jsonReader = new JsonReader(reader);
                element = n_2.a(jsonReader);
                // A top-level JSON null skips the trailing-input check. Any other value must end
                // the document, so "{} x" is rejected.
                if (!(element instanceof JsonNull) && jsonReader.I() != JsonToken.END_DOCUMENT) {
                    throw new JsonSyntaxException("Did not consume the entire document.");
                }
            } catch (MalformedJsonException e) {
                // The wrappers are caught by the outer handler as well, so callers only ever see
                // null.
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
            return element.b();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null instead of throwing when the element cannot be converted to the requested
     * class.
     */
    public static <T> T fromJsonElement(JsonElement json, Class<T> clazz) {
        Gson gson = getGson();
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            String s = "json: " + json;
            return null;
        }
    }
}
