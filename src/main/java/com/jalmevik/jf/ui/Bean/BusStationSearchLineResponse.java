package com.jalmevik.jf.ui.Bean;

/**
 * Lines passing a station, from queryBusLinesByStationName.json: the same path and reply as
 * GetLineByStationResponse.
 */
public class BusStationSearchLineResponse extends GetLineByStationResponse {
}
