// Stand-in for ad.AdDisplayManager, the entry of the app-wall (cross-promotion) SDK the first
// commit lacks, as far as the gift lookup goes: its gift manager finds no gift, so callers take
// their no-gift path.
package ad;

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
