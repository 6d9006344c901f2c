/*
 * Fetches gift lists from two configured walls and stores them locally. loadAllGifts asks the app
 * wall for a version and records it. It re-requests the app-wall list when the stored version
 * differs or the database has no gifts for it, then rebuilds the returned list from the database.
 * It also refreshes the game-wall cache and starts downloads for icons missing from the disk
 * cache. loadGameGifts runs only the game-wall part, keyed on the stored version. Both start from
 * createRequestContext and return an empty list when there is no Android context or no network.
 */
package net.zendezo;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.prisario.appwall.GiftEntity;

import common.LogUtils;
import common.PropertiesLoader;
import common.UrlBuilder;

import channel.ChannelUtils;

import core.AppHolder;
import core.EffectStateUtil;
import core.FileUtils;
import core.StringChecks;

import config.GiftConfig;

import wall.WallConfig;

import database.GiftDatabase;

import model.GiftList;
import model.GiftVersion;

import cache.GiftCache;

import image.ImageLoader;

import prefs.GiftPrefs;

import java.util.List;

public abstract class GiftLoader {
    /**
     * Returns the existing instance when getInstance yields one. Otherwise it fills a new context
     * with the application, the wall configs read from pop.properties and pop_game.properties, and
     * the region tag.
     */
    public static RequestContext createRequestContext() {
        RequestContext context = RequestContext.getInstance();

        if (context != null) {
            return context;
        }

        context = new RequestContext();
        Application application = AppHolder.getInstance().getApplication();

        context.setContext(application);

        context.setAppWallConfig(PropertiesLoader.load(application, "pop.properties"));
        context.setGameWallConfig(PropertiesLoader.load(application, "pop_game.properties"));
        context.setTag(resolveRegion(application));

        return context;
    }

    private static String resolveRegion(Context context) {
        String channel = ChannelUtils.getChannel(context);
        String region;
        // Any other channel, including null, maps to "default", since equals is called on the
        // literal.
        if ("ind".equals(channel)) {
            region = "india";
        } else {
            region = "default";
        }

        return region;
    }

    /**
     * Returns an empty list unless a non-empty app-wall list was fetched in this call; game-wall
     * gifts go to the cache only and never into the returned list.
     */
    public static GiftList loadAllGifts() {
        GiftList giftList = new GiftList();

        RequestContext context = createRequestContext();

        if (LogUtils.isDebug()) {
            Log.v("GiftDownloader",
                    "requestContext tag:" + context.getTag() + " appWallUrl isValied:" + context.getAppWallConfig().isValid() + " gameWallUrl isValied:" + context.getGameWallConfig().isValid());
        }

        // Checked before any request, so an offline call fetches and stores nothing.
        if (context.getContext() == null || !StringChecks.isNetworkAvailable(context.getContext())) {
            if (LogUtils.isDebug()) {
                Log.e("GiftDownloader", "网络异常 加载失败");
            }
            return giftList;
        }

        WallConfig appWallConfig = context.getAppWallConfig();

        // With an invalid app-wall config nothing is fetched, not even the game wall, since that
        // branch is nested here.
        if (appWallConfig.isValid()) {

            // 版本号请求 appWallUrl
            GiftVersionRequest giftVersionRequest = new GiftVersionRequest(appWallConfig, context.getTag());
            GiftVersion giftVersion = (GiftVersion) RequestExecutor.execute(giftVersionRequest);

            // A null or empty version ends the flow with nothing fetched for either wall.
            if (giftVersion != null && !TextUtils.isEmpty(giftVersion.getVersion())) {

                if (LogUtils.isDebug()) {
                    Log.e("GiftDownloader", "giftVersion:" + giftVersion);
                }

                GiftConfig.setVersion(giftVersion);

                GiftPrefs.saveVersion(giftVersion);

                // The fetched version is already saved before this comparison. An update is also
                // forced below when the database has no gifts for this version, so an emptied
                // database is refilled even when the version is unchanged.
                boolean appGiftRequestUpdate = !EffectStateUtil.isEqual(GiftPrefs.getVersion(), giftVersion.getVersion());

                if (!appGiftRequestUpdate) {
                    appGiftRequestUpdate = GiftDatabase.getInstance().countGifts(giftVersion.getVersion()) == 0;
                }

                if (LogUtils.isDebug()) {
                    Log.v("GiftDownloader", "版本号检查结果 appGiftRequestUpdate:" + appGiftRequestUpdate);
                }

                if (appGiftRequestUpdate) {
                    // 请求礼物数据 appWallUrl
                    GiftListRequest giftRequest = new GiftListRequest(appWallConfig, context.getTag(), giftVersion.getVersion());
                    GiftList loadAppGiftList = (GiftList) RequestExecutor.execute(giftRequest);

                    if (LogUtils.isDebug()) {
                        Log.e("GiftDownloader", "loadAppGiftList:" + loadAppGiftList);
                    }

                    // A null or empty list leaves the database, the prefs and the return value
                    // untouched.
                    if (loadAppGiftList != null && !loadAppGiftList.isEmpty()) {
                        int oldTotal = GiftPrefs.getGiftTotal();
                        int newTotal = loadAppGiftList.getTotal();

                        // For example, an old total of 20 and a new one of 25 sets updateNew,
                        // which is passed on to saveGifts.
                        boolean updateNew = oldTotal != newTotal;

                        // 更新数据库
                        GiftDatabase.getInstance().saveGifts(loadAppGiftList.getGifts(), true, updateNew);

                        // Version, list info and the new total are saved only after the database
                        // write.
                        GiftPrefs.saveGiftInfo(giftVersion.getVersion(), loadAppGiftList.getListInfo(), newTotal);

                        // The fetched entries are swapped for the database rows of this version,
                        // so callers get what was stored rather than the raw response.
                        loadAppGiftList.getGifts().clear();
                        loadAppGiftList.getGifts().addAll(GiftDatabase.getInstance().queryGifts(context.getContext(), giftVersion.getVersion()));
                        giftList = loadAppGiftList;
                    }
                }

                WallConfig gameWallConfig = context.getGameWallConfig();


                if (gameWallConfig.isValid()) {
                    // The flag carries over from the app wall: if that list was re-requested the
                    // game wall is too; otherwise it is only refreshed when the cache holds no
                    // gifts for the stored version.
                    if (!appGiftRequestUpdate) {
                        appGiftRequestUpdate = GiftCache.getInstance().countGifts(GiftPrefs.getVersion()) == 0;
                    }

                    if (LogUtils.isDebug()) {
                        Log.v("GiftDownloader", "版本号检查结果 gameGiftRequestUpdate:" + appGiftRequestUpdate);
                    }

                    if (appGiftRequestUpdate) {
                        // 请求礼物数据 gameWallUrl
                        GiftListRequest giftRequest = new GiftListRequest(gameWallConfig, context.getTag(), giftVersion.getVersion());
                        GiftList loadGameGiftList = (GiftList) RequestExecutor.execute(giftRequest);
                        List gameGiftList;

                        if (loadGameGiftList != null && !loadGameGiftList.isEmpty()) {
                            gameGiftList = loadGameGiftList.getGifts();
                            GiftCache.getInstance().saveGifts(gameGiftList);

                            for (GiftEntity entity : (List<GiftEntity>) gameGiftList) {
                                String key = entity.getIconUrl();

                                // Only icons whose cache path does not exist are downloaded, so a
                                // repeat run skips ones already saved.
                                if (!FileUtils.exists(UrlBuilder.getCachePath(key))) {
                                    // 图片下载
                                    ImageLoader.download(key);
                                }
                            }

                        }
                    }
                } else {
                    if (LogUtils.isDebug()) {
                        Log.v("GiftDownloader", "gameWallUrl配置出错");
                    }
                }
            } else {
                if (LogUtils.isDebug()) {
                    Log.e("GiftDownloader", "版本号获取失败 加载失败");
                }
            }
        } else {
            if (LogUtils.isDebug()) {
                Log.e("GiftDownloader", "appWallUrl配置出错 加载失败");
            }
        }


        return giftList;
    }

