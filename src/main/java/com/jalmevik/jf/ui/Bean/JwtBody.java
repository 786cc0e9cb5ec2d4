/*
 * Holds only the token string; private and setter-less, so filled reflectively.
 */
package com.jalmevik.jf.ui.Bean;

/**
 * Reply of api/v2/verify/auth_with_username_or_phone_without_password/.
 */
public class JwtBody {
    private String jwt;

    public String getJwt() {
        return jwt;
    }
}
