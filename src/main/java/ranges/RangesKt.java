package ranges;

abstract class RangesKt extends RangesKtBase {

	public static int maxOf(int a, int b) {
		// On a tie, both maxOf and minOf return a.
		return a < b ? b : a;
	}

	public static int minOf(int a, int b) {
		return a > b ? b : a;
	}

	public static long minOfLong(long a, long b) {
		return a > b ? b : a;
	}

	public static IntProgression downTo(int from, int to) {
		// downTo(5, 1) yields 5, 4, 3, 2, 1. If from is less than to, the result is empty.
		return IntProgression.Companion.fromClosedRange(from, to, -1);
	}

}
