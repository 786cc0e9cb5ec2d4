/*
 * Lombok generates getters, setters, equals, hashCode, toString and both constructors for the
 * three fields.
 */
package com.jalmevik.jf.ui.Bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 字典项：pid 为字典编码（如 degree、position），name 显示名，key 取值
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class JFDictionary {
    private String pid;
    private String name;
    private String key;
}
