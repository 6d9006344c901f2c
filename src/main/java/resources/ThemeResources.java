/*
 * Holds one public, non-final style resource ID that any code can reassign.
 */
package resources;

public abstract class ThemeResources {

	public static int styleResId = 2131755077;

}
