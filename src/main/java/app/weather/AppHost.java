package app.weather;

/**
 * The activity that moves between the start-up screens and the weather screens.
 */
public interface AppHost {
    /**
     * Called when the splash screen is done, so the host can move on.
     */
    void onSplashFinished();

    void onEnvReady();

    void openPositionSetting();

    void openPrepare();

    void openWeatherMain();
}
