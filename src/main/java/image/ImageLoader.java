/*
 * Decodes the file at the path in full on the calling thread and sets the resulting bitmap on the
 * view.
 */
package image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/** Shows an image file in an ImageView; a missing or unreadable file leaves the view as it is. */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void load(ImageView view, String path) {
        if (path == null) {
            return;
        }
        // decodeFile returns null for a missing or undecodable file, so the view then keeps its
        // current image.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }
}