    /**
     * Always returns a new empty GiftList; its effect is refreshing the game-wall cache and
     * calling ImageLoader.download for missing icons.
     */
    public static GiftList loadGameGifts() {
        RequestContext context = createRequestContext();
        if (LogUtils.isDebug()) {
            Log.v("GiftDownloader",
                    "requestContext tag:" + context.getTag() + " appWallUrl isValied:" + context.getAppWallConfig().isValid() + " gameWallUrl isValied:" + context.getGameWallConfig().isValid());
        }

        if (context.getContext() == null || !StringChecks.isNetworkAvailable(context.getContext())) {
            if (LogUtils.isDebug()) {
                Log.e("GiftDownloader", "网络异常 加载失败");
            }
            return new GiftList();
        }

        WallConfig gameWallConfig = context.getGameWallConfig();

        if (gameWallConfig.isValid()) {
            // Unlike loadAllGifts there is no version request here; the list is fetched only when
            // the cache has no gifts for the stored version.
            boolean gameGiftRequestUpdate = GiftCache.getInstance().countGifts(GiftPrefs.getVersion()) == 0;

            if (LogUtils.isDebug()) {
                Log.v("GiftDownloader", "版本号检查结果 gameGiftRequestUpdate:" + gameGiftRequestUpdate);
            }

            if (gameGiftRequestUpdate) {
                GiftListRequest giftRequest = new GiftListRequest(gameWallConfig, context.getTag(), GiftPrefs.getVersion());
                GiftList loadGameGiftList = (GiftList) RequestExecutor.execute(giftRequest);
                List gameGiftList;

                if (loadGameGiftList != null && !loadGameGiftList.isEmpty()) {
                    gameGiftList = loadGameGiftList.getGifts();
                    GiftCache.getInstance().saveGifts(gameGiftList);

                    for (GiftEntity entity : (List<GiftEntity>) gameGiftList) {
                        String key = entity.getIconUrl();
                        if (!FileUtils.exists(UrlBuilder.getCachePath(key))) {
                            // 图片下载
                            ImageLoader.download(key);
                        }
                    }

                }
            }
        } else {
            if (LogUtils.isDebug()) {
                Log.v("GiftDownloader", "gameWallUrl配置出错");
            }
        }

        return new GiftList();
    }

    /**
     * Bundle of request inputs: the Android context, the region tag and the two wall configs.
     */
    public static class RequestContext {
        private static RequestContext instance;
        private String tag;
        private Context context;
        private WallConfig appWallConfig;
        private WallConfig gameWallConfig;

        public static RequestContext getInstance() {
            return instance;
        }

        public WallConfig getAppWallConfig() {
            return appWallConfig;
        }

        public Context getContext() {
            return context;
        }

        public WallConfig getGameWallConfig() {
            return gameWallConfig;
        }

        public String getTag() {
            return tag;
        }

        public void setAppWallConfig(WallConfig appWallConfig) {
            this.appWallConfig = appWallConfig;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        public void setGameWallConfig(WallConfig gameWallConfig) {
            this.gameWallConfig = gameWallConfig;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
