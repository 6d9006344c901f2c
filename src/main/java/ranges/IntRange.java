/*
 * A progression with step 1 over start..endInclusive, empty whenever first exceeds last; equality
 * and hashing treat every empty range as one value.
 */
package ranges;

import internal.DefaultConstructorMarker;

public final class IntRange extends IntProgression {

	private static final IntRange EMPTY = new IntRange(1, 0);
	public static final Companion Companion = new Companion(null);

	public IntRange(int start, int endInclusive) {
		super(start, endInclusive, 1);
	}

	public boolean equals(Object object) {
		if (object instanceof IntRange) {
			// Bounds are compared only when at least one side is non-empty, so 3..1 equals 1..0.
			if (!isEmpty() || !((IntRange) object).isEmpty()) {
				IntRange range = (IntRange) object;
				if (getFirst() != range.getFirst() || getLast() != range.getLast()) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	public int hashCode() {
		if (isEmpty()) {
			return -1;
		}
		// 1..5 hashes to 1 * 31 + 5 = 36; every empty range gives -1, matching equals.
		return (getFirst() * 31) + getLast();
	}

	public boolean isEmpty() {
		return getFirst() > getLast();
	}

	public String toString() {
		return getFirst() + ".." + getLast();
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
