/*
 * Holds one weather reading: a count, result and message strings, and a single RowsBean with
 * air-quality, weather and noise values. The outer class and RowsBean are both Serializable, so
 * the whole reading can be written in one piece.
 */
package com.jalmevik.jf.ui.Bean;

import java.io.Serializable;

public class WeatherBean implements Serializable{

    /**
     * Primitive, so it reads 0 when never set, unlike the String fields, which read null.
     */
    private int total;
    private String Result;
    /**
     * Despite its plural name, this holds one RowsBean object, not a list.
     */
    private RowsBean rows;
    private String Message;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public RowsBean getRows() {
        return rows;
    }

    public void setRows(RowsBean rows) {
        this.rows = rows;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Must remain Serializable; a non-serializable value in rows would make serializing the outer
     * bean throw NotSerializableException.
     */
    public static class RowsBean implements Serializable {

        /**
         * The only numeric field in RowsBean; an unset AQI reads 0, which cannot be told apart
         * from a real reading of 0.
         */
        private int AQI;
        private String Weather;
        private String Level;
        private String AirEvaluation;
        private String Humidity;
        /**
         * Humidity, temperature, wind speed and pm25 are kept as text, so callers must parse them
         * before doing arithmetic.
         */
        private String Temperature;
        private String WindSpeed;
        private String pm25;
        private String WindDirection;
        private String noise;

        public int getAQI() {
            return AQI;
        }

        public void setAQI(int AQI) {
            this.AQI = AQI;
        }

        public String getWeather() {
            return Weather;
        }

        public void setWeather(String Weather) {
            this.Weather = Weather;
        }

        public String getLevel() {
            return Level;
        }

        public void setLevel(String Level) {
            this.Level = Level;
        }

        public String getAirEvaluation() {
            return AirEvaluation;
        }

        public void setAirEvaluation(String AirEvaluation) {
            this.AirEvaluation = AirEvaluation;
        }

        public String getHumidity() {
            return Humidity;
        }

        public void setHumidity(String Humidity) {
            this.Humidity = Humidity;
        }

        public String getTemperature() {
            return Temperature;
        }

        public void setTemperature(String Temperature) {
            this.Temperature = Temperature;
        }

        public String getWindSpeed() {
            return WindSpeed;
        }

        public void setWindSpeed(String WindSpeed) {
            this.WindSpeed = WindSpeed;
        }

        /**
         * Lower-case pm25 and noise follow the same accessor pattern as the capitalised fields.
         */
        public String getPm25() {
            return pm25;
        }

        public void setPm25(String pm25) {
            this.pm25 = pm25;
        }

        public String getWindDirection() {
            return WindDirection;
        }

        public void setWindDirection(String WindDirection) {
            this.WindDirection = WindDirection;
        }

        public String getNoise() {
            return noise;
        }

        public void setNoise(String noise) {
            this.noise = noise;
        }
    }
}
