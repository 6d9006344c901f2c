// Stand-in for adbase.Ids, the ad SDK's view ids, which this project lacks: the ids of the
// full-screen native ad layout (src/main/res/layout/activity_full_native_ad.xml).
package adbase;

import music.basss.booster.effect.equalizer.R;

public abstract class Ids {
    public static int closeButton = R.id.close_button;
    public static int nativeAdsContainer = R.id.native_ads_container;
}
