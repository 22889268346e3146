/*
 * Glide model that names an app by its package; equality and hash both come from the package name,
 * so equal models share a hash.
 */
package app.glide.model;

import androidx.annotation.Nullable;

/**
 * Glide model of an installed app's launcher icon, named by its package.
 */
public class PackageSignature {

    @Nullable
    public String packageName;

    public PackageSignature(@Nullable String packageName) {
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object o) {
        // A null name compares as the text "null", so two null-named signatures are equal.
        return o instanceof PackageSignature
                && String.valueOf(packageName).equals(String.valueOf(((PackageSignature) o).packageName));
    }

    @Override
    public int hashCode() {
        return String.valueOf(packageName).hashCode();
    }

    @Override
    public String toString() {
        return "PackageSignature(" + packageName + ")";
    }
}
