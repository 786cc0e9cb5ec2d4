package com.jalmevik.jf.mvp.Bean;

/**
 * Reply type of mvp.Api.ApiManagerService. Nothing reads its fields.
 */
public class NewsList {
}
