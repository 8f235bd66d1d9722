package butterknife.internal;

import android.view.View;

/** Stand-in for the view-binding library's helper that the generated bindings call. */
public final class Utils {
    private Utils() {
    }

    /** The view with that id as {@code cls}; {@code who} names the field that needs it. */
    public static <T> T b(View source, int id, String who, Class<T> cls) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
        }
        // A wrong type throws ClassCastException; ButterKnife throws IllegalStateException.
        return cls.cast(view);
    }
}
