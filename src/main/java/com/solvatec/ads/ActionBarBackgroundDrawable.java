/*
 * Paints an action bar container's background from drawables that the container itself holds. When
 * the container's flag o0oooooo000o0ooo is set, only ooo0000o is painted. Otherwise o0oo000 is
 * painted first and oooo000ooo is laid over it. getOutline makes the same choice on API 21 and
 * later, reaching Drawable.getOutline through the nested OutlineApi class. Alpha and colour filter
 * calls have no effect.
 */
package com.solvatec.ads;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.ActionBarContainer;

public class ActionBarBackgroundDrawable extends Drawable{
    public final ActionBarContainer container;

    public ActionBarBackgroundDrawable(ActionBarContainer container) {
        this.container = container;
    }

    @Override
    public void draw(Canvas canvas) {
        if (container.o0oooooo000o0ooo) {
            if (container.ooo0000o != null) {
                container.ooo0000o.draw(canvas);
            }
        } else {
            if (container.o0oo000 != null) {
                container.o0oo000.draw(canvas);
            }
            // Drawn after o0oo000 so it lands on top, and only while ooooooo0 is also set.
            if (container.oooo000ooo != null && container.ooooooo0) {
                container.oooo000ooo.draw(canvas);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Ignore
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Ignore
    }

    @Override
    public int getOpacity() {
        // 0 is PixelFormat.UNKNOWN.
        return 0;
    }

    @RequiresApi(21)
    @Override
    public void getOutline(@NonNull Outline outline) {
        if (container.o0oooooo000o0ooo) {
            if (container.ooo0000o != null) {
                OutlineApi.getOutline2(container.ooo0000o, outline);
            }
        } else {
            // Unlike draw, the outline never takes oooo000ooo into account.
            if (container.o0oo000 != null) {
                OutlineApi.getOutline2(container.o0oo000, outline);
            }
        }
    }

    @RequiresApi(21)
    public static class OutlineApi {
        public static void getOutline2(Drawable drawable, Outline outline) {
            drawable.getOutline(outline);
        }
    }
}
