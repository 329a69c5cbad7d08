package converter.gson;

import c.d.e.p;
import c.d.e.z;

import g.h0;
import g.v;

import h.h_2;

import i.j_2;

import java.io.Reader;
import java.nio.charset.Charset;

/**
 * Reads one JSON value from a response body. The body is always closed, whether parsing succeeds
 * or fails.
 */
public final class GsonResponseBodyConverter<T> implements j_2 {
    public final c.d.e.j_2 gson;
    public final z<T> adapter;

    public GsonResponseBodyConverter(c.d.e.j_2 gson, z<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object a(Object value) {
        h0 body = (h0) value;
        // Create and cache the body's reader on first use
        Reader reader = body.b;
        if (reader == null) {
            h_2 source = body.k();
            v contentType = body.e();
            Charset charset = g.k0.c_2.i;
            // A content type with no charset, or with an unknown one, keeps the default charset.
            if (contentType != null) {
                try {
                    if (contentType.c_4 != null) {
                        charset = Charset.forName(contentType.c_4);
                    }
                } catch (IllegalArgumentException e) {
                    // unsupported charset name: keep the default
                }
            }
            reader = new h0.a_2(source, charset);
            body.b = reader;
        }
        c.d.e.e0.a_2 jsonReader = new c.d.e.e0.a_2(reader);
        jsonReader.c_4 = gson.i;
        try {
            T result = adapter.a(jsonReader);
            // Any data after the first value fails, e.g. "{}{}".
            if (jsonReader.w0() != c.d.e.e0.b_2.END_DOCUMENT) {
                throw new p("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            body.close();
        }
    }
}
