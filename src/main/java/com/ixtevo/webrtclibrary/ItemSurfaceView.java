/*
 * Builds one video tile: an inflated layout holding a WebRTC SurfaceViewRenderer, a name label and
 * a voice CheckBox, wrapped in a RelativeLayout whose view tag carries the tile's id. The renderer
 * is initialised on the EglBase context passed in. Clicks, long clicks and voice-switch taps go,
 * together with the id, to an OnItemSurfaceViewVoiceSwitchListener. A tile with an empty id hides
 * its label and switch. Callers size the tile through setViewSize and feed frames to the renderer
 * returned by getSurfaceViewRenderer.
 */
package com.ixtevo.webrtclibrary;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

public class ItemSurfaceView extends RelativeLayout {
	private static final String LOG_TAG = "ItemSurfaceView";


	private OnItemSurfaceViewVoiceSwitchListener listener;

	private View rootView;
	private SurfaceViewRenderer renderer;
	private TextView nameTextView;
	private CheckBox voiceSwitch;
	private String displayName;

	public ItemSurfaceView(Context context, EglBase eglBase, String displayName, String nameId, OnItemSurfaceViewVoiceSwitchListener listener) {
		super(context);

		// The id is kept only as the view tag, and getNameId reads it back, so code holding just
		// the view can find a tile by comparing child tags.
		setTag(nameId);
		this.listener = listener;

		this.displayName = displayName;
		// The layout is inflated with no parent, so its root gets RelativeLayout params only when
		// addView runs at the end of the constructor; setViewSize relies on that cast.
		rootView = LayoutInflater.from(context).inflate(R.layout.item_surface_view_layout, null);
		renderer = (SurfaceViewRenderer) rootView.findViewById(R.id.surface_view);
		renderer.init(eglBase.getEglBaseContext(), null);
		renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
		renderer.setEnableHardwareScaler(true);
		renderer.setOnClickListener(this::onViewClick);
		renderer.setOnLongClickListener(this::onViewLongClick);

		nameTextView = (TextView) rootView.findViewById(R.id.surface_name_tv);
		voiceSwitch = (CheckBox) rootView.findViewById(R.id.surface_voice_switch_cb);
		nameTextView.setOnClickListener(this::onNameClick);
		if(!TextUtils.isEmpty(this.displayName)){
			nameTextView.setText(this.displayName);
		}
		voiceSwitch.setOnClickListener(this::onVoiceSwitchClick);
		// An empty id, as the local tile uses, hides both the label and the voice switch.
		if(TextUtils.isEmpty(getNameId())){
			nameTextView.setVisibility(GONE);
			voiceSwitch.setVisibility(GONE);
		}else{
			nameTextView.setSelected(true);
		}

		addView(rootView);
	}

	private void onVoiceSwitchClick(View view) {
		if(listener != null){
			listener.itemSurfaceViewIsChanged(voiceSwitch.isChecked(),getNameId());
		}

	}

	private void onNameClick(View view) {
		// performClick on the CheckBox toggles it and then runs onVoiceSwitchClick, so tapping the
		// name flips the audio switch and reports the new state.
		voiceSwitch.performClick();
	}

	private boolean onViewLongClick(View view) {
		listener.itemSurfaceViewOnLongClick(getNameId(), displayName);
		return true;
	}

	private void onViewClick(View view) {
		listener.itemSurfaceViewOnClick(getNameId());
	}

	public String getNameId() {
		// A tag that was never set reads as an empty id.
		return getTag() == null ? "" : (String) getTag();
	}

	public TextView getNameTv(){
		return nameTextView;
	}

	public SurfaceViewRenderer getSurfaceViewRenderer(){
		return renderer;
	}

	public CheckBox getVoiceSwitchCb(){
		return voiceSwitch;
	}

	/**
	 * Height comes first, then width; both go straight into the root's layout params in pixels.
	 */
	public void setViewSize(int h, int w) {
		Logger.logInfo(LOG_TAG,"---modifyViewSize==h=" + h);
		Logger.logInfo(LOG_TAG,"---modifyViewSize==w=" + w);
		LayoutParams layoutParams = (LayoutParams) rootView.getLayoutParams();
		layoutParams.height = h;
		layoutParams.width = w;
		rootView.setLayoutParams(layoutParams);
	}
}
