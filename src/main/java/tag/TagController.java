/*
 * Fills two flex layouts with chips inflated from one item layout, one chip per type or tag
 * resource that the manager's feedback info lists. Type chips act as a single choice and tag chips
 * as toggles. Each click writes the chip's shown text, not its resource id, back to the manager.
 * Call attach once after construction; each further call adds another full set of chips.
 */
package tag;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

import app.res.LayoutIds;
import feedback.FeedbackManager;

/**
 * Shows the manager's feedback types and tags as chips: one type is chosen at a time, any number
 * of tags; each choice is written to the manager.
 */
public class TagController {

    private final FeedbackManager manager;
    private final FlexboxLayout typeLayout;
    private final FlexboxLayout tagLayout;

    public TagController(FeedbackManager manager, FlexboxLayout typeLayout, FlexboxLayout tagLayout) {
        this.manager = manager;
        this.typeLayout = typeLayout;
        this.tagLayout = tagLayout;
    }

    public void attach() {
        for (int type : manager.getFeedbackInfo().getTypes()) {
            addChip(typeLayout, type).setOnClickListener(this::onTypeClick);
        }
        for (int tag : manager.getFeedbackInfo().getTags()) {
            addChip(tagLayout, tag).setOnClickListener(this::onTagClick);
        }
    }

    private TextView addChip(FlexboxLayout layout, int textId) {
        TextView chip = (TextView) LayoutInflater.from(layout.getContext()).inflate(LayoutIds.itemFeedbackTag, layout, false);
        chip.setText(textId);
        layout.addView(chip);
        return chip;
    }

    private void onTypeClick(View chip) {
        for (int i = 0; i < typeLayout.getChildCount(); i++) {
            typeLayout.getChildAt(i).setSelected(typeLayout.getChildAt(i) == chip);
        }
        // The stored type is the localized label, read back from the chip itself.
        manager.setType(((TextView) chip).getText().toString());
    }

    private void onTagClick(View chip) {
        String tag = ((TextView) chip).getText().toString();
        // The new selected state decides whether the label joins or leaves the manager's tag
        // collection.
        chip.setSelected(!chip.isSelected());
        if (chip.isSelected()) {
            manager.getTags().add(tag);
        } else {
            manager.getTags().remove(tag);
        }
    }
}
