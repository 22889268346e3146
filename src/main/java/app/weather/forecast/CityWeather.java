/*
 * Holds one weather row as display text plus its date. Some setters use other words for their
 * fields: high and low for max and min, and direction for windText. copy gives a row whose fields
 * can be reassigned without touching this one. equals and hashCode compare all seventeen fields,
 * so an unchanged row tests equal.
 */
package app.weather.forecast;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

/**
 * One display row of weather: the current conditions, one day or one hour. Values are display
 * text; rows compare by value so the cards rebind only when something shown changes.
 */
public final class CityWeather {
   public String temperature;
   public String maxTemperature;
   public String minTemperature;
   /** Sky condition code, e.g. CLEAR_DAY. */
   public CharSequence skycon;
   /** Sky condition in words. */
   public String weatherDesc;
   public String humidity;
   public String feelsLike;
   /** Wind direction, e.g. "东北风: ". */
   public String windText;
   /** Wind force in words. */
   public String windSpeed;
   public String pressure;
   public String temperatureAlert;
   public String airQuality;
   public String ultraviolet;
   public String description;
   public String timeLabel;
   public Date date;
   public Calendar calendar;

   public void setTemperature(String temperature) {
      this.temperature = temperature;
   }

   public void setHighTemperature(String temperature) {
      this.maxTemperature = temperature;
   }

   public void setLowTemperature(String temperature) {
      this.minTemperature = temperature;
   }

   public void setWindDirection(String direction) {
      this.windText = direction;
   }

   /**
    * skycon is a CharSequence, so equals matches only when the stored objects agree by their own
    * equals; a String and a Spannable with the same text do not compare equal.
    */
   public void setSkycon(CharSequence skycon) {
      this.skycon = skycon;
   }

   /**
    * Shallow copy: date and calendar are the same objects, so changing the copy's Calendar also
    * changes this row's. Strings cannot change, so sharing them has no such effect.
    */
   public CityWeather copy() {
      CityWeather copy = new CityWeather();
      copy.temperature = temperature;
      copy.maxTemperature = maxTemperature;
      copy.minTemperature = minTemperature;
      copy.skycon = skycon;
      copy.weatherDesc = weatherDesc;
      copy.humidity = humidity;
      copy.feelsLike = feelsLike;
      copy.windText = windText;
      copy.windSpeed = windSpeed;
      copy.pressure = pressure;
      copy.temperatureAlert = temperatureAlert;
      copy.airQuality = airQuality;
      copy.ultraviolet = ultraviolet;
      copy.description = description;
      copy.timeLabel = timeLabel;
      copy.date = date;
      copy.calendar = calendar;
      return copy;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof CityWeather)) return false;
      CityWeather that = (CityWeather) o;
      // Objects.equals treats two nulls as equal, so rows with the same unset fields still match.
      // Date compares by time, and Calendar by time and its settings.
      return Objects.equals(temperature, that.temperature)
              && Objects.equals(maxTemperature, that.maxTemperature)
              && Objects.equals(minTemperature, that.minTemperature)
              && Objects.equals(skycon, that.skycon)
              && Objects.equals(weatherDesc, that.weatherDesc)
              && Objects.equals(humidity, that.humidity)
              && Objects.equals(feelsLike, that.feelsLike)
              && Objects.equals(windText, that.windText)
              && Objects.equals(windSpeed, that.windSpeed)
              && Objects.equals(pressure, that.pressure)
              && Objects.equals(temperatureAlert, that.temperatureAlert)
              && Objects.equals(airQuality, that.airQuality)
              && Objects.equals(ultraviolet, that.ultraviolet)
              && Objects.equals(description, that.description)
              && Objects.equals(timeLabel, that.timeLabel)
              && Objects.equals(date, that.date)
              && Objects.equals(calendar, that.calendar);
   }

   @Override
   public int hashCode() {
      // Hashes the same seventeen fields as equals, so equal rows give equal hashes.
      return Objects.hash(temperature, maxTemperature, minTemperature, skycon, weatherDesc, humidity, feelsLike,
              windText, windSpeed, pressure, temperatureAlert, airQuality, ultraviolet, description, timeLabel,
              date, calendar);
   }

   @Override
   public String toString() {
      // Lists only part of the fields for logs; feelsLike, pressure, temperatureAlert,
      // ultraviolet, description and calendar are left out.
      return "CityWeather(temperature=" + temperature + ", maxTemperature=" + maxTemperature
              + ", minTemperature=" + minTemperature + ", skycon=" + skycon + ", weatherDesc=" + weatherDesc
              + ", humidity=" + humidity + ", windText=" + windText + ", windSpeed=" + windSpeed
              + ", airQuality=" + airQuality + ", timeLabel=" + timeLabel + ", date=" + date + ")";
   }
}
