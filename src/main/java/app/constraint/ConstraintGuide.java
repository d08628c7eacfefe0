/*
 * A record holding a priority and an alignment anchor, which sets its type tag to 2 when
 * constructed.
 */
package app.constraint;

import anchor.ConstraintAnchorType;

public class ConstraintGuide extends ConstraintBase {
    public int priority = 0;
    public ConstraintAnchorType alignment = ConstraintAnchorType.LEFT;

    public ConstraintGuide() {
        this.type = 2;
    }
}
