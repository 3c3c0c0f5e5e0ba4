/*
 * Turns a JSON string in the "/Date(millis+offset)/" form into a java.util.Date built from the
 * millisecond count.
 */
package network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.regex.Pattern;

public class DateDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return parseDate(json, typeOfT, context);
    }

    public Date parseDate(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Group 2 keeps only the digits before an optional "+offset", so
        // "/Date(1500000000000+0800)/" gives "1500000000000" and the offset is dropped; a string
        // that does not match is parsed as it is.
        String timestamp = Pattern.compile("\\/(Date\\((.*?)(\\+.*)?\\))\\/").matcher(json.getAsJsonPrimitive().getAsString()).replaceAll("$2");
        return new Date(Long.parseLong(timestamp));
    }


}
