/*
 * Returns a context that applies the materialThemeOverlay found on a view's attributes or default
 * style. It then reapplies the view's own android:theme or app:theme on top, so that theme keeps
 * priority over the overlay. With no overlay, or when the context already wraps that overlay, the
 * given context comes back unchanged.
 */
package theme.context;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.fenmevex.bloodpressurechecker.R;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlayHelper {

    public static final int[] themeAttrs = {
        android.R.attr.theme, R.attr.theme
    };

    public static final int[] themeOverlayAttrs = {
        R.attr.materialThemeOverlay
    };

    public static Context wrapWithOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, themeOverlayAttrs, defStyleAttr, defStyleRes);
        // A resource id of 0 means no overlay attribute was resolved.
        int themeOverlay = a.getResourceId(0, 0);
        a.recycle();
        // An existing ContextThemeWrapper that already carries this overlay is returned as is, so
        // repeated calls do not stack identical wrappers.
        boolean reuseCurrentThemeOverlay = (context instanceof ContextThemeWrapper)
                && ((ContextThemeWrapper) context).getThemeResId() == themeOverlay;

        if (themeOverlay != 0 && !reuseCurrentThemeOverlay) {
            ContextThemeWrapper wrappedContext = new ContextThemeWrapper(context, themeOverlay);
            a = context.obtainStyledAttributes(attrs, themeAttrs);
            int theme = a.getResourceId(0, 0);
            int appTheme = a.getResourceId(1, 0);
            a.recycle();
            // android:theme wins when both are set, and app:theme is the fallback.
            theme = theme != 0 ? theme : appTheme;

            if (theme != 0) {
                // Passing true for force lets the view's theme override values the overlay already
                // set.
                wrappedContext.getTheme().applyStyle(theme, true);
            }
            return wrappedContext;
        } else {
            return context;
        }
    }

}
