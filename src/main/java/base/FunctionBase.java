package base;

/** Marker type of the app's functional interfaces. */
public interface FunctionBase {
}
