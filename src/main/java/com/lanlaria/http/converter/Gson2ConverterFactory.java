/*
 * A Retrofit converter factory built on one Gson instance: responses are parsed with the adapter
 * for the method's declared return type, and request bodies are written as UTF-8 JSON. A parsed
 * BaseEntity whose code marks an expired login becomes a ServerException, so it travels down the
 * Observable's error path instead of reaching onNext.
 */
package com.lanlaria.http.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.http.ServerException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson 解析返回体；登录失效（401、402、4010）时抛出 ServerException，交给 HttpObserver 退出登录
 */
public class Gson2ConverterFactory extends Converter.Factory {
    private final Gson gson;

    private Gson2ConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static Gson2ConverterFactory create() {
        return new Gson2ConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once per return type, when Retrofit builds the converter, not
        // on every response.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return (Converter<ResponseBody, Object>) body -> {
            try {
                Object value = adapter.fromJson(body.charStream());
                if (value instanceof BaseEntity) {
                    int code = ((BaseEntity) value).code;
                    // Only these three codes throw; any other code, failures included, is returned
                    // as a normal value for the caller to check.
                    if (code == 401 || code == 402 || code == 4010) {
                        throw new ServerException(code, ((BaseEntity) value).message);
                    }
                }
                return value;
            } finally {
                // Closing in finally releases the body whether parsing succeeds, fails or throws
                // ServerException.
                body.close();
            }
        };
    }

    /** @Body 参数写成 JSON（Alice 的提问与对话上报） */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        return value -> RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), adapter.toJson(value));
    }
}
