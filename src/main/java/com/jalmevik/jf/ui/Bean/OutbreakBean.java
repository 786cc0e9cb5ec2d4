package com.jalmevik.jf.ui.Bean;

/**
 * Reply whose fields nothing reads yet.
 */
public class OutbreakBean {
}
