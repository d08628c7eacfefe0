package app.ui.helpers;

import android.util.DisplayMetrics;
import android.view.Display;

/**
 * Helper pro načtení DisplayMetrics daného displeje.
 */
public final class DisplayMetricsHelper {

    /**
     * Získá DisplayMetrics pro daný Display.
     *
     * @param display objekt Display, z kterého se metrika bere
     * @return naplněný DisplayMetrics
     */
    public static DisplayMetrics getDisplayMetrics(final Display display) {
        // A new DisplayMetrics is created on every call, so callers may change the result freely.
        // display must not be null.
        final DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }
}
