/*
 * Lists every effect after index 0 from EqualizerManager, each drawn with its icon and display
 * name in the theme's selectable text colours. The current effect's row is marked selected before
 * every draw, and tapping a row makes that effect current and closes the screen.
 */
package com.zenlelor.library.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.prisario.equalizer.entity.Effect;
import com.zenlelor.library.activity.base.BaseActivity;

import java.util.List;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;
import app.theme.Theme;
import app.theme.ThemeManager;
import manager.EqualizerManager;
import util.DrawableStates;
import util.EffectStateUtil;

/** The presets: the equalizer's effects, built-in and saved; choosing one makes it current. */
public class ActivityPreset extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ActivityPreset.class));
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_preset;
    }

    @Override
    protected void onContentViewCreated(View contentView, Bundle savedInstanceState) {
        Toolbar toolbar = contentView.findViewById(ViewIds.toolbar);
        toolbar.setNavigationIcon(DrawableIds.ic_back);
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbar.setTitle(StringIds.pref_preset);
        // The rows come from a subList view of this list starting at index 1, not a copy, so row 0
        // is effects index 1; the list must hold at least index 0, or subList(1, 0) throws.
        List<Effect> effects = EqualizerManager.getInstance().getEffects();
        // index 0 is the hidden custom slot
        List<Effect> listed = effects.subList(1, effects.size());
        ListView list = contentView.findViewById(ViewIds.preset_list);
        list.setAdapter(new ArrayAdapter<Effect>(this, LayoutIds.item_effect, listed) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                // Rows are recycled, so every field is set again on each bind, even on a reused
                // view.
                if (view == null) {
                    view = getLayoutInflater().inflate(LayoutIds.item_effect, parent, false);
                }
                Effect effect = getItem(position);
                ((ImageView) view.findViewById(ViewIds.effect_icon)).setImageResource(effect.getIconRes());
                TextView name = view.findViewById(ViewIds.effect_name);
                name.setText(effect.getDisplayName(ActivityPreset.this));
                Theme theme = ThemeManager.getInstance().getTheme();
                // The text colours are built from the theme's nav colour and default colour, read
                // at each bind, so the name follows the row's selected state and picks up a theme
                // change on the next bind.
                name.setTextColor(DrawableStates.createSelectableColors(theme.getNavColor(), ThemeManager.getDefaultColor(theme)));
                return view;
            }
        });
        // ListView sets each row's selected state again when it lays the row out, so the current
        // effect's row is marked before each frame.
        list.getViewTreeObserver().addOnPreDrawListener(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Child i shows position getFirstVisiblePosition() + i, because ListView keeps
                // only the visible rows as children.
                Effect effect = listed.get(list.getFirstVisiblePosition() + i);
                list.getChildAt(i).setSelected(EffectStateUtil.isCurrent(effect, EqualizerManager.getInstance().getCurrentEffect()));
            }
            // Returning true lets the frame draw.
            return true;
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes listed, not effects, so no offset is needed here.
            EqualizerManager.getInstance().setCurrentEffect(listed.get(position));
            finish();
        });
    }
}
