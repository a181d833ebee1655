package unnamed;

import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.internal.bind.TypeAdapters$32;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GsonBuilder {
    public Excluder excluder = Excluder.DEFAULT;
    public DatePolicy dateStyle = DatePolicy.DEFAULT;
    public FieldNamingStrategy fieldNamingPolicy = FieldNaming.IDENTITY;
    public final Map<Type, InstanceCreator<?>> instanceCreators = new HashMap();
    public final List<TypeAdapterFactory> factories = new ArrayList();
    public final List<TypeAdapterFactory> hierarchyFactories = new ArrayList();
    public int dateStyleValue = 2;
    public int timeStyle = 2;
    public boolean serializeNulls = true;

    public Gson create() {
        int size = this.factories.size();
        int size2 = this.hierarchyFactories.size();
        // The extra 3 slots hold the three date adapters added below.
        ArrayList arrayList = new ArrayList(size + size2 + 3);
        arrayList.addAll(this.factories);
        // Reversed so that later-registered factories come first and are tried before earlier
        // ones.
        Collections.reverse(arrayList);
        ArrayList arrayList2 = new ArrayList(this.hierarchyFactories);
        Collections.reverse(arrayList2);
        // Hierarchy factories come after all plain factories and are also reversed, so exact-type
        // factories win.
        arrayList.addAll(arrayList2);
        int i = this.dateStyleValue;
        int i2 = this.timeStyle;
        // A style of 2 counts as unset. Date, Timestamp and sql.Date adapters are added only when
        // both the date and time styles are set.
        if (!(i == 2 || i2 == 2)) {
            DefaultDateTypeAdapter defaultAdapter = new DefaultDateTypeAdapter(Date.class, i, i2);
            DefaultDateTypeAdapter defaultTimestampAdapter = new DefaultDateTypeAdapter(Timestamp.class, i, i2);
            DefaultDateTypeAdapter defaultSqlAdapter = new DefaultDateTypeAdapter(java.sql.Date.class, i, i2);
            TypeAdapter<Class> classAdapter = TypeAdapters.CLASS;
            arrayList.add(new TypeAdapters$32(Date.class, defaultAdapter));
            arrayList.add(new TypeAdapters$32(Timestamp.class, defaultTimestampAdapter));
            arrayList.add(new TypeAdapters$32(java.sql.Date.class, defaultSqlAdapter));
        }
        // The original lists are passed along with the combined, ordered list.
        return new Gson(this.excluder, this.fieldNamingPolicy, this.instanceCreators, false, false, false, this.serializeNulls, false, false, false, this.dateStyle, null, this.dateStyleValue, this.timeStyle, this.factories, this.hierarchyFactories, arrayList);
    }
}
