/*
 * A record holding a column count, a direction anchor and spacing, which sets its type tag to 1
 * when constructed.
 */
package app.constraint;

import anchor.ConstraintAnchorType;

public class ConstraintSpacer extends ConstraintBase {
    public int columnCount = 1;
    public ConstraintAnchorType direction = ConstraintAnchorType.RIGHT;
    public int spacing = 0;

    public ConstraintSpacer() {
        this.type = 1;
    }
}
