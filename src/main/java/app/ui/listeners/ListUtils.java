/*
 * Appends customOption to measureList and returns a new, empty SpinnerOption rather than the one
 * it added.
 */
package app.ui.listeners;

import java.util.ArrayList;

import model.SpinnerOption;

public final class ListUtils {
    public static SpinnerOption addToList(ArrayList<SpinnerOption> measureList, SpinnerOption customOption) {
        measureList.add(customOption);
        return new SpinnerOption();
    }
}
