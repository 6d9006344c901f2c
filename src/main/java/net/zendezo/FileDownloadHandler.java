/*
 * Downloads one URL into a file by resuming into a sibling file with a .temp suffix, then renaming
 * that over the target when done. prepare deletes the target and makes sure the temp file exists.
 * configureConnection requests bytes from the temp file's current length onward. readResponse
 * appends a 206 body, or on 416 takes a non-empty temp file as complete. A "Socket is closed"
 * error sets aborted, which hasMore reports so one more attempt can run.
 */
package net.zendezo;

import common.LogUtils;

import core.FileUtils;
import core.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class FileDownloadHandler implements HttpHandler {
    private final String url;
    private final String path;
    private File file;
    private File tempFile;
    /**
     * Caps how many "Socket is closed" errors can set aborted; at 1, only the first does.
     */
    private int retriesLeft = 1;
    private boolean aborted;

    public FileDownloadHandler(String url, String path) {
        this.url = url;
        this.path = path;
    }

    private boolean writeStream(InputStream inputStream) {
        FileOutputStream outputStream = null;
        try {
            // Opened in append mode so resumed bytes follow those already saved.
            outputStream = new FileOutputStream(tempFile, true);
            final byte[] buffer = new byte[4096];
            int len;

            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }

            outputStream.flush();
            // Success is the rename result; a failed rename leaves the data in the temp file and
            // yields false.
            return tempFile.renameTo(file);
        } catch (IOException e) {
            LogUtils.logException("GiftFileHttpHandler", e);
        } finally {
            IoUtils.closeQuietly(inputStream);
            IoUtils.closeQuietly(outputStream);
        }

        return false;
    }

    @Override
    public boolean hasMore() {
        return aborted;
    }

    @Override
    public void nextPage() {

    }

    @Override
    public void prepare() {
        // Each attempt starts unaborted, so only its own "Socket is closed" error asks for another.
        aborted = false;
        file = new File(path);
        tempFile = new File(path + ".temp");

        if (file.exists()) {
            file.delete();
        }

        FileUtils.ensureFile(tempFile.getAbsolutePath(), false);
    }

    @Override
    public void configureConnection(HttpURLConnection connection) {
        // With 5000 bytes already in the temp file this sends bytes=5000-, and an empty temp file
        // asks for the whole body from 0.
        connection.setRequestProperty("range", "bytes=" + tempFile.length() + "-");
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Boolean readResponse(String url, HttpURLConnection connection) throws IOException {
        int responseCode = connection.getResponseCode();
        // 206-Partial Responses
        if (responseCode == HttpURLConnection.HTTP_PARTIAL) {
            return writeStream(connection.getInputStream());
        }

        // 416-Requested Range Not Satisfiable
        if (responseCode == 416) {
            return tempFile.length() > 0 && tempFile.renameTo(file);
        }

        return false;
    }

    @Override
    public Boolean handleError(Exception exception) {
        if ("Socket is closed".equals(exception.getMessage()) && retriesLeft > 0) {
            aborted = true;
            retriesLeft = retriesLeft - 1;
        }
        return false;
    }
}
