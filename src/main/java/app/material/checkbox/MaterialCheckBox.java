/*
 * A check box that can tint its button with colors taken from the theme. The constructor wraps the
 * context in a theme overlay and reads two styled attributes: an explicit button tint, applied at
 * once, and a flag for theme colors. When the view is attached, the theme tint is applied only if
 * the flag is on and no tint is set yet. setUseMaterialThemeColors applies or clears that tint and
 * builds the tint list lazily, caching it.
 */
package app.material.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.fenmevex.bloodpressurechecker.R;

import com.google.android.material.color.MaterialColors;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.resources.MaterialResources;

import theme.context.ThemeOverlayHelper;

public class MaterialCheckBox extends AppCompatCheckBox {

    /**
     * Each row pairs with the same index in the colors array built below, and a negative attribute
     * means that state must be absent. ColorStateList uses the first row that matches, so the row
     * order matters.
     */
    public static final int[][] CHECK_STATES = new int[][]{
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked},
    };

    /**
     * Built on first use and cached. It is never rebuilt, so later theme changes do not reach it.
     */
    public ColorStateList materialThemeColorsTintList;
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        // The overlay must be applied inside the super call, which has to come first. getContext()
        // afterwards returns the wrapped context.
        super(
                ThemeOverlayHelper.wrapWithOverlay(
                        context,
                        attrs,
                        R.attr.checkboxStyle,
                        R.style.Widget_MaterialComponents_CompoundButton_CheckBox),
                attrs,
                R.attr.checkboxStyle);

        Context themedContext = getContext();

        TypedArray a =
                ThemeEnforcement.obtainStyledAttributes(
                        themedContext,
                        attrs,
                        R.styleable.MaterialCheckBox,
                        R.attr.checkboxStyle,
                        R.style.Widget_MaterialComponents_CompoundButton_CheckBox);

        // Index 0 is read as a color state list and set as the button tint, but only when the
        // attribute is present.
        if (a.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(
                    this,
                    MaterialResources.getColorStateList(themedContext, a, 0));
        }

        useMaterialThemeColors = a.getBoolean(1, false);

        // Recycled only after both values have been read.
        a.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialThemeColorsTintList == null) {
            int[][] states = CHECK_STATES;
            int[] colors = new int[states.length];

            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);

            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);

            // layer draws the second color over colorSurface at the given alpha. Enabled and
            // checked gives the full activated color, enabled and unchecked gives on-surface at
            // 54%, and both disabled states give on-surface at 38%.
            colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1f);
            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);

            materialThemeColorsTintList = new ColorStateList(states, colors);
        }
        return materialThemeColorsTintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Because the tint must still be null, a tint from index 0 or from code takes priority
        // over theme colors.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false sets the tint to null, which also removes any tint read from XML.
        CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
