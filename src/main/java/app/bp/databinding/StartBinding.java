package app.bp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Only the banner frame is retained; the other views are taken to fit the generated constructor
 * shape and dropped.
 */
public abstract class StartBinding extends ViewDataBinding {
    public final FrameLayout bannerAdLayout;

    public StartBinding(Object bindingComponent, View view, int i, FrameLayout frameLayout, LinearLayout linearLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3) {
        super(bindingComponent, view, i);
        this.bannerAdLayout = frameLayout;
    }
}
