/*
 * Builds the property list once from the class's own declared fields, then answers size, name and
 * annotations by index into it; kind tells an enum from a plain class.
 */
package descriptors;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;

/** Describes a class by its properties: an enum's constants, or any other class's instance fields. */
public final class ClassModel {
    public final Class<?> type;
    public final ArrayList<Field> properties = new ArrayList<>();

    public ClassModel(Class<?> type) {
        this.type = type;
        for (Field field : type.getDeclaredFields()) {
            // Synthetic fields are skipped; for an enum only its constants count, otherwise only
            // non-static fields, and inherited fields never appear because getDeclaredFields lists
            // only the class's own.
            if (!field.isSynthetic() && (type.isEnum() ? field.isEnumConstant() : !Modifier.isStatic(field.getModifiers()))) {
                this.properties.add(field);
            }
        }
    }

    public int size() {
        return this.properties.size();
    }

    public Iterable annotationsOf(int index) {
        // An index outside 0 to size minus one throws.
        return Arrays.asList(this.properties.get(index).getAnnotations());
    }

    public String nameOf(int index) {
        return this.properties.get(index).getName();
    }

    public Kind kind() {
        return this.type.isEnum() ? Kind.ENUM_ENTRY : Kind.CLASS;
    }

    @Override
    public String toString() {
        return this.type.getName();
    }
}
