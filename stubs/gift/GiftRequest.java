// Stand-in for gift.GiftRequest of the app-wall (cross-promotion) SDK this project lacks: a
// request for a gift at a named place. The stand-in gift lookup answers none to every request.
package gift;

public final class GiftRequest {

    public GiftRequest(String position) {
    }
}
