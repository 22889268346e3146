/*
 * Gson-mapped news category with value equality over name, code and status, a matching hashCode
 * and a readable toString.
 */
package app.newsfeed;

import java.util.Objects;

/**
 * the category of news
 */
public final class NewsCate {

    @com.google.gson.annotations.SerializedName("name")
    public final String name;

    /**
     * The JSON key c maps to code, and toString prints it back as c.
     */
    @com.google.gson.annotations.SerializedName("c")
    public final String code;

    @com.google.gson.annotations.SerializedName("status")
    public final String status;

    public NewsCate() {
        this.name = "";
        this.code = "";
        this.status = "";
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once; otherwise all three fields must match by
        // Objects.equals, so two nulls count as equal.
        if (this != o) {
            if (o instanceof NewsCate) {
                NewsCate other = (NewsCate) o;
                if (Objects.equals(name, other.name) && Objects.equals(code, other.code)
                        && Objects.equals(status, other.status)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, and the steps give ((name*31)+code)*31+status over the same
        // fields equals compares.
        int result = (name != null ? name.hashCode() : 0) * 31;
        result = (result + (code != null ? code.hashCode() : 0)) * 31;
        return result + (status != null ? status.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "NewsCate(name=" + name + ", c=" + code + ", status=" + status + ")";
    }
}
