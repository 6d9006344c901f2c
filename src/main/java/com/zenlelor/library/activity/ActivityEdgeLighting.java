/*
 * Edits edge lighting live. Each size or speed bar writes straight to the EdgeLightingView preview
 * and to storage: EdgePreferences for sizes, EdgeConfig for speed. Colour changes arrive through
 * the EdgeListener callback, which recolours the preview and rebuilds the colour and saved-set
 * lists. The activity registers with EdgeManager once its views are ready and unregisters in
 * onDestroy, so it stops getting callbacks once destroyed.
 */
package com.zenlelor.library.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlelor.library.activity.base.BaseActivity;
import com.zenlelor.library.entity.EdgeEntity;
import com.zenlelor.library.view.EdgeLightColorPreView;
import com.zenlelor.library.view.EdgeLightingView;

import java.util.ArrayList;
import java.util.List;

import app.dialog.ColorPickerDialog;
import app.dialog.EdgeNameDialog;
import app.equalizer.adapter.BorderStyleAdapter;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;
import app.theme.ThemeManager;
import appbase.ui.common.data.edge.EdgePreferences;
import appbase.ui.common.util.EdgeConfig;
import data.EdgeRepository;
import edge.EdgeListener;
import edge.EdgeManager;
import helper.AppSettings;
import model.BorderStyle;
import util.DensityUtils;

/**
 * The edge-lighting editor: the light runs around this screen while its colours, saved sets,
 * border style, width, corner radii and speed are chosen.
 */
