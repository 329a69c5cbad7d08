package converter.gson;

import c.d.e.z;

import g.b0;
import g.v;

import h.e_2;
import h.f_2;

import i.j_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

/**
 * Serializes a value into a JSON request body encoded as UTF-8.
 */
public final class GsonRequestBodyConverter<T> implements j_2 {
    public static final v MEDIA_TYPE = v.a("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final c.d.e.j_2 gson;
    public final z<T> adapter;

    public GsonRequestBodyConverter(c.d.e.j_2 gson, z<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object a(Object value) {
        try {
            f_2 buffer = new f_2();
            Writer writer = new OutputStreamWriter(new e_2(buffer), UTF_8);
            c.d.e.j_2 gson = this.gson;
            if (gson.g) {
                // The prefix is written to the writer before the JSON writer exists, so it always
                // comes before the document.
                writer.write(")]}'\n");
            }
            c.d.e.e0.c_2 jsonWriter = new c.d.e.e0.c_2(writer);
            // Indent and name separator for readable output
            if (gson.h) {
                jsonWriter.e = "  ";
                jsonWriter.f = ": ";
            }
            jsonWriter.i = gson.f;
            adapter.b(jsonWriter, (T) value);
            // The writer is closed before the buffer is read so that no written output is left
            // pending.
            jsonWriter.close();
            return new b0(MEDIA_TYPE, buffer.H());
        } catch (IOException e) {
            // rethrow never returns normally; the throw only satisfies the compiler.
            throw rethrow(e);
        }
    }

    // Propagates a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
