// Stand-in for ad.AdDisplayManager, the entry of the app-wall (cross-promotion) SDK the first
// commit lacks, as far as the gift lookup goes: its gift manager finds no gift, so callers take
// their no-gift path. The ad network is not rebuilt either: showAd shows no ad.
package ad;

import android.app.Activity;

import com.prisario.appwall.GiftEntity;

import gift.GiftRequest;

public final class AdDisplayManager {

    private static final AdDisplayManager INSTANCE = new AdDisplayManager();
    private final GiftManager giftManager = new GiftManager();

    private AdDisplayManager() {
    }

    public static AdDisplayManager getInstance() {
        return INSTANCE;
    }

    /** The settings row's ad: there is no ad network here, so nothing shows. */
    public void showAd(Activity activity) {
    }

    public GiftManager getGiftManager() {
        return giftManager;
    }

    public static final class GiftManager {

        /** No gift server here: there is never a gift to promote. */
        public GiftEntity getGift(GiftRequest request) {
            return null;
        }
    }
}
