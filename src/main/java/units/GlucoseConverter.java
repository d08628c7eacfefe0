package units;

/**
 * Rounds a stored value for display. It is used for sugar concentrations, pressures, dosages and
 * weights alike, so it converts no unit.
 */
public class GlucoseConverter {

    /** rounds to two decimals, e.g. 99.0990 gives 99.1 */
    public static float roundValue(float value) {
        // Math.round on a float returns an int, so values above about 21.4 million clamp.
        return Math.round(value * 100f) / 100f;
    }
}
