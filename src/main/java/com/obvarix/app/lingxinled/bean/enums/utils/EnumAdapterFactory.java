/*
 * A Gson factory that writes any enum as its name() string and reads it back with Enum.valueOf,
 * regardless of field names or annotations on the constants. create returns null for every other
 * type, so Gson moves on to its other adapters.
 */
package com.obvarix.app.lingxinled.bean.enums.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 枚举按name()保存, 读回时用同一个名字还原. 非枚举类型返回null, 交给gson的其它适配器
 */
public class EnumAdapterFactory implements TypeAdapterFactory {

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // Enum itself is excluded because it has no constants to look up.
        if (!Enum.class.isAssignableFrom(rawType) || rawType == Enum.class) {
            return null;
        }
        // A constant with its own body is an anonymous subclass; its enum is the superclass.
        if (!rawType.isEnum()) {
            // For example, a constant with a body has class Foo$1, and its superclass Foo is the
            // class that valueOf searches.
            rawType = rawType.getSuperclass();
        }
        // The raw cast is needed because rawType is typed Class<? super T>, not an enum class.
        return (TypeAdapter<T>) new EnumNameAdapter(rawType);
    }

    private static class EnumNameAdapter<E extends Enum<E>> extends TypeAdapter<E> {
        private final Class<E> enumClass;

        EnumNameAdapter(Class<E> enumClass) {
            this.enumClass = enumClass;
        }

        @Override
        public void write(JsonWriter out, E value) throws IOException {
            if (value == null) {
                // Writing JSON null lets null round-trip through the peek check in read.
                out.nullValue();
            } else {
                out.value(value.name());
            }
        }

        @Override
        public E read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // valueOf throws IllegalArgumentException for an unknown name, so JSON saved under a
            // renamed constant no longer reads.
            return Enum.valueOf(enumClass, in.nextString());
        }
    }
}
