package butterknife;

import android.view.View;

/** Stand-in for the view-binding library's entry point: runs the target's generated binding. */
public final class ButterKnife {
    private ButterKnife() {
    }

    /** Constructs {@code <TargetClass>_ViewBinding(target, source)}, which assigns the target's views. */
    public static Unbinder bind(Object target, View source) {
        // No superclass bindings or Unbinder.EMPTY here; a missing binding always throws.
        try {
            Class<?> binding = Class.forName(target.getClass().getName() + "_ViewBinding");
            return (Unbinder) binding.getConstructors()[0].newInstance(target, source);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to bind views for " + target.getClass().getName(), e);
        }
    }
}
