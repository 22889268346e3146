package app.citypicker.model;

/**
 * Holds the adcode of the located place in a public mutable field, kept as given, including null.
 */
public class CityName {
    public String adCode;

    public CityName(String adCode){
        super();
        this.adCode = adCode;
    }
}
