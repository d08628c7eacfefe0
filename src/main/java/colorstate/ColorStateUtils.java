/*
 * Collects Android view-state arrays and small helpers for ColorStateList colours. The static
 * block fills every state array and the log tag once, at class load. getColorForState turns a list
 * into one colour for a given state set and, on API 21 and later, strengthens its alpha.
 * ensureNonTransparentDefault turns a null list into a transparent one and only logs in the other
 * cases. hasEnabledAndActiveState tests whether a state set is both enabled and focused, pressed
 * or hovered.
 */
package colorstate;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.graphics.ColorUtils;

public class ColorStateUtils {
    /**
     * Read once at class load; only getColorForState uses it, while ensureNonTransparentDefault
     * checks the SDK level itself.
     */
    public static final boolean lollipopOrNewer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    public static final int[] PRESSED_STATE_SET;
    public static final int[] HOVERED_FOCUSED_STATE_SET;
    public static final int[] FOCUSED_STATE_SET;
    public static final int[] HOVERED_STATE_SET;
    public static final int[] SELECTED_PRESSED_STATE_SET;
    public static final int[] SELECTED_HOVERED_FOCUSED_STATE_SET;
    public static final int[] SELECTED_FOCUSED_STATE_SET;
    public static final int[] SELECTED_HOVERED_STATE_SET;
    public static final int[] SELECTED_STATE_SET;
    public static final int[] ENABLED_PRESSED_STATE_SET;
    public static final String LOG_TAG;

    static {
        PRESSED_STATE_SET = new int[]{android.R.attr.state_pressed};
        HOVERED_FOCUSED_STATE_SET = new int[]{android.R.attr.state_hovered, android.R.attr.state_focused};
        FOCUSED_STATE_SET = new int[]{android.R.attr.state_focused};
        HOVERED_STATE_SET = new int[]{android.R.attr.state_hovered};
        SELECTED_PRESSED_STATE_SET = new int[]{android.R.attr.state_selected, android.R.attr.state_pressed};
        SELECTED_HOVERED_FOCUSED_STATE_SET = new int[]{android.R.attr.state_selected, android.R.attr.state_hovered, android.R.attr.state_focused};
        SELECTED_FOCUSED_STATE_SET = new int[]{android.R.attr.state_selected, android.R.attr.state_focused};
        SELECTED_HOVERED_STATE_SET = new int[]{android.R.attr.state_selected, android.R.attr.state_hovered};
        SELECTED_STATE_SET = new int[]{android.R.attr.state_selected};
        ENABLED_PRESSED_STATE_SET = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};
        // Gives "ColorStateUtils", the tag for the warning in ensureNonTransparentDefault.
        LOG_TAG = ColorStateUtils.class.getSimpleName();
    }

    /**
     * A null list yields 0. On API 21 and later the alpha is doubled and capped at 255 before
     * ColorUtils.setAlphaComponent gets it, so alpha 100 passes 200 and alpha 200 passes 255.
     */
    public static int getColorForState(ColorStateList colorStateList, int[] stateSet) {
        // When no entry in the list matches stateSet, the list's default colour is taken.
        int colorForState = colorStateList != null ? colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor()) : 0;
        // Only the alpha byte changes while red, green and blue pass through, and a fully
        // transparent colour stays transparent since 0 times 2 is 0.
        return lollipopOrNewer ? ColorUtils.setAlphaComponent(colorForState, Math.min(Color.alpha(colorForState) * 2, 255)) : colorForState;
    }

    /**
     * Returns the very list it was given; a null list becomes a single-colour list of 0, which is
     * fully transparent.
     */
    public static ColorStateList ensureNonTransparentDefault(ColorStateList colorStateList) {
        if (colorStateList == null) {
            return ColorStateList.valueOf(0);
        }
        // The warning fires only on API 22 through 27, when the default colour has alpha 0 but the
        // enabled-pressed colour does not; that lookup falls back to 0, so a list with no matching
        // enabled-pressed entry stays silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 && Color.alpha(colorStateList.getDefaultColor()) == 0 && Color.alpha(colorStateList.getColorForState(ENABLED_PRESSED_STATE_SET, 0)) != 0) {
            Log.w(LOG_TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
        }
        return colorStateList;
    }

    /**
     * True only when the array holds state_enabled and at least one of state_focused, state_pressed
     * and state_hovered.
     * Order and duplicates do not matter, an empty array gives false and a null array throws.
     */
    public static boolean hasEnabledAndActiveState(int[] stateSet) {
        boolean enabled = false;
        boolean active = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed || state == android.R.attr.state_hovered) {
                active = true;
            }
        }
        return enabled && active;
    }
}
