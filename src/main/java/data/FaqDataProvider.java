/*
 * Supplies the FAQ as a fixed list of question and answer string resource pairs. Each pair is
 * tagged with an action code that tells the screen which request to offer: microphone, storage,
 * battery or none.
 */
package data;

import java.util.Arrays;
import java.util.List;

import app.res.StringIds;

/** The FAQ's questions and answers, and what each item's button asks for. */
public final class FaqDataProvider {

    /**
     * These are the action codes stored in Faq.action; ACTION_NONE marks an item with no action.
     */
    public static final int ACTION_NONE = 0;
    public static final int ACTION_MIC = 1;
    public static final int ACTION_STORAGE = 2;
    public static final int ACTION_BATTERY = 3;

    private FaqDataProvider() {
    }

    public static List<Faq> getFaqList() {
        // A new list is built on every call; Arrays.asList makes it fixed-size, so adding or
        // removing items throws UnsupportedOperationException.
        return Arrays.asList(
                new Faq(StringIds.faqMicQuestion, StringIds.faqMicAnswer, ACTION_MIC),
                new Faq(StringIds.faqStorageQuestion, StringIds.faqStorageAnswer, ACTION_STORAGE),
                new Faq(StringIds.faqBatteryQuestion, StringIds.faqBatteryAnswer, ACTION_BATTERY),
                new Faq(StringIds.faqPlayerQuestion, StringIds.faqPlayerAnswer, ACTION_NONE));
    }

    /** A question, its answer (string resources) and its button's ACTION_*. */
    public static final class Faq {
        public final int question;
        public final int answer;
        public final int action;

        Faq(int question, int answer, int action) {
            this.question = question;
            this.answer = answer;
            this.action = action;
        }
    }
}
