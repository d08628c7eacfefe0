// Stand-in for the data-binding runtime (androidx.databinding), written from this app's callers.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.fenmevex.bloodpressurechecker.R;

/** Base of the generated-style bindings: holds the root and collects the views by id. */
public abstract class ViewDataBinding {
    private final View root;
    private boolean rebindPending;

    /**
     * Unlike the library, this stub drops the binding component and local field count, so it keeps
     * no field observers.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    /** Walks {@code root} and its descendants in document order and fills the slots. */
    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (view.getTag(R.id.dataBinding) != null) {
            return;
        }
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        boolean matched = false;
        if (isRoot && tagText != null && tagText.startsWith("layout")) {
            matched = store(bindings, view, tagText.substring(tagText.lastIndexOf('_') + 1));
        } else if (tagText != null && tagText.startsWith("binding_")) {
            matched = store(bindings, view, tagText.substring("binding_".length()));
        }
        if (!matched && view.getId() > 0 && viewsWithIds != null) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static boolean store(Object[] bindings, View view, String number) {
        // The library binds a root layout tag only when the text after its last underscore is
        // numeric; this stub parses it unchecked, so other text throws NumberFormatException.
        int index = Integer.parseInt(number);
        if (bindings[index] == null) {
            bindings[index] = view;
        }
        return true;
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    /** Runs the pending bindings once on the next turn of the main looper. */
    protected void requestRebind() {
        if (rebindPending) {
            return;
        }
        rebindPending = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            rebindPending = false;
            executePendingBindings();
        });
    }

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public View getRoot() {
        return root;
    }
}
