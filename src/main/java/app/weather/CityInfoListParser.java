/*
 * Parses a JSON string into a list of LocationInfo, as an RxJava mapping function. The text is
 * first read into a Gson tree, and the whole document must be consumed; any failure in that step
 * returns null instead of throwing. A top-level array is then converted element by element with
 * the shared Gson instance, and entries that fail to convert are dropped. Any other top-level
 * value also returns null.
 */
package app.weather;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import app.location.LocationInfo;
import io.reactivex.rxjava3.functions.Function;
import util.json.GsonHolder;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public final class CityInfoListParser<T, R> implements Function<String, List<LocationInfo>> {
    public static final CityInfoListParser INSTANCE=new CityInfoListParser();
    @Override
    public final List<LocationInfo> apply( final String json) {
        // The list stays null until an array is found, so every early return below yields null.
        ArrayList<LocationInfo> arrayList = null;
        JsonElement element;
        try {
            StringReader reader = new StringReader(json);// 将字符串作为流读取
            try {
                JsonReader jsonReader = new JsonReader(reader);
                element = JsonParser.parseReader(jsonReader);// 转换为半结构化的 tree
                if(element == null){
                    throw null;
                }
                // A top-level JSON null skips the trailing check; for any other value, content
                // left after the first value makes the input invalid.
                if(!(element instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT){
                    throw new JsonSyntaxException("Did not consume the entire document.");
                }
            } catch (MalformedJsonException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        } catch (Exception e) {
            // Every failure in the block lands here and returns null, including the wrapped Gson
            // exceptions and the NullPointerException that a null json string causes in the
            // StringReader.
            return arrayList;
        }
        if(element instanceof JsonArray) {
            Gson gson =GsonHolder.getGson();
            JsonArray array = element.getAsJsonArray();
            int n = array.size();
            // The list is sized to the element count but may end up shorter when entries are
            // skipped.
            arrayList = new ArrayList<>(n);

            for(int i = 0; i < n; ++i) {
                JsonElement item = array.get(i);
                LocationInfo parsed;
                try {
                    // Gson maps the tree element directly. An element such as a number where an
                    // object is expected throws and is skipped, while a JSON null entry converts
                    // to null without throwing, so the list can hold null elements.
                    parsed = gson.fromJson(item, LocationInfo.class);
                } catch (Exception e) {
                    // unparsable entries are skipped
                    item.toString();
                    continue;
                }
                arrayList.add(parsed);
            }
            return arrayList;
        }
        // Valid JSON that is not an array, such as an object or a number, reaches this line with
        // the list still null.
        return arrayList;
    }
}
