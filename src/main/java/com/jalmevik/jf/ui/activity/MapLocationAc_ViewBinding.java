/*
 * Looks up each view the map screen needs by id and assigns it to the matching MapLocationAc
 * field. The one-argument constructor searches the activity's window decor view. unbind nulls the
 * same seven fields and may run only once.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.tencent.tencentmap.mapsdk.map.MapView;

public class MapLocationAc_ViewBinding implements Unbinder {
  private MapLocationAc target;

  public MapLocationAc_ViewBinding(MapLocationAc target) {
    // Searches the whole window, so every bound id must be in the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  public MapLocationAc_ViewBinding(MapLocationAc target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes the lookup throw; the quoted field name
    // appears in that error.
    target.mapIvBack = Utils.findRequiredViewAsType(source, R.id.map_iv_back, "field 'mapIvBack'", ImageView.class);
    target.mapEditSearch = Utils.findRequiredViewAsType(source, R.id.map_edit_search, "field 'mapEditSearch'", EditText.class);
    target.mapFinishButton = Utils.findRequiredViewAsType(source, R.id.map_finish_button, "field 'mapFinishButton'", Button.class);
    target.searchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'searchList'", ListView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.latAndLon = Utils.findRequiredViewAsType(source, R.id.lat_and_lon, "field 'latAndLon'", TextView.class);
    target.locationList = Utils.findRequiredViewAsType(source, R.id.location_list, "field 'locationList'", ListView.class);
  }

  @Override
  public void unbind() {
    MapLocationAc target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapIvBack = null;
    target.mapEditSearch = null;
    target.mapFinishButton = null;
    target.searchList = null;
    target.mapView = null;
    target.latAndLon = null;
    target.locationList = null;
  }
}
