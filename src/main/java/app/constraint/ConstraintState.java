/*
 * Holds mutable layout and drawing state: left and right anchors, a layout rectangle, three
 * parameter records, a state stack, an item list, and the offsets, ranges and scales that convert
 * integer coordinates to floats. The copy constructor uses copyFrom, which assigns references, so
 * the stack, items, rectangle and parameter records are shared with the source state and are not
 * duplicated. Changes made through one state's items or stack are therefore visible in the copy.
 */
package app.constraint;

import java.util.ArrayList;
import java.util.Stack;

import anchor.ConstraintAnchorType;
import geometry.IntRect;

public class ConstraintState {
    public ConstraintAnchorType leftAnchor = ConstraintAnchorType.LEFT;
    public IntRect layout;
    public ConstraintSpacer layoutParams;
    public ConstraintGuide guideParams;
    public ConstraintCenter centerParams;
    public ConstraintAnchorType rightAnchor = ConstraintAnchorType.RIGHT;
    public int state = 2;
    public Stack<ConstraintState> stack;
    public ArrayList<ConstraintBase> items;
    public int mode = 1;
    public int barWidth;
    public int visibility = 1;
    public int offsetX;
    public int offsetY;
    public int rangeX;
    public int rangeY;
    public float scaleX;
    public float scaleY;

    public ConstraintState() {
        this.stack = new Stack<>();
        this.items = new ArrayList<>();
        this.layout = new IntRect(0, 0, 4);
        this.layoutParams = new ConstraintSpacer();
        this.guideParams = new ConstraintGuide();
        this.centerParams = new ConstraintCenter();
    }

    public ConstraintState(ConstraintState constraintState) {
        copyFrom(constraintState);
    }

    /**
     * Fills the first null slot so cleared entries are reused, and appends only when no null slot
     * is left; for example, items [a, null, c] become [a, x, c].
     */
    public void addItem(ConstraintBase constraintBase) {
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i) == null) {
                this.items.set(i, constraintBase);
                return;
            }
        }
        this.items.add(constraintBase);
    }

    /**
     * Only a visibility of 0 counts as hidden, so the default of 1 is visible.
     */
    public boolean isHidden() {
        return this.visibility == 0;
    }

    public void copyFrom(ConstraintState constraintState) {
        this.stack = constraintState.stack;
        this.items = constraintState.items;
        this.layout = constraintState.layout;
        this.layoutParams = constraintState.layoutParams;
        this.guideParams = constraintState.guideParams;
        this.centerParams = constraintState.centerParams;
        this.leftAnchor = constraintState.leftAnchor;
        this.rightAnchor = constraintState.rightAnchor;
        this.state = constraintState.state;
        this.mode = constraintState.mode;
        this.barWidth = constraintState.barWidth;
        this.visibility = constraintState.visibility;
        this.offsetX = constraintState.offsetX;
        this.offsetY = constraintState.offsetY;
        this.rangeX = constraintState.rangeX;
        this.rangeY = constraintState.rangeY;
        this.scaleX = constraintState.scaleX;
        this.scaleY = constraintState.scaleY;
    }

    /**
     * Maps i linearly so that offsetX becomes 0 and offsetX + rangeX becomes scaleX. For example,
     * with offset 10, range 100 and scale 200, the value 60 maps to 100. A rangeX of 0 gives an
     * infinite or NaN result.
     */
    public float convertX(int i) {
        return (((float) i - this.offsetX) * this.scaleX) / ((float) this.rangeX);
    }

    /**
     * Inverts the axis, so offsetY maps to scaleY and offsetY + rangeY maps to 0. For example,
     * with offset 0, range 50 and scale 100, the value 10 maps to (1 - 0.2) * 100 = 80.
     */
    public float convertY(int i) {
        return (1.0f - (((float) i - this.offsetY) / ((float) this.rangeY))) * this.scaleY;
    }
}
