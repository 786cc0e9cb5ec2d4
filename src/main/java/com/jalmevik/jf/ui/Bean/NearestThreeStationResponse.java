package com.jalmevik.jf.ui.Bean;

/**
 * One entry of the getstation3 array. Nothing reads its fields yet.
 */
public class NearestThreeStationResponse {
}
