// Stand-in for the BlurView library (eightbitlab.com.blurview), which no registry serves: a
// FrameLayout that draws a blurred copy of the part of the root view that lies behind it.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    private ViewGroup root;
    private Drawable frameClearDrawable;
    private BlurAlgorithm algorithm;
    private float radius = 16f;
    private boolean drawingRoot;
    private final ViewTreeObserver.OnPreDrawListener autoUpdate = () -> {
        if (!drawingRoot) invalidate();
        return true;
    };

    public BlurView(Context context) { super(context); }
    public BlurView(Context context, AttributeSet attrs) { super(context, attrs); }
    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public BlurView setupWith(ViewGroup rootView) {
        root = rootView;
        setWillNotDraw(false);
        return this;
    }

    public BlurView setFrameClearDrawable(Drawable drawable) {
        frameClearDrawable = drawable;
        return this;
    }

    public BlurView setBlurAlgorithm(BlurAlgorithm blurAlgorithm) {
        algorithm = blurAlgorithm;
        return this;
    }

    public BlurView setBlurRadius(float blurRadius) {
        radius = blurRadius;
        return this;
    }

    public BlurView setBlurAutoUpdate(boolean enabled) {
        getViewTreeObserver().removeOnPreDrawListener(autoUpdate);
        if (enabled) getViewTreeObserver().addOnPreDrawListener(autoUpdate);
        return this;
    }

    public BlurView setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix) {
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawingRoot) return; // the root is being captured: leave this view out of it
        if (root != null && algorithm != null && getWidth() > 0 && getHeight() > 0) {
            float scale = 8f;
            Bitmap behind = Bitmap.createBitmap(Math.max(1, (int) (getWidth() / scale)),
                    Math.max(1, (int) (getHeight() / scale)), Bitmap.Config.ARGB_8888);
            Canvas capture = new Canvas(behind);
            int[] rootPos = new int[2];
            int[] ownPos = new int[2];
            root.getLocationInWindow(rootPos);
            getLocationInWindow(ownPos);
            capture.scale(1f / scale, 1f / scale);
            capture.translate(rootPos[0] - ownPos[0], rootPos[1] - ownPos[1]);
            if (frameClearDrawable != null) frameClearDrawable.draw(capture);
            drawingRoot = true;
            try {
                root.draw(capture);
            } finally {
                drawingRoot = false;
            }
            Bitmap blurred = algorithm.blur(behind, radius / scale);
            canvas.save();
            canvas.scale(scale, scale);
            canvas.drawBitmap(blurred, 0f, 0f, null);
            canvas.restore();
        }
        super.draw(canvas);
    }
}
