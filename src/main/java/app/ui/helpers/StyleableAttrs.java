/*
 * Holds two public constant arrays of attribute resource ids, one per styleable definition, with
 * no other logic.
 */
package app.ui.helpers;

/**
 * Pole ID atributů pro styleable definice.
 */
public final class StyleableAttrs {

    public static final int[] indicatorStyleAttrs = {2130968910, 2130969092, 2130969630};

    public static final int[] smoothCheckBoxAttrs   = {2130968842, 2130968843, 2130968844, 2130968845, 2130968938, 2130969587};
}
