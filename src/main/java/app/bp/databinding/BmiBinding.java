package app.bp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import com.fenmevex.bloodpressurechecker.R;

/**
 * Binding for the BMI layout. Extends AbstractBmiBinding; only the pending flag is tracked, with
 * no bound expressions.
 */
public class BmiBinding extends AbstractBmiBinding {

    // layout view ids and their binding indexes
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 29 hold views by id; slot 0 is the root and is passed on as rootRelative. The
        // array size of 30 depends on 29 being the highest index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_ad, 1);
        // Slot 2 becomes adLoadingText, the eighth TextView parameter of the base class.
        sViewsWithIds.put(R.id.tv_banner_adloading, 2);
        // Slot 3 becomes bannerAdLayout, the only FrameLayout parameter.
        sViewsWithIds.put(R.id.banner_ad_layout, 3);
        sViewsWithIds.put(R.id.mbutton, 4);
        sViewsWithIds.put(R.id.cardView_male, 5);
        sViewsWithIds.put(R.id.radio1, 6);
        sViewsWithIds.put(R.id.radio2, 7);
        sViewsWithIds.put(R.id.wbutton, 8);
        sViewsWithIds.put(R.id.cardView4, 9);
        sViewsWithIds.put(R.id.age, 10);
        sViewsWithIds.put(R.id.age_minus, 11);
        sViewsWithIds.put(R.id.age_plus, 12);
        sViewsWithIds.put(R.id.cardView3, 13);
        sViewsWithIds.put(R.id.weight, 14);
        sViewsWithIds.put(R.id.weight_minus, 15);
        sViewsWithIds.put(R.id.weight_plus, 16);
        sViewsWithIds.put(R.id.cardView5, 17);
        sViewsWithIds.put(R.id.cmlayout, 18);
        sViewsWithIds.put(R.id.cm, 19);
        sViewsWithIds.put(R.id.inch_layput, 20);
        sViewsWithIds.put(R.id.inches, 21);
        sViewsWithIds.put(R.id.height_txt, 22);
        sViewsWithIds.put(R.id.cm_inches, 23);
        sViewsWithIds.put(R.id.height_in_feet, 24);
        sViewsWithIds.put(R.id.height_in_feet_text, 25);
        // Slot 26 is cast to SeekBar, while seekbar_min in slot 27 is cast to IndicatorSeekBar.
        // The layout must use these exact view types.
        sViewsWithIds.put(R.id.Seekbar, 26);
        sViewsWithIds.put(R.id.seekbar_min, 27);
        sViewsWithIds.put(R.id.buttoncalculate, 28);
        sViewsWithIds.put(R.id.calculate, 29);
    }
    // nonzero while bindings are pending
    public long mDirtyFlags = -1L;

    /**
     * Collects the root's views into 30 slots, one per index in sViewsWithIds plus the root.
     */
    public BmiBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Raising a slot index above 29 requires raising 30 to match.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sViewsWithIds));
    }
    /**
     * Casts must agree with both the view types in the layout and the order of the AbstractBmiBinding
     * parameters; a mismatch fails with a ClassCastException at inflation.
     */
    private BmiBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order. For example, slot 0 is the
        // twentieth argument (rootRelative), slot 2 is the twenty-sixth (adLoadingText) and slot 3
        // is the fifth (bannerAdLayout).
        super(bindingComponent, root, 0
            , (SeekBar) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[12]
            , (FrameLayout) bindings[3]
            , (LinearLayout) bindings[28]
            , (android.widget.Button) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[7]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[16]
            );
        // rootRelative is bindings[0], the same root cleared in the other bindings through the
        // array.
        this.rootRelative.setTag(null);
        // Stores this binding on the root view under the dataBinding tag.
        root.setTag(R.id.dataBinding, this);
        // Sets one pending bit so the first requestRebind performs a bind.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    /**
     * No expressions are bound, so executing only clears the pending flag.
     */
    @Override
    public void executeBindings() {
        // Done under the lock so hasPendingBindings never sees a half-finished update.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    /**
     * Returns true from construction until the first executeBindings call.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock used for every write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
