/*
 * Implements Gson's raw JsonSerializer and JsonDeserializer in one class, so a single instance
 * covers both directions when registered as a type adapter.
 */
package com.obvarix.app.lingxinled.bean.enums;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class EnumSerializer implements JsonDeserializer,
		JsonSerializer{

	@Override
	public JsonElement serialize(Object src, Type typeOfSrc,
			JsonSerializationContext context) {
		return null;
	}

	@Override
	public Object deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) {
		return null;
	}
	

}
