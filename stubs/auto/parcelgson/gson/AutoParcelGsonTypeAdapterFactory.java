// Stand-in for AutoParcelGson's auto.parcelgson.gson.AutoParcelGsonTypeAdapterFactory (the library is not served by any registry here).
package auto.parcelgson.gson;

import auto.parcelgson.AutoParcelGson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Lets Gson read and write a class annotated with @AutoParcelGson through its implementation
 * class AutoParcelGson_Name (for a nested class Outer.Inner: AutoParcelGson_Outer_Inner), keeping
 * the type arguments.
 */
public class AutoParcelGsonTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        if (!rawType.isAnnotationPresent(AutoParcelGson.class)) {
            return null;
        }
        String packageName = rawType.getPackage() == null ? "" : rawType.getPackage().getName();
        String simpleName = packageName.isEmpty() ? rawType.getName() : rawType.getName().substring(packageName.length() + 1);
        String implName = (packageName.isEmpty() ? "" : packageName + ".") + "AutoParcelGson_" + simpleName.replace('$', '_');
        Class<?> implClass;
        try {
            implClass = Class.forName(implName, true, rawType.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("No implementation " + implName + " for " + rawType.getName(), e);
        }
        Type implType = implClass;
        if (type.getType() instanceof ParameterizedType) {
            implType = TypeToken.getParameterized(implClass, ((ParameterizedType) type.getType()).getActualTypeArguments()).getType();
        }
        return (TypeAdapter<T>) gson.getDelegateAdapter(this, TypeToken.get(implType));
    }
}
