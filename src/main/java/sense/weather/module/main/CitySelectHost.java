package sense.weather.module.main;

/**
 * The activity that opens the city selection for the weather home.
 */
public interface CitySelectHost {
    /**
     * Implemented by the host activity, which decides how the selection opens.
     */
    void openCitySelect();
}
