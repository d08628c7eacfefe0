package androidx.appcompat.widget;

import java.util.Locale;

/**
 * App helper: tells whether the default locale is Arabic, whose number format uses the Arabic
 * decimal separator (U+066B).
 */
public final class DecimalSeparatorCheck {

    /**
     * Compares only the language code, so any regional variant of Arabic also returns true. The
     * default locale is read on every call.
     */
    public static boolean isArabic() {
        return "ar".equals(Locale.getDefault().getLanguage());
    }
}
