package units;

/**
 * Unit labels by unit type: 1 is Celsius, any other type Fahrenheit.
 */
public final class UnitLabels {

    public static String labelFor(int unitType) {
        // Zero, negative and every other type get Fahrenheit.
        return unitType == 1 ? "\u00B0C" : "\u00B0F";
    }
}
