package app.location;

import i.j.c.v.b;

public final class LocationInfo {

    /**
     * The serialized keys are short ("n", "ac"), so renaming a field here does not change the wire
     * format.
     */
    @b("n")
    public String name = "";

    @b("ac")
    public String adCode = "";

    @b("lng")
    public String lng = "";

    @b("lat")
    public String lat = "";

    /**
     * Only name and adCode are printed; the coordinates are left out.
     */
    @Override
    public String toString() {
        final StringBuilder builder = i.d.a.a.a_2.p("name=");
        builder.append(name);
        builder.append(", adCodeAmap=");
        builder.append(adCode);
        return builder.toString();
    }
}
