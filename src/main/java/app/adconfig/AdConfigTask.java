package app.adconfig;

import android.util.Log;

import app.ads.AdvManager;

import net.ConfigFetcher;

import reward.RewardConfig;

import util.AppLogger;
import util.FileUtils;
import util.IoUtils;
import util.MainHandlerHolder;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the ad config from the disk cache first and falls back to the network. The callback runs
 * on the main thread, and only when official ads are enabled.
 */
public class AdConfigTask implements Runnable {

    private final String configKey;
    private final AdConfigCallback callback;

    public AdConfigTask(RewardConfig rewardConfig) {
        this.configKey = rewardConfig.getConfigKey();
        this.callback = rewardConfig.getCallback();
    }

    private void notifyCallback() {
        AdvManager instance = AdvManager.getInstance();
        callback.onAdConfigLoaded(instance, instance.getAdvConfigure2());
    }

    /**
     * Returns null when the fetch returns null or malformed JSON. The raw response is written to
     * the cache before parsing, so later runs read the same text.
     */
    private AdConfig loadConfigFromNet(String urlString, String cacheFilePath) {
        AdConfig adConfig = null;
        String response = ConfigFetcher.fetch(urlString);
        if (response != null) {
            FileUtils.createFile(cacheFilePath, true);
            File cacheFile = new File(cacheFilePath);
            IoUtils.writeFile(response, cacheFile);
            adConfig = parseConfig(response);
        }
        return adConfig;
    }

    /**
     * A missing key yields a default AdConfig. Malformed JSON yields null, so a bad cache file
     * falls back to the network fetch, which rewrites it.
     */
    private AdConfig parseConfig(String jsonString) {
        AdConfig adConfig = new AdConfig();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (jsonObject.has("enableOfficialAds")) {
                adConfig.setEnableOfficialAds(jsonObject.optBoolean("enableOfficialAds"));
            }
        } catch (JSONException e) {
            AppLogger.logError("RequestConfigTask", e);
            return null;
        }
        return adConfig;
    }

    @Override
    public void run() {
        // Prefer the cached config on disk, fall back to the network
        String cacheFilePath = FileUtils.getCacheDir() + "adv/" + FileUtils.getCacheFileName(configKey, true);
        String cachedContent = IoUtils.readFile(new File(cacheFilePath));
        AdConfig adConfig = null;
        if (cachedContent != null) {
            adConfig = parseConfig(cachedContent);
            if (AppLogger.enabled) {
                Log.e("RequestConfigTask", "loadBetaAdConfigFromDisk :" + adConfig);
            }
        }
        if (adConfig == null) {
            // configKey is also used as the request URL.
            adConfig = loadConfigFromNet(configKey, cacheFilePath);
            if (AppLogger.enabled) {
                Log.e("RequestConfigTask", "loadBetaAdConfigFromNet :" + adConfig);
            }
        }
        // When ads are disabled or no config was loaded, the callback is never called.
        if (adConfig != null && adConfig.isEnableOfficialAds()) {
            MainHandlerHolder.getInstance().post(() -> notifyCallback());
        }
    }
}
