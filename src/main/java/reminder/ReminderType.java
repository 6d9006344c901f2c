/*
 * Wraps an int code naming what the app asks the user to allow.
 */
package reminder;

/** What the app asks the user to allow; 32 is posting notifications. */
public final class ReminderType {

    public static final int NOTIFICATION = 32;

    private final int code;

    private ReminderType(int code) {
        this.code = code;
    }

    /**
     * Each call builds a new instance, so compare getCode values, not references.
     */
    public static ReminderType of(int code) {
        return new ReminderType(code);
    }

    public int getCode() {
        return code;
    }
}
