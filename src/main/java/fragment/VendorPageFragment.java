/*
 * Works like DefaultPageFragment, but getImages() returns three vendor illustrations. Pages 0 to 2
 * are therefore valid here, against 0 and 1 in the default set.
 */
package fragment;

import app.res.DrawableIds;

/** A page of the battery guide through vivo's own power-saving screens. */
public class VendorPageFragment extends DefaultPageFragment {

    public static VendorPageFragment newInstance(int page) {
        return withPage(new VendorPageFragment(), page);
    }

    @Override
    protected int[] getImages() {
        return new int[]{DrawableIds.batteryGuideVendor1, DrawableIds.batteryGuideVendor2, DrawableIds.batteryGuideVendor3};
    }
}
