/*
 * Central point for changing the edge light: it writes colours to EdgePreferences, saved sets
 * through EdgeRepository and flags through AppSettings, then calls every registered EdgeListener.
 * Listeners sit in a plain list with no locking, so adding, removing and notifying belong on one
 * thread. Every colour change ends with notifyEdgesChanged, so views get the new gradient.
 */
package edge;

import com.zenlelor.library.entity.EdgeEntity;

import java.util.ArrayList;
import java.util.List;

import appbase.ui.common.data.edge.EdgePreferences;
import data.EdgeRepository;
import helper.AppSettings;

/** Changes the edge light's colour set and the saved sets, and tells the listeners. */
public final class EdgeManager {
    private static final EdgeManager INSTANCE = new EdgeManager();
    private final List<EdgeListener> listeners = new ArrayList<>();

    private EdgeManager() {
    }

    public static EdgeManager getInstance() {
        return INSTANCE;
    }

    public void addListener(EdgeListener listener) {
        // Duplicate registrations are ignored, so each listener is called once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(EdgeListener listener) {
        listeners.remove(listener);
    }

    /** The colours of the saved set at index, or null when there is none. */
    public int[] getColors(int index) {
        List<EdgeEntity> sets = EdgeRepository.getInstance().getSets();
        // Out-of-range indexes, negative ones included, give null rather than an exception.
        return index >= 0 && index < sets.size() ? sets.get(index).getColors() : null;
    }

    /** The light takes the saved set at index. */
    public void selectEdge(int index) {
        int[] colors = getColors(index);
        if (colors == null) {
            return;
        }
        EdgePreferences.getInstance().setColors(colors);
        // The custom flag is set and the index records which saved set the light now shows.
        AppSettings.getInstance().setEdgeCustom(true);
        AppSettings.getInstance().setEdgeIndex(index);
        // Iterating a copy lets a listener remove itself during the callback without a
        // ConcurrentModificationException.
        for (EdgeListener listener : new ArrayList<>(listeners)) {
            listener.onSelected();
        }
        notifyEdgesChanged();
    }

    /** One colour (entity's index) of the saved set named by the entity. */
    public void updateEdge(EdgeEntity entity) {
        for (EdgeEntity set : EdgeRepository.getInstance().getSets()) {
            if (set.getName().equals(entity.getName())) {
                // Edits the freshly parsed copy and saves it by name, which replaces that set in
                // place. An index outside the set's colours throws ArrayIndexOutOfBoundsException.
                set.getColors()[entity.getIndex()] = entity.getColor();
                EdgeRepository.getInstance().save(set);
            }
        }
        notifyEdgesChanged();
    }

    /** One colour (entity's index) of the set the light shows. */
    public void updateEditingEdge(EdgeEntity entity) {
        int[] colors = EdgePreferences.getInstance().getColors();
        colors[entity.getIndex()] = entity.getColor();
        EdgePreferences.getInstance().setColors(colors);
        // An edit to the live colours clears the flag that selectEdge sets.
        AppSettings.getInstance().setEdgeCustom(false);
        notifyEdgesChanged();
    }

    public void setEnabled(boolean enabled) {
        // Only onEnabledChanged fires here; no colour notification is sent.
        AppSettings.getInstance().setBorderEnabled(enabled);
        for (EdgeListener listener : new ArrayList<>(listeners)) {
            listener.onEnabledChanged(enabled);
        }
    }

    /** The set or the saved sets changed: every listener gets the current gradient colours. */
    public void notifyEdgesChanged() {
        int[] colors = EdgePreferences.getInstance().getGradientColors();
        for (EdgeListener listener : new ArrayList<>(listeners)) {
            listener.onColorsChanged(colors);
        }
    }
}
