package androidx.appcompat.widget;

/**
 * The popup menu under its R8 name.
 */
public class n0_2 {

    /** PopupMenu's item click listener. */
    public interface a_2 extends PopupMenu.OnMenuItemClickListener {
    }
}
