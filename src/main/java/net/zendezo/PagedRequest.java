/*
 * Tries a list of candidate URLs, one per attempt, until one returns a body that parses to a
 * result. Subclasses supply the candidates through createItems and the parsing through
 * parseResponse. prepare clears the per-attempt result and 404 flag and picks the first candidate
 * once, and getUrl serves the current one. readResponse parses only 200 responses and notes 404s.
 * nextPage then moves to a later candidate when nothing parsed, and hasMore reports whether it
 * found one.
 */
package net.zendezo;

import android.util.Log;

import common.LogUtils;

import core.IoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

import wall.WallConfig;

public abstract class PagedRequest implements HttpHandler {
    protected final WallConfig config;
    protected final String url;
    private final List items;
    private Object result;
    private boolean notFound;
    private boolean hasNext;
    protected PageItem currentPage;

    public PagedRequest(WallConfig config, String url) {
        this.config = config;
        this.url = url;
        // Runs inside this constructor, before any subclass field initializers, so createItems
        // cannot rely on subclass fields.
        items = createItems();
    }

    @Override
    public final void nextPage() {
        // Stays -1, meaning no next page, when a result was parsed or no page is current.
        int index = -1;
        if (result == null) {
            if (currentPage != null) {
                // After a 404 on a cached entry step to the next item, otherwise skip one
                if (currentPage.fromCache && notFound) {
                    index = currentPage.getIndex() + 1;
                } else {
                    // From index 2, a cached page that got a 404 moves to 3, and any other failed
                    // page moves to 4; an index past the end ends paging.
                    index = currentPage.getIndex() + 2;
                }
            }
        }
        if (index != -1 && index < items.size()) {
            currentPage = (PageItem) items.get(index);
            hasNext = true;
        } else {
            hasNext = false;
        }
    }

    @Override
    public final void configureConnection(HttpURLConnection connection) {
    }

    @Override
    public final String getUrl() {
        return currentPage.getUrl();
    }

    @Override
    public Object readResponse(String url, HttpURLConnection connection) throws IOException, XmlPullParserException {
        int responseCode = connection.getResponseCode();
        if (LogUtils.isDebug()) {
            Log.e("HttpManager", "responseCode:" + responseCode);
        }
        if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
            notFound = true;
            return null;
        }
        if (responseCode != HttpURLConnection.HTTP_OK) {
            return null;
        }
        InputStream stream = connection.getInputStream();
        String encoding = connection.getContentEncoding();
        try {
            // If parsing throws, result keeps the null that prepare set, and the stream is still
            // closed.
            result = parseResponse(stream, encoding);
        } finally {
            IoUtils.closeQuietly(stream);
        }
        return result;
    }

    @Override
    public final Object handleError(Exception e) {
        // Returns the result parsed in this attempt, which is null unless readResponse finished
        // parseResponse before the error.
        return result;
    }

    @Override
    public boolean hasMore() {
        return hasNext;
    }

    @Override
    public final void prepare() {
        result = null;
        notFound = false;
        // Only the first prepare chooses item 0; later attempts keep the page that nextPage
        // selected.
        if (currentPage == null && !items.isEmpty()) {
            currentPage = (PageItem) items.get(0);
        }
        if (currentPage == null) {
            throw new IllegalArgumentException("CurrentHttpListItem can not be null.");
        }
    }

    protected final PageItem createPage(int index, String name, String url, String domain, boolean fromCache) {
        PageItem item = new PageItem();
        item.setIndex(index);
        item.setName(name);
        item.setFromCache(fromCache);
        // With name n, domain d and url u, a cached page gets nd/u and any other page gets nu.
        item.setUrl((fromCache ? name + domain + "/" : name) + url);
        return item;
    }

    protected abstract List createItems();

    protected abstract Object parseResponse(InputStream stream, String encoding) throws IOException, XmlPullParserException;

    protected static final class PageItem {
        private int index;
        private String url;
        private String name;
        private boolean fromCache;

        private int getIndex() {
            return index;
        }

        private void setIndex(int index) {
            this.index = index;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setFromCache(boolean fromCache) {
            this.fromCache = fromCache;
        }
    }
}
