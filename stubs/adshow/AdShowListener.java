// Stand-in for adshow.AdShowListener of the ad SDK the first commit lacks: what a full-screen
// native ad page reports to the shower that started it.
package adshow;

public interface AdShowListener {

    void onAdOpened();

    void onAdClosed();
}
