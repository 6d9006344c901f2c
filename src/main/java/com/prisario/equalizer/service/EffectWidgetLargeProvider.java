/*
 * Reuses the small widget's update logic and only switches it to the large content views.
 */
package com.prisario.equalizer.service;

/** The large home-screen widget: the effect notification's expanded view and its buttons. */
public class EffectWidgetLargeProvider extends EffectWidgetProvider {

    @Override
    protected boolean isLarge() {
        return true;
    }
}
