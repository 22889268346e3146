package sense.base.module.common.ui.widget;

/**
 * Marks a screen that hands its callbacks to the views it builds.
 */
public interface BaseCallbacks {
}
