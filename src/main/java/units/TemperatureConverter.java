package units;

/**
 * Celsius to Fahrenheit and the one-decimal text the readings are stored as.
 */
public class TemperatureConverter {
    public static String formatValue(float value) {
        // Rounds to one decimal: 36.66 gives "36.7", and 37 gives "37.0".
        return String.valueOf(Math.round(value * 10) / 10f);
    }

    public static float celsiusToFahrenheit(float celsius) {
        return celsius * 1.8f + 32;
    }
}
