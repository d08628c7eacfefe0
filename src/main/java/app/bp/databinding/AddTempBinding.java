/*
 * Concrete binding for the add-temperature layout. A static table gives each view id a slot from 1
 * to 54, and the public constructor hands that table to ViewDataBinding.mapBindings, which fills a
 * 55-slot array from the inflated tree. The private constructor then casts the slots into the base
 * class's parameters in order. Construction ends by tagging the root with this binding, marking
 * one bind pending and requesting a rebind. No expressions are bound, so executeBindings only
 * clears the pending flag that hasPendingBindings reads.
 */
package app.bp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.shawnlin.numberpicker.NumberPicker;
import com.fenmevex.bloodpressurechecker.R;
import com.xw.repo.BubbleSeekBar;

public class AddTempBinding extends AddTempBindingBase {

    // layout view ids and their binding indexes
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is not listed here; the constructor reads it from the mapped array as the root
        // RelativeLayout. Every slot number must be distinct and below the size passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_actionbar, 1);
        sViewsWithIds.put(R.id.ll_ad, 2);
        sViewsWithIds.put(R.id.tv_banner_adloading, 3);
        sViewsWithIds.put(R.id.banner_ad_layout, 4);
        sViewsWithIds.put(R.id.add_temp_rel_input, 5);
        sViewsWithIds.put(R.id.add_entry_et_name, 6);
        sViewsWithIds.put(R.id.add_temp_rel_date_time, 7);
        sViewsWithIds.put(R.id.add_temp_card_date, 8);
        sViewsWithIds.put(R.id.add_temp_rel_date, 9);
        sViewsWithIds.put(R.id.add_temp_img_date, 10);
        sViewsWithIds.put(R.id.add_temp_txt_date, 11);
        sViewsWithIds.put(R.id.add_temp_card_time, 12);
        sViewsWithIds.put(R.id.add_temp_rel_time, 13);
        sViewsWithIds.put(R.id.add_temp_img_time, 14);
        sViewsWithIds.put(R.id.add_temp_txt_time, 15);
        sViewsWithIds.put(R.id.add_temp_card_add_data, 16);
        sViewsWithIds.put(R.id.add_temp_rel_np, 17);
        sViewsWithIds.put(R.id.add_temp_lbl_temp_data, 18);
        sViewsWithIds.put(R.id.add_temp_rel_np_pulse, 19);
        sViewsWithIds.put(R.id.add_temp_card_pulse_image, 20);
        sViewsWithIds.put(R.id.add_temp_rel_lbl_pulse, 21);
        sViewsWithIds.put(R.id.add_temp_img_pulse, 22);
        sViewsWithIds.put(R.id.add_temp_lbl_pulse, 23);
        sViewsWithIds.put(R.id.add_temp_bubble_seek_pulse, 24);
        sViewsWithIds.put(R.id.add_temp_np_pulse, 25);
        sViewsWithIds.put(R.id.add_temp_rel_np_cel, 26);
        sViewsWithIds.put(R.id.add_temp_card_cel_image, 27);
        sViewsWithIds.put(R.id.add_temp_rel_lbl_cel, 28);
        sViewsWithIds.put(R.id.add_temp_img_cel, 29);
        sViewsWithIds.put(R.id.add_temp_lbl_cel, 30);
        sViewsWithIds.put(R.id.add_temp_bubble_seek_cel, 31);
        sViewsWithIds.put(R.id.add_temp_np_celsius, 32);
        sViewsWithIds.put(R.id.add_temp_rel_np_fah, 33);
        sViewsWithIds.put(R.id.add_temp_card_fah_image, 34);
        sViewsWithIds.put(R.id.add_temp_rel_lbl_fah, 35);
        sViewsWithIds.put(R.id.add_temp_img_fah, 36);
        sViewsWithIds.put(R.id.add_temp_lbl_fah, 37);
        sViewsWithIds.put(R.id.add_temp_bubble_seek_fah, 38);
        sViewsWithIds.put(R.id.add_temp_np_fahrenheit, 39);
        sViewsWithIds.put(R.id.add_temp_card_temp_status, 40);
        sViewsWithIds.put(R.id.add_temp_rel_temp_status, 41);
        sViewsWithIds.put(R.id.add_temp_lbl_fever_status, 42);
        sViewsWithIds.put(R.id.add_temp_rel_fever_status, 43);
        sViewsWithIds.put(R.id.add_temp_txt_fever_status, 44);
        sViewsWithIds.put(R.id.add_temp_button_layout, 45);
        sViewsWithIds.put(R.id.add_temp_rel_add_entry, 46);
        sViewsWithIds.put(R.id.simulator_img_add_entry, 47);
        sViewsWithIds.put(R.id.simulator_lbl_add_entry, 48);
        sViewsWithIds.put(R.id.add_temp_rel_cal_entry, 49);
        sViewsWithIds.put(R.id.simulator_img_cal_entry, 50);
        sViewsWithIds.put(R.id.simulator_lbl_cal_entry, 51);
        sViewsWithIds.put(R.id.add_temp_rel_open_cal, 52);
        sViewsWithIds.put(R.id.simulator_img_open_cal, 53);
        // 54 is the highest slot, which is why the array has 55 entries; adding a view with slot
        // 55 also means raising that count at the mapBindings call.
        sViewsWithIds.put(R.id.simulator_lbl_open_cal, 54);
    }
    // nonzero while bindings are pending
    public long mDirtyFlags = -1L;

    public AddTempBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Any slot that mapBindings does not fill stays null in the returned array. Casting null
        // succeeds, so such a view would reach the base as null instead of failing here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 55, sViewsWithIds));
    }
    /**
     * Each cast must match both the view's class in the layout and the position of the base
     * parameter it feeds. Swapping two slots of the same type still compiles but binds the wrong
     * view. For example, slot 31 is the Celsius seek bar and goes second, lining up with
     * addTempBubbleSeekCel, while slots 38 and 24 follow it for Fahrenheit and pulse.
     */
    private AddTempBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 tells ViewDataBinding to track no observable local fields, matching the
        // absence of bound variables here.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (BubbleSeekBar) bindings[31]
            , (BubbleSeekBar) bindings[38]
            , (BubbleSeekBar) bindings[24]
            , (RelativeLayout) bindings[45]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[34]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[40]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (NumberPicker) bindings[32]
            , (NumberPicker) bindings[39]
            , (NumberPicker) bindings[25]
            , (RelativeLayout) bindings[46]
            , (RelativeLayout) bindings[49]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[43]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[28]
            , (RelativeLayout) bindings[35]
            , (RelativeLayout) bindings[21]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[26]
            , (RelativeLayout) bindings[33]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[52]
            , (RelativeLayout) bindings[41]
            , (RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[15]
            , (FrameLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[54]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding as a keyed tag on the root, separate from the plain tag cleared just
        // above, so the binding can be looked up from its root view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // The field already starts at -1, but setting exactly one bit here leaves a single
            // pending bind that executeBindings will clear.
            mDirtyFlags = 1L;
        }
        // Asks ViewDataBinding to schedule executeBindings rather than running it inside the
        // constructor.
        requestRebind();
    }
    /**
     * With no bound expressions there is nothing to push to the views; the only work is resetting
     * the flag under the lock shared with the constructor and hasPendingBindings.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    /**
     * Returns true while any bit of mDirtyFlags is set. The flag is -1 at field initialisation, 1
     * at the end of the constructor and 0 once executeBindings has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
