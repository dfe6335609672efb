/*
 * getBodyContentType and getBody replace the parent's form encoding. The body is built in memory
 * on every getBody call: text fields first, then each file read whole, then the closing boundary.
 * The boundary is a random UUID with its dashes removed, fixed for the life of the request, so the
 * header and the body always name the same one.
 */
package com.lorroro.m.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;

/**
 * FastJsonRequest's upload form: the fields and files of MultipartRequestParams go as a
 * multipart/form-data body; the token header and the parsed answer are FastJsonRequest's.
 */
public class FastJsonFileRequest<T> extends FastJsonRequest<T> {
    private final String boundary = UUID.randomUUID().toString().replace("-", "");
    private final MultipartRequestParams params;

    public FastJsonFileRequest(int method, String url, Class<T> clazz, MultipartRequestParams params,
                               Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // Passes null params to the parent, because getBody here writes all of the fields itself.
        super(method, url, clazz, null, listener, errorListener);
        this.params = params;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            for (Map.Entry<String, String> e : params.fields.entrySet()) {
                // A null field value is sent as an empty part rather than the text "null".
                write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n\r\n"
                        + (e.getValue() == null ? "" : e.getValue()) + "\r\n");
            }
            for (Map.Entry<String, File> e : params.files.entrySet()) {
                write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"; filename=\""
                        + e.getValue().getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
                // Each file is read fully into memory. A missing or unreadable file raises
                // IOException, which getBody rethrows as AuthFailureError.
                out.write(Files.readAllBytes(e.getValue().toPath()));
                write(out, "\r\n");
            }
            // The final boundary ends with "--", which closes the multipart body.
            write(out, "--" + boundary + "--\r\n");
        } catch (IOException e) {
            throw new AuthFailureError(e.getMessage());
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        // Field names, values and file names are encoded in UTF-8, so non-ASCII text keeps its
        // bytes.
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        out.write(b, 0, b.length);
    }
}
