/*
 * Walks first, first+step and so on up to last: nextInt returns the current value and steps on
 * until it equals last, then clears hasNextFlag, so (1, 5, 2) yields 1, 3, 5. An empty start sets
 * next to last, so nextInt throws at once.
 */
package ranges;

import collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {

	private final int end;
	private final int step;
	private boolean hasNextFlag;
	private int next;

	public IntProgressionIterator(int first, int last, int step) {
		this.step = step;
		end = last;
		hasNextFlag = (step > 0) ? first <= last : first >= last;
		next = !hasNextFlag ? last : first;
	}

	@Override
	public boolean hasNext() {
		return hasNextFlag;
	}

	@Override
	public int nextInt() {
		int value = next;
		if (value == end) {
			if (hasNextFlag) {
				hasNextFlag = false;
			} else {
				throw new NoSuchElementException();
			}
		} else {
			next = value + step;
		}
		return value;
	}
}
