/*
 * Fills the four row views of a bus list holder from the inflated row, three text views and a
 * round progress bar, and nulls them again on unbind.
 */
package com.jalmevik.jf.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.unitWidget.RoundProgressBar;

public class BusListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BusListAdapter.ViewHolder target;

  public BusListAdapter$ViewHolder_ViewBinding(BusListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or its view is not of the named class,
    // so a layout change fails at bind time.
    target.mTextBusNumber = Utils.findRequiredViewAsType(source, R.id.text_bus_number, "field 'mTextBusNumber'", TextView.class);
    target.mTextBusStart = Utils.findRequiredViewAsType(source, R.id.text_bus_start, "field 'mTextBusStart'", TextView.class);
    target.mTextBusEnd = Utils.findRequiredViewAsType(source, R.id.text_bus_end, "field 'mTextBusEnd'", TextView.class);
    target.mBusArrivalTimeProgress = Utils.findRequiredViewAsType(source, R.id.bus_arrival_time_progress, "field 'mBusArrivalTimeProgress'", RoundProgressBar.class);
  }

  @Override
  public void unbind() {
    BusListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw instead of nulling fields twice.
    this.target = null;

    target.mTextBusNumber = null;
    target.mTextBusStart = null;
    target.mTextBusEnd = null;
    target.mBusArrivalTimeProgress = null;
  }
}
