/*
 * Enum whose single constant carries two language codes, held in a fixed-size list.
 */
package app.locale;

import java.util.Arrays;
import java.util.List;

public enum Language {
    BENGALI("beng", "bng2");

    public final List<String> codes;

    Language(String... codes) {
        this.codes = Arrays.asList(codes);
    }
}
