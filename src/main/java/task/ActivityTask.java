/*
 * Holds the named Runnable type for work that a screen defers until it resumes.
 */
package task;

/** Work that a screen runs through BaseActivity.runTask once it is resumed. */
public final class ActivityTask {

    private ActivityTask() {
    }

    /** A Runnable known by its name, so that a waiting task is not queued twice. */
    public abstract static class NamedTask implements Runnable {

        private final String name;

        /**
         * The name is fixed at construction; subclasses supply the work in run.
         */
        public NamedTask(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
