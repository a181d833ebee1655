/*
 * Builds an empty EnumSet for a reflected EnumSet type, taking the element class from its first
 * type argument.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public class EnumSetCreator implements ObjectFactory {
    public final Type enumSetType;

    public EnumSetCreator(ObjectFactoryProvider provider, Type enumSetType) {
        this.enumSetType = enumSetType;
    }

    @Override
    public Object create() {
        Type elementType;
        // Only a parameterized type whose first argument is a concrete Class works: EnumSet<Color>
        // yields EnumSet.noneOf(Color.class), while a raw EnumSet or a type-variable argument
        // throws ConstructionException.
        if (this.enumSetType instanceof ParameterizedType) {
            elementType = ((ParameterizedType) this.enumSetType).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
                return EnumSet.noneOf((Class) elementType);
            }
            throw new ConstructionException(Strings.newBuilder("Invalid EnumSet type: ").
                    append(this.enumSetType.toString()).toString());
        }
        throw new ConstructionException(Strings.newBuilder("Invalid EnumSet type: ").
                append(this.enumSetType.toString()).toString());
    }
}
