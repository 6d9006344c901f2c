/*
 * Shows one illustration of a paged guide as a full-size ImageView. newInstance stores the page
 * index in the fragment's arguments, which the framework restores when it re-creates the fragment.
 * onCreateView then picks that entry from getImages(), which subclasses override to supply a
 * different picture set.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.res.DrawableIds;

/** One page of the battery guide: the illustration of its step; the text is the activity's. */
public class DefaultPageFragment extends Fragment {

    /**
     * The page must be a valid index into getImages(), or onCreateView throws
     * ArrayIndexOutOfBoundsException.
     */
    public static DefaultPageFragment newInstance(int page) {
        return withPage(new DefaultPageFragment(), page);
    }

    /**
     * The method is generic so each subclass factory gets its own type back. The index goes into
     * arguments rather than a constructor parameter because only arguments survive re-creation.
     */
    static <T extends DefaultPageFragment> T withPage(T fragment, int page) {
        Bundle args = new Bundle();
        args.putInt("page", page);
        fragment.setArguments(args);
        return fragment;
    }

    /** The illustrations of the pages, in page order. */
    protected int[] getImages() {
        return new int[]{DrawableIds.batteryGuideDefault1, DrawableIds.batteryGuideDefault2};
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView image = new ImageView(inflater.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // For example, page 1 of the default set shows batteryGuideDefault2. requireArguments
        // throws if the fragment was built without withPage.
        image.setImageResource(getImages()[requireArguments().getInt("page")]);
        return image;
    }
}
