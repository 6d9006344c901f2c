// Stand-in for adshow.AdShowListener of the ad SDK this project lacks: what a full-screen
// native ad page reports to the shower that started it.
package adshow;

public interface AdShowListener {

    void onAdOpened();

    void onAdClosed();
}
