/*
 * A mutable holder for one Cursor; neither constructor assigns it, so it starts as null.
 */
package app.dynamite;

import android.database.Cursor;

import androidx.appcompat.widget.l_2;

public final class CursorHolder {
    public Cursor cursor;

    public CursorHolder() {
    }

    public CursorHolder(l_2 source) {
    }
}
