package unnamed;

import java.lang.reflect.Type;

/** Converts a parsed element into a value of type {@code T}. */
public interface ElementDeserializer<T> {

  /**
   * It is called with the requested target type and a context for the call.
   */
  T deserialize(ParsedElement input, Type type, DeserializeContext context);
}
