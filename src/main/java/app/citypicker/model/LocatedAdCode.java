package app.citypicker.model;

/**
 * Holds a single city name in a public mutable field, kept as given, including null.
 */
public class CityName {
    public String name;

    public CityName(String name){
        super();
        this.name = name;
    }
}
