package com.solvatec.ads;

import androidx.appcompat.view.ActionMode;

/**
 * appcompat's ActionMode with the resource title setters and the title-optional hint under the
 * names ActionModeWrapper overrides (setTitleRes, setSubtitleRes, setTitleOptional).
 */
public abstract class ActionModeBase extends ActionMode {
    public abstract void setTitleRes(int resId);

    public abstract void setSubtitleRes(int resId);

    /** Stores the hint as ActionMode's setTitleOptionalHint does. */
    public void setTitleOptional(boolean titleOptional) {
        super.setTitleOptionalHint(titleOptional);
    }

    @Override
    public void setTitleOptionalHint(boolean titleOptional) {
        setTitleOptional(titleOptional);
    }

    @Override
    public void setTitle(int resId) {
        setTitleRes(resId);
    }

    @Override
    public void setSubtitle(int resId) {
        setSubtitleRes(resId);
    }

    /** appcompat's ActionMode.Callback, which ActionModeWrapper tells of its menu and its end. */
    public interface Callback extends ActionMode.Callback {
    }
}
