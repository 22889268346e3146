/*
 * Callable that turns any value into text and saves it under a key with KvRepo.putText. A
 * CharSequence is stored as its string; anything else is serialized to JSON with the app's Gson
 * instance.
 */
package app.kvstore;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import i.g.a.a.a.base.AppHolder;

import java.io.IOException;
import java.io.StringWriter;
import java.util.concurrent.Callable;

public final class ValueSaver implements Callable {

  public final String key;
  public final Object value;

  public ValueSaver(String key, Object value) {
    this.key = key;
    this.value = value;
  }

  @Override
  public Object call() {
      String text;
      if (value instanceof CharSequence) {
        text = value.toString();
      } else {
        // 非文本对象用 gson 序列化成 json
        Gson gson = AppHolder.appComponent.gsonProvider.get();
        // Serializing with the runtime class rather than Object makes Gson include the subclass's
        // fields. A writer IOException is rethrown unchecked as JsonIOException, which fails the
        // Single.
        Class type = value.getClass();
        StringWriter writer = new StringWriter();
        try {
          gson.toJson(value, type, gson.newJsonWriter(writer));
        } catch (IOException e) {
          throw new JsonIOException(e);
        }
        text = writer.toString();
      }
      return KvRepo.INSTANCE.putText(key, text);
  }
}
