package com.jalmevik.jf.ui.Bean;

/**
 * Declares no fields or methods, so instances carry no data.
 */
public class LoginResultEntity {
}
