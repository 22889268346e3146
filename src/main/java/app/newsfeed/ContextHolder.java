package app.newsfeed;

import androidx.annotation.NonNull;

import i.g.a.a.a.base.ContextProvider;

import java.util.Objects;

public final class ContextHolder {
    public final ContextProvider contextProvider;

    /**
     * @param contextProvider context of the hosting activity
     * @see ContextHolder
     */
    public ContextHolder(@NonNull ContextProvider contextProvider) {
        // Fails fast on a null provider rather than later in ContextHolderProvider.get().
        this.contextProvider = Objects.requireNonNull(contextProvider, "fragment");
    }
}
