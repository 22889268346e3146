package app.di.module;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;

import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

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
        Excluder excluder = Excluder.DEFAULT;
        LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
        FieldNamingPolicy fieldNamingStrategy = FieldNamingPolicy.IDENTITY;
        HashMap instanceCreators = new HashMap<>();

        ArrayList<TypeAdapterFactory> builderfactories;
        ArrayList<TypeAdapterFactory> list = builderfactories = new ArrayList<>();
        ArrayList<TypeAdapterFactory> builderHierarchyFactories;
        ArrayList<TypeAdapterFactory> hierarchyList = builderHierarchyFactories = new ArrayList<>();
        int size = list.size();
        // Room for both factory lists plus three extra slots; with both lists empty, capacity is
        // 3.
        int capacity = hierarchyList.size() + size + 3;

        ArrayList<TypeAdapterFactory> factories = new ArrayList<>(capacity);
        factories.addAll(list);
        // Later registered factories come first, so they take precedence.
        Collections.reverse(factories);
        ArrayList<TypeAdapterFactory> reversedHierarchy = new ArrayList<>(hierarchyList);
        Collections.reverse(reversedHierarchy);
        factories.addAll(reversedHierarchy);

        // Flags and the two date style values of 2 are passed positionally; their order must match
        // the constructor.
        Gson gson = new GsonBuilder().create();
        // Publishes this instance into a shared static so code outside injection sees the same
        // Gson.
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
