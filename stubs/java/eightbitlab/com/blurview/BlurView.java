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
    private static final float SCALE = 8f;
    private ViewGroup root;
    private Drawable frameClearDrawable;
    private BlurAlgorithm algorithm;
    private float radius = 16f;
    private boolean drawingRoot;
    private boolean drawn;
    private Bitmap blurred;
    // Like the library, the root is captured before each frame is drawn, never inside a draw pass
    // (drawing the root from within its own draw pass breaks the parents' child ordering), and
    // without invalidating: the frame about to be drawn shows the new blur. Only a view that has
    // been drawn captures, so windows that are never drawn do no drawing work.
    private final ViewTreeObserver.OnPreDrawListener autoUpdate = () -> {
        if (drawn && !drawingRoot) updateBlur();
        return true;
    };

    public BlurView(Context context) { super(context); }
    public BlurView(Context context, AttributeSet attrs) { super(context, attrs); }
    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    /**
     * Unlike the library, whose setupWith starts updating the blur each frame, nothing is captured
     * here until setBlurAutoUpdate(true) is called.
     */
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

    private void updateBlur() {
        if (root == null || algorithm == null || !isShown() || getWidth() == 0 || getHeight() == 0) return;
        Bitmap behind = Bitmap.createBitmap(Math.max(1, (int) (getWidth() / SCALE)),
                Math.max(1, (int) (getHeight() / SCALE)), Bitmap.Config.ARGB_8888);
        Canvas capture = new Canvas(behind);
        int[] rootPos = new int[2];
        int[] ownPos = new int[2];
        root.getLocationInWindow(rootPos);
        getLocationInWindow(ownPos);
        capture.scale(1f / SCALE, 1f / SCALE);
        capture.translate(rootPos[0] - ownPos[0], rootPos[1] - ownPos[1]);
        if (frameClearDrawable != null) frameClearDrawable.draw(capture);
        drawingRoot = true;
        try {
            root.draw(capture);
        } finally {
            drawingRoot = false;
        }
        blurred = algorithm.blur(behind, radius / SCALE);
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawingRoot) return; // the root is being captured: leave this view out of it
        drawn = true;
        if (blurred == null) invalidate(); // the next frame captures the root first
        else {
            canvas.save();
            canvas.scale(SCALE, SCALE);
            canvas.drawBitmap(blurred, 0f, 0f, null);
            canvas.restore();
        }
        super.draw(canvas);
    }
}
