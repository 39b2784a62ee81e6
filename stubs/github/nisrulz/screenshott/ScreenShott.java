// Stand-in for nisrulz ScreenShott written for this project: draws a view into a bitmap of its size.
package github.nisrulz.screenshott;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class ScreenShott {
  private static final ScreenShott INSTANCE = new ScreenShott();

  public static ScreenShott getInstance() { return INSTANCE; }

  // At least 1x1, since a bitmap cannot be empty and an unmeasured view has size 0.
  public Bitmap takeScreenShotOfView(View view) {
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
        Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    return bitmap;
  }
}
