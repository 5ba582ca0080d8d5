/*
 * Serves ARouter's object passing with one Gson instance. object2Json writes a route argument as
 * JSON, and json2Object and parseObject read it back by class or by full generic Type.
 */
package com.garrolin.libservice.helpers.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Lets routes carry objects (withObject) and @Autowired fields read them back, as JSON through
 * Gson.
 */
@Route(path = "/service/json")
public class JsonSerializationServiceImpl implements SerializationService {
    private Gson gson;

    /**
     * ARouter runs init before using the service; until then gson is null and every conversion
     * would fail.
     */
    @Override
    public void init(Context context) {
        gson = new Gson();
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return gson.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return gson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return gson.fromJson(input, clazz);
    }
}
