package com.jalmevik.jf.ui.Bean;

/**
 * Reply of the recycling login and one-key order calls. Nothing reads its fields yet.
 */
public class GarbageBean {
}
