package com.jalmevik.jf.ui.unitWidget;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 组装 multipart 表单（配合 Retrofit 的 @PartMap）：
 * <pre>
 * Map&lt;String, RequestBody&gt; params = HttpParameterBuilder.newBuilder()
 *         .addParameter("USERNAME", userName)   // 文字字段
 *         .addParameter("file", imageFile)      // 文件字段，带上文件名
 *         .bulider();
 * </pre>
 */
public class HttpParameterBuilder {

    private static final MediaType TEXT = MediaType.parse("text/plain;charset=UTF-8");
    private static final MediaType FILE = MediaType.parse("multipart/form-data");

    private final Map<String, RequestBody> params = new LinkedHashMap<>();

    private HttpParameterBuilder() {
    }

    public static HttpParameterBuilder newBuilder() {
        return new HttpParameterBuilder();
    }

    /**
     * value 是 String 时作为文字字段；是 File 时作为文件字段，文件名写进 Content-Disposition
     * （Retrofit 用 key 拼出 name="key"; filename="xxx.png"）。value 为 null 时不加这个字段。
     */
    public HttpParameterBuilder addParameter(String key, Object value) {
        if (value instanceof String) {
            params.put(key, RequestBody.create(TEXT, (String) value));
        } else if (value instanceof File) {
            File file = (File) value;
            params.put(key + "\"; filename=\"" + file.getName(), RequestBody.create(FILE, file));
        }
        return this;
    }

    public Map<String, RequestBody> bulider() {
        return params;
    }
}
