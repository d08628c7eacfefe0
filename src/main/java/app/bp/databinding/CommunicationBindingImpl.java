/*
 * Binds the communication screen, which has a card, share, rate, privacy and terms rows, an ad row
 * and a title text. Nine slots are filled from the root by mapBindings and handed to the parent,
 * which stores only the banner frame. No data is bound, so the pending flag is set once by the
 * constructor and cleared by executeBindings.
 */
package app.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.fenmevex.bloodpressurechecker.R;

public class CommunicationBindingImpl extends CommunicationBinding {
    /**
     * Slot 1 is the title text and slot 8 is the banner frame, so the array needs 9 entries
     * including the root at slot 0.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.cardViewCommunication1, 2);
        viewIdMap.put(R.id.linearShare, 3);
        viewIdMap.put(R.id.linearRateUs, 4);
        viewIdMap.put(R.id.linearPrivacyPolicy, 5);
        viewIdMap.put(R.id.linearTerms, 6);
        viewIdMap.put(R.id.ll_ad, 7);
        viewIdMap.put(R.id.tvCommunication, 1);
        viewIdMap.put(R.id.banner_ad_layout, 8);
    }

    public CommunicationBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, viewIdMap));
    }

    // bindings[0] is the root view, the other slots follow the ids mapped above
    private CommunicationBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The banner frame in slot 8 goes first because it is the parent's first view parameter;
        // the LinearLayouts are passed in the order 5, 4, 3, 6, 7, not in slot order.
        super(bindingComponent, view, 0, (FrameLayout) bindings[8], (CardView) bindings[2], (LinearLayout) bindings[5], (LinearLayout) bindings[4], (LinearLayout) bindings[3], (LinearLayout) bindings[6], (LinearLayout) bindings[7], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        ((RelativeLayout) bindings[0]).setTag(null);

        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Queues a rebind, and executeBindings then resets dirtyFlags to 0.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
