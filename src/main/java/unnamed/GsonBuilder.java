/*
 * Holds serialization settings and turns them into a configured Gson through Gson's own builder.
 * The excluder decides which fields and classes are skipped, instance creators and factories are
 * registered, and date format and HTML escaping apply only when they differ from the defaults.
 */
package unnamed;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.InstanceCreator;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GsonBuilder {
    public Excluder excluder = Excluder.DEFAULT;
    public LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
    public FieldNamingStrategy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
    public final Map<Type, InstanceCreator<?>> instanceCreators = new HashMap();
    public final List<TypeAdapterFactory> factories = new ArrayList();
    public final List<TypeAdapterFactory> hierarchyFactories = new ArrayList();
    public int dateStyle = DateFormat.DEFAULT;
    public int timeStyle = DateFormat.DEFAULT;
    public boolean escapeHtmlChars = true;

    /** Gson's own builder, given these settings; the excluder (its version above all) picks the fields. */
    public Gson create() {
        // Copied to a local so the strategy keeps the excluder set at create time; later changes
        // to the field do not reach Gson objects already built.
        final Excluder excluder = this.excluder;
        final com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes field) {
                        try {
                            // The field is looked up again by name on its declaring class to get
                            // the reflective Field the excluder expects, and it is kept if that
                            // lookup fails. Passing true applies the serialization rules, and
                            // setExclusionStrategies uses this strategy for deserialization too.
                            return excluder.excludeField(field.getDeclaringClass().getDeclaredField(field.getName()), true);
                        } catch (NoSuchFieldException e) {
                            return false;
                        }
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> type) {
                        return excluder.excludeClass(type, true);
                    }
                })
                .setFieldNamingStrategy(this.fieldNamingPolicy)
                .setLongSerializationPolicy(this.longSerializationPolicy);
        for (Map.Entry<Type, InstanceCreator<?>> creator : this.instanceCreators.entrySet()) {
            // Each creator is registered for its exact type through registerTypeAdapter.
            builder.registerTypeAdapter(creator.getKey(), creator.getValue());
        }
        // Gson tries later-registered factories first, so registering the hierarchy factories
        // first puts them after all plain factories, and exact-type factories win.
        ArrayList<TypeAdapterFactory> ordered = new ArrayList(this.hierarchyFactories);
        ordered.addAll(this.factories);
        for (TypeAdapterFactory factory : ordered) {
            builder.registerTypeAdapterFactory(factory);
        }
        // The default style counts as unset. Date, Timestamp and sql.Date adapters are added only
        // when both the date and time styles are set.
        if (!(dateStyle == DateFormat.DEFAULT || timeStyle == DateFormat.DEFAULT)) {
            builder.setDateFormat(dateStyle, timeStyle);
        }
        if (!this.escapeHtmlChars) {
            // escapeHtmlChars starts as true, matching Gson, so only false changes anything.
            builder.disableHtmlEscaping();
        }
        // Each call builds a new Gson from a fresh builder, so create can run more than once.
        return builder.create();
    }
}
