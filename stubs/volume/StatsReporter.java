package volume;

/**
 * Stand-in for the analytics service that the volume page reports its slider and knob values to.
 * This build sends no analytics: a report goes nowhere.
 */
public class StatsReporter {

    private static final StatsReporter INSTANCE = new StatsReporter();

    public static StatsReporter getInstance() {
        return INSTANCE;
    }

    public void report(float slider, float knob) {
    }
}
