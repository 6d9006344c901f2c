/*
 * Stores the edge light's named colour sets as one JSON array string in a private preferences
 * file, and exposes the live colours from EdgePreferences as per-index entities. Every read parses
 * the whole array and every save rewrites it. The methods are synchronized on the singleton, so
 * the read-modify-write in save is not interleaved with another call.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenlelor.library.entity.EdgeEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import appbase.ui.common.data.edge.EdgePreferences;
import util.AppHolder;

/** The edge light's colours, and the colour sets saved under a name (kept as JSON in the app's preferences). */
public final class EdgeRepository {
    private static final EdgeRepository INSTANCE = new EdgeRepository();

    private EdgeRepository() {
    }

    public static EdgeRepository getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        // The file is looked up on every call, and the sets are stored in it under the key "sets".
        return AppHolder.getInstance().getApplication().getSharedPreferences("edge_sets", Context.MODE_PRIVATE);
    }

    /** The colours of the set the light shows, one entity per colour with its index. */
    public List<EdgeEntity> getEdges() {
        List<EdgeEntity> edges = new ArrayList<>();
        // Each entity carries its position, so an edit can be written back to that index, as
        // EdgeManager.updateEditingEdge does.
        int[] colors = EdgePreferences.getInstance().getColors();
        for (int i = 0; i < colors.length; i++) {
            EdgeEntity entity = new EdgeEntity();
            entity.setIndex(i);
            entity.setColor(colors[i]);
            edges.add(entity);
        }
        return edges;
    }

    /** The saved sets, oldest first. */
    public synchronized List<EdgeEntity> getSets() {
        List<EdgeEntity> sets = new ArrayList<>();
        try {
            // A missing key reads as an empty array, so a first run gives an empty list.
            JSONArray array = new JSONArray(prefs().getString("sets", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                JSONArray colorArray = item.getJSONArray("colors");
                int[] colors = new int[colorArray.length()];
                for (int j = 0; j < colors.length; j++) {
                    colors[j] = colorArray.getInt(j);
                }
                EdgeEntity set = new EdgeEntity();
                set.setName(item.getString("name"));
                set.setColors(colors);
                sets.add(set);
            }
        } catch (JSONException e) {
            // unreadable sets are dropped
        }
        // A malformed entry stops the loop: the sets parsed before it are still returned and the
        // rest are lost.
        return sets;
    }

    /**
     * Compares names exactly, case included, against a fresh parse of the stored sets.
     */
    public synchronized boolean hasName(String name) {
        for (EdgeEntity set : getSets()) {
            if (set.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /** Adds the set, or replaces the saved set of the same name. */
    public synchronized void save(EdgeEntity entity) {
        // Rebuilds the whole array in stored order. A set with the same name is written in the old
        // set's position; otherwise the new set is appended at the end, which keeps getSets oldest
        // first.
        List<EdgeEntity> sets = getSets();
        JSONArray array = new JSONArray();
        boolean replaced = false;
        for (EdgeEntity set : sets) {
            boolean same = set.getName().equals(entity.getName());
            array.put(toJson(same ? entity : set));
            replaced |= same;
        }
        if (!replaced) {
            array.put(toJson(entity));
        }
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // new string for the next getSets.
        prefs().edit().putString("sets", array.toString()).apply();
    }

    private static JSONObject toJson(EdgeEntity set) {
        JSONObject item = new JSONObject();
        JSONArray colors = new JSONArray();
        for (int color : set.getColors()) {
            colors.put(color);
        }
        try {
            item.put("name", set.getName());
            item.put("colors", colors);
        } catch (JSONException e) {
            // Any failure is turned into an unchecked exception, so save has no checked exception
            // to declare.
            throw new IllegalStateException(e);
        }
        return item;
    }
}
