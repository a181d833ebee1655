package unnamed;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.InstanceCreator;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GsonBuilder {
    public Excluder excluder = Excluder.DEFAULT;
    public LongSerializationPolicy dateStyle = LongSerializationPolicy.DEFAULT;
    public FieldNamingStrategy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
    public final Map<Type, InstanceCreator<?>> instanceCreators = new HashMap();
    public final List<TypeAdapterFactory> factories = new ArrayList();
    public final List<TypeAdapterFactory> hierarchyFactories = new ArrayList();
    public int dateStyleValue = 2;
    public int timeStyle = 2;
    public boolean serializeNulls = true;

    /** Gson's own builder, given these settings; the excluder (its version above all) picks the fields. */
    public Gson create() {
        final Excluder excluder = this.excluder;
        final com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes field) {
                        try {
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
                .setLongSerializationPolicy(this.dateStyle);
        for (Map.Entry<Type, InstanceCreator<?>> creator : this.instanceCreators.entrySet()) {
            builder.registerTypeAdapter(creator.getKey(), creator.getValue());
        }
        // Gson tries later-registered factories first, so registering the hierarchy factories
        // first puts them after all plain factories, and exact-type factories win.
        ArrayList<TypeAdapterFactory> arrayList = new ArrayList(this.hierarchyFactories);
        arrayList.addAll(this.factories);
        for (TypeAdapterFactory factory : arrayList) {
            builder.registerTypeAdapterFactory(factory);
        }
        int i = this.dateStyleValue;
        int i2 = this.timeStyle;
        // A style of 2 counts as unset. Date, Timestamp and sql.Date adapters are added only when
        // both the date and time styles are set.
        if (!(i == 2 || i2 == 2)) {
            builder.setDateFormat(i, i2);
        }
        // This slot is Gson's HTML escaping, on by default.
        if (!this.serializeNulls) {
            builder.disableHtmlEscaping();
        }
        return new Gson(builder.create());
    }
}
