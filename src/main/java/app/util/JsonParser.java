/*
 * Parses JSON with Gson into the given class, returning null for empty text or any exception; a
 * non-null result goes to the optional callback before being returned.
 */
package app.util;

import android.text.TextUtils;

import com.google.gson.Gson;

public class JsonParser {
    public static <T> T fromJson(String json, Class clazz, ParseCallback<T> callback) {
        T result = null;
        try {
            if(!TextUtils.isEmpty(json)){
                result = (T) new Gson().fromJson(json, clazz);
                if(null != result && null != callback){
                    // The callback runs inside the try, so an exception it throws also makes
                    // fromJson return null.
                    callback.onParsed(result);
                }
            }
        } catch (Exception e) {
            return null;
        }
        return result;
    }

    public interface ParseCallback<T>{
        void onParsed(T result);
    }
}
