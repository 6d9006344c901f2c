// Stand-in for com.prisario.adv.listener.AdDisplayListener of the ad SDK this project lacks:
// what a full-screen gift or ad page reports to whoever showed it.
package com.prisario.adv.listener;

public interface AdDisplayListener {

    void onAdShowResult(boolean shown);

    void onAdOpened();

    void onAdClosed();
}
