package butterknife;

/** Stand-in for the view-binding library's Unbinder: the type the *_ViewBinding classes implement. */
public interface Unbinder {
}
