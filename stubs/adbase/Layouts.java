// Stand-in for adbase.Layouts, the ad SDK's layouts, which this project lacks: the
// full-screen native ad layout.
package adbase;

import music.basss.booster.effect.equalizer.R;

public abstract class Layouts {
    public static int activityFullNativeAd = R.layout.activity_full_native_ad;
}
