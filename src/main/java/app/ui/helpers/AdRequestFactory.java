package app.ui.helpers;

import c3.e_2;
import c3.f_2;
import c3.h_2;

/**
 * Nastaví velikost reklamního view a vrátí nový builder požadavku.
 */
public final class AdRequestFactory {

    /**
     * Nastaví velikost adView a vrátí builder pro další konfiguraci.
     *
     * @param adView     view, na které se velikost nastavuje
     * @param adSize     velikost banneru, kterou chceme zobrazit
     * @return           nový builder požadavku
     */
    public static e_2.a_2 applyAdSize(final h_2 adView, final f_2 adSize) {
        // The size is set on adView before the builder is created. The returned builder is new and
        // holds no reference to adView.
        adView.setAdSize(adSize);
        return new e_2.a_2();
    }
}
