/*
 * Gathers a feedback message's parts through setters and shared lists, then builds one send intent
 * and opens a chooser. The activity routes its results to handleImageResult and handleSendResult,
 * and each claims only its own request code. The caller adds images to the list from getImageUris;
 * send copies that list at call time, so later changes do not alter a message already handed over.
 */
package feedback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.res.StringIds;
import info.FeedbackInfo;
import util.AppLogger;
import util.ConfigApplier;

/**
 * Collects one piece of feedback (type, tags, text, images) and hands it to the user's mail or
 * share app; the picked images come back through handleImageResult.
 */
public class FeedbackManager {

    /**
     * These request codes come back in the activity's result callback and must not clash with its
     * other request codes.
     */
    public static final int REQUEST_IMAGE = 1301;
    public static final int REQUEST_SEND = 1302;

    private final Activity activity;
    /**
     * Both lists are handed out directly by their getters, so callers add and remove items in
     * place.
     */
    private final List<Uri> imageUris = new ArrayList<>();
    private final List<String> tags = new ArrayList<>();
    private FeedbackInfo feedbackInfo;
    private String appName;
    private String versionName;
    private String title;
    private String type;
    private String content;

    public FeedbackManager(Activity activity) {
        this.activity = activity;
    }

    public FeedbackManager setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public FeedbackManager setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public FeedbackManager setTitle(String title) {
        this.title = title;
        return this;
    }

    public FeedbackManager setFeedbackInfo(FeedbackInfo feedbackInfo) {
        this.feedbackInfo = feedbackInfo;
        return this;
    }

    public FeedbackInfo getFeedbackInfo() {
        return feedbackInfo;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** The chosen tags, in the order they were chosen. */
    public List<String> getTags() {
        return tags;
    }

    public List<Uri> getImageUris() {
        return imageUris;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** Opens the system picker for one image; the result arrives at handleImageResult. */
    public void pickImage() {
        // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream, which the
        // attachment needs later.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        try {
            activity.startActivityForResult(intent, REQUEST_IMAGE);
        } catch (Exception e) {
            // A failed launch, such as no picker app, is only logged, and the user sees nothing
            // happen.
            AppLogger.logError("FeedbackManager", e);
        }
    }

    /** True when the result is the picker's; a picked image goes to the visitor. */
    public boolean handleImageResult(int requestCode, int resultCode, Intent data, ConfigApplier.ConfigVisitor visitor) {
        // Results of other requests are left for the caller's other handlers.
        if (requestCode != REQUEST_IMAGE) {
            return false;
        }
        // A cancelled pick or an empty result still returns true, consuming the result without
        // calling the visitor.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            visitor.visit(data.getData());
        }
        return true;
    }

    /** True when the send screen returned (mail apps report no result code worth reading). */
    public boolean handleSendResult(int requestCode, int resultCode, Intent data) {
        // The result code and data are ignored, so any return from the send screen counts as
        // handled.
        return requestCode == REQUEST_SEND;
    }

    /** Hands type, tags, text, app, version and device, with the images attached, to a chosen app. */
    public void send() {
        ArrayList<Uri> images = new ArrayList<>(imageUris);
        // With no images a plain-text share is sent; with images, ACTION_SEND_MULTIPLE carries
        // them in EXTRA_STREAM.
        Intent intent = new Intent(images.isEmpty() ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE);
        intent.setType(images.isEmpty() ? "text/plain" : "image/*");
        // An unset title, app name or version prints as "null" in the subject.
        intent.putExtra(Intent.EXTRA_SUBJECT, title + " - " + appName + " " + versionName);
        // The body template gets eight arguments in order: type (empty when unset), tags joined by
        // commas, text, app, version, device model and Android release.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(StringIds.feedbackBody, type == null ? "" : type,
                TextUtils.join(", ", tags), content, appName, versionName, Build.MODEL, Build.VERSION.RELEASE));
        if (!images.isEmpty()) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, images);
            // The read grant lets the receiving app open the attached content URIs.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // The chooser shows the feedback title, and its return arrives with REQUEST_SEND.
        activity.startActivityForResult(Intent.createChooser(intent, title), REQUEST_SEND);
    }
}
