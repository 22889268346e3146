/*
 * Creates a Gson with default settings and stores it in GsonHolder's static field before returning
 * it, so code that reads the holder sees the instance this binding provides.
 */
package app.di.module;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class GsonFactory implements Provider {
    public final AppModule module;

    @Override
    public Object get() {
        if (module == null) {
            throw null;
        }
        // Gson built with the default builder settings
        Gson gson = new GsonBuilder().create();
        // A freshly built Gson is never the stored object, so this branch replaces the holder's
        // value on every get.
        if (util.json.GsonHolder.gson != gson) {
            util.json.GsonHolder.gson = gson;
        }
        Intrinsics.checkNotNullExpressionValue(gson, "gson");
        Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable @Provides method");
        return gson;
    }

    public GsonFactory(AppModule module) {
        this.module = module;
    }
}
