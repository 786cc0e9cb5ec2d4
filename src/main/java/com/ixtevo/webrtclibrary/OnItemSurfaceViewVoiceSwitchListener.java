package com.ixtevo.webrtclibrary;

/**
 * Events of one grid tile (ItemSurfaceView); nameId is the tile's stream id, "" for the local tile.
 */
public interface OnItemSurfaceViewVoiceSwitchListener {
    void itemSurfaceViewIsChanged(boolean isChecked, String nameId);

    void itemSurfaceViewOnLongClick(String nameId, String nickName);

    void itemSurfaceViewOnClick(String nameId);
}
