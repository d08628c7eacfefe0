/*
 * A ChipGroup that keeps a text field as its last child and one Chip per entry in tags before it,
 * so the chip for tags[i] is always child i. Typed text reaches the list through addTypedTag,
 * which asks tagAddCallback before showTag inserts the chip. removeTag takes both the list entry
 * and the chip at one index and then tells tagDeletedCallback. The editor-action and key listeners
 * are the two paths that call these methods.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.TagUtils;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Tag editor: the tags as chips in a flow, followed by an input field. Enter adds the typed text
 * as a tag, Backspace in the empty field removes the last tag; each change is told to the
 * callbacks. A list given with setTagList is shown without telling them.
 */
public class EditTag extends ChipGroup {

    public interface TagAddCallback {
        /** returns whether the tag is to be shown */
        boolean onTagAdded(String tag);
    }

    public interface TagDeletedCallback {
        void onTagDeleted(String tag);
    }

    public Activity activity;
    public MEditText input;
    /**
     * Texts of the shown chips, in child order; duplicates are allowed, since nothing checks for
     * them.
     */
    public final ArrayList<String> tags = new ArrayList<>();
    public TagAddCallback tagAddCallback;
    public TagDeletedCallback tagDeletedCallback;

    public EditTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new MEditText(context, null);
        input.setSingleLine(true);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        input.setHint("Add tag");
        // Minimum width of 100 dp in pixels, e.g. 300 px at density 3, so the field keeps room
        // even with no text.
        input.setMinWidth((int) (100 * context.getResources().getDisplayMetrics().density));
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // The event is null when the soft keyboard sends the action, so it is checked
                // before its key code is read.
                boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN;
                if (actionId == EditorInfo.IME_ACTION_DONE || enter) {
                    addTypedTag();
                    return true;
                }
                return false;
            }
        });
        input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only key-down counts, so one press does not act a second time on its key-up.
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    addTypedTag();
                    return true;
                }
                // Backspace removes the last chip only when the field is empty, so deleting typed
                // letters never touches the tags.
                if (keyCode == KeyEvent.KEYCODE_DEL && input.getText().length() == 0 && !tags.isEmpty()) {
                    removeTag(tags.size() - 1);
                    return true;
                }
                return false;
            }
        });
        addView(input, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setContext(Activity activity) {
        this.activity = activity;
    }

    public void setTagAddCallBack(TagAddCallback callback) {
        this.tagAddCallback = callback;
    }

    public void setTagDeletedCallback(TagDeletedCallback callback) {
        this.tagDeletedCallback = callback;
    }

    /** shows or hides the input field */
    public void setEditable(boolean editable) {
        input.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    /** shows these tags in place of the shown ones; the callbacks are not told */
    public void setTagList(List<String> list) {
        while (!tags.isEmpty()) {
            // Views are removed from the end: the chips sit at indices 0 to size-1, and the field
            // after them stays in place.
            removeViewAt(tags.size() - 1);
            tags.remove(tags.size() - 1);
        }
        for (String tag : list) {
            showTag(tag);
        }
    }

    public void addTypedTag() {
        String tag = input.getText().toString().trim();
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // With no callback every non-empty tag is shown; a callback returning false leaves the
        // text in the field and adds nothing.
        if (tagAddCallback == null || tagAddCallback.onTagAdded(tag)) {
            showTag(tag);
            input.setText("");
        }
    }

    public void showTag(String tag) {
        Chip chip = new Chip(getContext());
        chip.setText(tag);
        // before the input field, which stays last
        addView(chip, tags.size());
        tags.add(tag);
    }

    public void removeTag(int index) {
        // An index outside 0..size-1 makes ArrayList.remove throw before any view is touched.
        String tag = tags.remove(index);
        removeViewAt(index);
        if (tagDeletedCallback != null) {
            tagDeletedCallback.onTagDeleted(tag);
        }
    }
}
