package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Stand-in for B4A's image view wrapper. */
public class ImageViewWrapper extends ViewWrapper<ImageView> {

    public void setBitmap(Bitmap bitmap) {
        getObject().setImageBitmap(bitmap);
    }
}
