package converter.gson;

import c.d.e.z;

import g.e0;
import g.h0;

import i.j_2;
import i.y;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Supplies converters for both directions. Both ask gson for an adapter of the given type and
 * ignore every annotation passed in.
 */
public final class GsonConverterFactory extends j_2.a_2 {
  public final c.d.e.j_2 gson;

  public GsonConverterFactory(c.d.e.j_2 gson) {
    this.gson = gson;
  }

  @Override public j_2<?, e0> a(
      Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, y retrofit) {
    z<?> adapter =
        gson.b(new c.d.e.d0.a_2<>(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  @Override
  public j_2<h0, ?> b(Type type, Annotation[] annotations, y retrofit) {
    z<?> adapter =
        gson.b(new c.d.e.d0.a_2<>(type));
    return new GsonResponseBodyConverter<>(gson, adapter);
  }
}