public class ActivityEdgeLighting extends BaseActivity implements SeekBar.OnSeekBarChangeListener, EdgeListener {
    private EdgeLightingView lightView;
    /**
     * Both lists are rebuilt from scratch by showColors, so they never keep stale rows.
     */
    private LinearLayout colorList;
    private LinearLayout savedList;
    private BorderStyleAdapter borderAdapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ActivityEdgeLighting.class));
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_edge_lighting;
    }

    @Override
    protected void onContentViewCreated(View contentView, Bundle savedInstanceState) {
        Toolbar toolbar = contentView.findViewById(ViewIds.toolbar);
        toolbar.setTitle(StringIds.edge_lighting_title);
        toolbar.setNavigationIcon(DrawableIds.ic_back);
        toolbar.setNavigationOnClickListener(v -> finish());
        lightView = contentView.findViewById(ViewIds.edge_light_view);
        colorList = contentView.findViewById(ViewIds.edge_color_list);
        savedList = contentView.findViewById(ViewIds.edge_saved_list);

        RecyclerView styleList = contentView.findViewById(ViewIds.border_style_list);
        styleList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The adapter gets every BorderStyle constant, so the row shows all styles in their
        // declared order.
        borderAdapter = new BorderStyleAdapter(getLayoutInflater(), BorderStyle.values());
        styleList.setAdapter(borderAdapter);
        SwitchCompat borderSwitch = contentView.findViewById(ViewIds.edge_border_switch);
        // The switch is checked before its listener is attached, so the initial state does not
        // call EdgeManager.setEnabled.
        borderSwitch.setChecked(AppSettings.getInstance().isBorderEnabled());
        borderSwitch.setOnCheckedChangeListener((button, checked) -> {
            EdgeManager.getInstance().setEnabled(checked);
            // Rebinds every style cell so they redraw after EdgeManager's state changes.
            borderAdapter.notifyDataSetChanged();
        });

        contentView.findViewById(ViewIds.edge_save).setOnClickListener(v -> {
            EdgeEntity set = new EdgeEntity();
            set.setColors(EdgePreferences.getInstance().getColors());
            EdgeNameDialog.newInstance(set).show(getSupportFragmentManager(), null);
        });

        EdgePreferences prefs = EdgePreferences.getInstance();
        EdgeConfig config = EdgeConfig.getInstance();
        // Each size bar starts at the value EdgePreferences returns when given EdgeConfig's value
        // as its argument; sizes are pixels, and so is each bar's max.
        initSeekBar(ViewIds.edge_width, 30, prefs.getEdgeWidth(config.getEdgeWidth()));
        initSeekBar(ViewIds.edge_in_top, 60, prefs.getInTopRadii(config.getInTopRadii()));
        initSeekBar(ViewIds.edge_in_down, 60, prefs.getInDownRadii(config.getInDownRadii()));
        initSeekBar(ViewIds.edge_out_top, 60, prefs.getOutTopRadii(config.getOutTopRadii()));
        initSeekBar(ViewIds.edge_out_down, 60, prefs.getOutDownRadii(config.getOutDownRadii()));
        SeekBar speed = contentView.findViewById(ViewIds.edge_speed);
        speed.setMax(100);
        // Speed is read from and written to EdgeConfig, not EdgePreferences, and its bar is a
        // plain 0..100 with no density conversion.
        speed.setProgress(config.getAnimationSpeed());
        speed.setOnSeekBarChangeListener(this);

        // The lists are filled before the listener is added; later colour changes refill them
        // through onColorsChanged.
        showColors();
        EdgeManager.getInstance().addListener(this);
    }

    /** A size bar: maxDp in pixels at most, showing the current size in pixels. */
    private void initSeekBar(int id, int maxDp, int value) {
        SeekBar seekBar = contentView.findViewById(id);
        // Example: where dpToPx(this, 30) returns 90, the width bar runs 0..90, and the stored
        // width uses those same units.
        seekBar.setMax(DensityUtils.dpToPx(this, maxDp));
        // setProgress runs before the listener is attached, so the starting value is not written
        // back or pushed to the preview here; SeekBar clamps a value above the max.
        seekBar.setProgress(value);
        seekBar.setOnSeekBarChangeListener(this);
    }

    /** The set's colours, each opening the colour picker, and the saved sets to choose from. */
    private void showColors() {
        // Both lists are emptied first because this runs again on every colour change; otherwise
        // the rows would pile up.
        colorList.removeAllViews();
        for (EdgeEntity edge : EdgeRepository.getInstance().getEdges()) {
            View item = new View(this);
            item.setBackgroundColor(edge.getColor());
            // Each swatch opens ColorPickerDialog on its own EdgeEntity, the one the lambda
            // captured from this loop pass.
            item.setOnClickListener(v -> ColorPickerDialog.newInstance(edge, 1).show(getSupportFragmentManager(), null));
            // Width 0 with weight 1 gives every swatch an equal share of the row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.setMarginEnd(DensityUtils.dpToPx(this, 8));
            colorList.addView(item, params);
        }
        savedList.removeAllViews();
        List<EdgeEntity> sets = EdgeRepository.getInstance().getSets();
        for (int i = 0; i < sets.size(); i++) {
            View row = getLayoutInflater().inflate(LayoutIds.item_edge_set, savedList, false);
            ((TextView) row.findViewById(ViewIds.edge_set_name)).setText(sets.get(i).getName());
            List<EdgeEntity> colors = new ArrayList<>();
            // A saved set holds plain ints, so each colour is wrapped in an EdgeEntity for the
            // preview view.
            for (int color : sets.get(i).getColors()) {
                EdgeEntity entity = new EdgeEntity();
                entity.setColor(color);
                colors.add(entity);
            }
            ((EdgeLightColorPreView) row.findViewById(ViewIds.edge_set_colors)).setPreviewColors(colors);
            // Copied to an effectively final local so the click lambda captures this row's
            // position; selectEdge then gets the same index getSets used.
            int index = i;
            row.setOnClickListener(v -> EdgeManager.getInstance().selectEdge(index));
            ThemeManager.getInstance().applyToView(row);
            savedList.addView(row);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Dispatches on the bar's view id. fromUser is ignored, so setProgress calls made after
        // the listener is attached also write through.
        int id = seekBar.getId();
        EdgePreferences prefs = EdgePreferences.getInstance();
        if (id == ViewIds.edge_width) {
            lightView.setEdgeWidth(progress);
            prefs.setEdgeWidth(progress);
        } else if (id == ViewIds.edge_in_top) {
            lightView.setInTopRadii(progress);
            prefs.setInTopRadii(progress);
        } else if (id == ViewIds.edge_in_down) {
            lightView.setInDownRadii(progress);
            prefs.setInDownRadii(progress);
        } else if (id == ViewIds.edge_out_top) {
            lightView.setOutTopRadii(progress);
            prefs.setOutTopRadii(progress);
        } else if (id == ViewIds.edge_out_down) {
            lightView.setOutDownRadii(progress);
            prefs.setOutDownRadii(progress);
        } else if (id == ViewIds.edge_speed) {
            lightView.setAnimationSpeed(progress);
            EdgeConfig.getInstance().setAnimationSpeed(progress);
        }
    }

    /**
     * Only value changes matter; the start and end of a touch need nothing.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onColorsChanged(int[] colors) {
        // The new colours go to the preview's gradient first; the swatches and saved sets are then
        // rebuilt from the repository.
        lightView.setGradientColor(colors);
        showColors();
    }

    /**
     * The other EdgeListener events need no action on this screen.
     */
    @Override
    public void onSelected() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
    }

    @Override
    public void onCleared() {
    }

    @Override
    protected void onDestroy() {
        // Pairs with addListener in onContentViewCreated; without it EdgeManager would keep
        // calling a destroyed activity.
        EdgeManager.getInstance().removeListener(this);
        super.onDestroy();
    }
}
