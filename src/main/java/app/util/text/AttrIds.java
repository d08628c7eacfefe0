/*
 * Holds one constant array of attribute ids, beginning with the platform's minWidth and minHeight
 * attributes, in a fixed order.
 */
package app.util.text;

public final class AttrIds {

    public static final int[] attributeIds = {
            android.R.attr.minWidth,
            android.R.attr.minHeight,
            2130968742,
            2130968743,
            2130968744,
            2130968746,
            2130968747,
            2130968748,
            2130968862,
            2130968863,
            2130968865,
            2130968866,
            2130968868
    };

}
