/*
 * Describes one field by its name plus a map from annotation type to annotation instance. Builder
 * collects annotations in a HashMap, and build copies it into an unmodifiable map, so later
 * putAnnotation calls leave a built descriptor untouched. of gives a descriptor with an empty map.
 * getAnnotation looks an annotation up by its type, and equals and hashCode cover both the name
 * and the map.
 */
package encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Field descriptor
 *
 * @see Builder
 */
public final class FieldDescriptor {

    public final String name;

    public final Map<Class<?>, Object> properties;

    /**
     * The map is stored as passed, without a copy; builder and of supply unmodifiable maps.
     */
    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {

        this.name = name;
        this.properties = properties;
    }

    /**
     * Create Builder instance for building a {@link FieldDescriptor}
     *
     * @param name field name
     * @return builder instance
     */
    @NonNull
    public static Builder builder(@NonNull String name) {
        return new Builder(name);
    }

    /**
     * Create a FieldDescriptor for a name only
     *
     * @param name field name
     * @return field descriptor
     */
    @NonNull
    public static FieldDescriptor of(@NonNull String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @NonNull
    public String getName() {
        return name;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T extends Annotation> T getAnnotation(@NonNull Class<T> annotationType) {
        // The unchecked cast holds because putAnnotation keys each annotation by its own
        // annotationType. Null comes back when no annotation of that type was added.
        return (T) properties.get(annotationType);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor that = (FieldDescriptor) object;
        return name.equals(that.name) && properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        // Name hash times 31 plus map hash, so descriptors equal by name and map get the same
        // hash.
        return name.hashCode() * 31 + properties.hashCode();
    }

    @Override
    @NonNull
    public String toString() {
        // Only the map values are printed; the annotation-type keys are left out.
        return "FieldDescriptor{" + "name=" + name
                + ", properties=" + properties.values()
                + "}";
    }

    public static final class Builder {

        public final String name;

        public Map<Class<?>, Object> properties = null;

        public Builder(String name) {
            this.name = name;
        }

        /**
         * Builds a FieldDescriptor from fields set on the builder.
         *
         * @return field descriptor
         */
        @NonNull
        public FieldDescriptor build() {
            // A builder with no annotations yields the shared empty map instead of a new copy.
            return new FieldDescriptor(name, this.properties == null
                    ? Collections.emptyMap()
                    : Collections.unmodifiableMap(new HashMap<>(this.properties))
            );
        }

        /**
         * 添加一个注释
         * <p>
         * 注：只能为一个Annotation类型指定一个属性
         *
         * @param annotation 注释
         * @return 构建器
         * @throws NullPointerException 如果主参数为null
         */
        @NonNull
        public <T extends Annotation> Builder putAnnotation(@NonNull T annotation) {
            if (this.properties == null) {
                this.properties = new HashMap<>();
            }
            // A second annotation of the same type replaces the first, since the map holds one
            // entry per type.
            this.properties.put(annotation.annotationType(), annotation);
            return this;
        }
    }
}
