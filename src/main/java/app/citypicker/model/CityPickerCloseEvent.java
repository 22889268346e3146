package app.citypicker.model;

/**
 * 关闭
 */
public class CityPickerCloseEvent {
}
