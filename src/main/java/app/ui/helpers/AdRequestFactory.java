package app.ui.helpers;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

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
    public static AdRequest.Builder applyAdSize(final AdView adView, final AdSize adSize) {
        // The size is set on adView before the builder is created. The returned builder is new and
        // holds no reference to adView.
        adView.setAdSize(adSize);
        return new AdRequest.Builder();
    }
}
