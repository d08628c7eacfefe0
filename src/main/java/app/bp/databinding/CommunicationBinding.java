package app.bp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Only the banner frame is kept as a field; the other passed views are accepted to fit the generated
 * constructor shape and then dropped.
 */
public abstract class CommunicationBinding extends ViewDataBinding {
    public final FrameLayout bannerAdLayout;

    public CommunicationBinding(Object bindingComponent, View view, int i, FrameLayout frameLayout, CardView cardView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, TextView textView) {
        super(bindingComponent, view, i);
        this.bannerAdLayout = frameLayout;
    }
}
