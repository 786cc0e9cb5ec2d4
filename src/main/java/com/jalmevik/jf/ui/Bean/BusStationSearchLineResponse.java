package com.jalmevik.jf.ui.Bean;

/**
 * Reply of a bus query whose fields nothing reads yet.
 */
public class BusStationSearchLineResponse {
}
