package app.res;

public abstract class DrawableIds2
{
	/**
	 * Low 16 bits are zero, but the whole value is 2131558400, not 0.
	 */
	public static int drawable_7f0d0000 = 0x7f0d0000;
}
