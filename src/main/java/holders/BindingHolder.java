/*
 * Keeps one static instance whose bindings object is constructed with the argument 5.
 */
package holders;

public class BindingHolder {
    public static BindingHolder instance = new BindingHolder();
    public androidx.databinding.a_2 bindings = new androidx.databinding.a_2(5);
}
