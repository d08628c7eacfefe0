/*
 * A base record whose integer type field lets subclasses be told apart; it defaults to 0.
 */
package app.constraint;

public class ConstraintBase {
    public int type = 0;
}
