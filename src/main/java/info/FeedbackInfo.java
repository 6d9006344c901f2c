/*
 * Holds two arrays of string resource ids for the feedback form: the types to choose from and the
 * tags to attach. getDefault builds three types and six tags, each set ending with an Other entry.
 * The getters return the arrays themselves, not copies.
 */
package info;

import app.res.StringIds;

/** The feedback types and tags the form offers, as string resources. */
public class FeedbackInfo {

    private final int[] types;
    private final int[] tags;

    public FeedbackInfo(int[] types, int[] tags) {
        this.types = types;
        this.tags = tags;
    }

    public static FeedbackInfo getDefault() {
        return new FeedbackInfo(
                new int[]{StringIds.feedbackTypeProblem, StringIds.feedbackTypeSuggestion, StringIds.feedbackTypeOther},
                new int[]{StringIds.feedbackTagEqualizer, StringIds.feedbackTagVolume, StringIds.feedbackTagPlayer,
                        StringIds.feedbackTagNotification, StringIds.feedbackTagTheme, StringIds.feedbackTagOther});
    }

    public int[] getTypes() {
        return types;
    }

    public int[] getTags() {
        return tags;
    }
}
