package com.weatherapp.core.main;

/**
 * The activity that hosts the screens: told when the policy is agreed and asked to go back.
 */
public interface HostActivity {
    void onPolicyAgreed();

    /**
     * Lets a screen go back without knowing the host's activity type.
     */
    void navigateBack();
}
