package com.solvatec.ads;

/**
 * View of PopupPresenter, the song / song list menu popup.
 */
public interface PopupActionListener extends AdBase {
    /** Whether the song is in the favourites. */
    void setCollected(boolean collected);

    /** The delete action has been done. */
    void onPopupClosed();
}
