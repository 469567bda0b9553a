/*
 * Keeps one lazily created instance, with newInstance synchronized so concurrent callers get the
 * same object. isTrue parses a JSON response and reads its statusCode field; a parse error or a
 * missing field is printed rather than thrown, and nothing is returned.
 */
package com.galnelia.personcheck.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestUtils {

    private static RequestUtils requestUtils;

    private RequestUtils(){
        //构造方法私有化
    }

    public synchronized static RequestUtils newInstance(){

        if (requestUtils == null){

            requestUtils = new RequestUtils();

        }

        return requestUtils;

    }

    public void isTrue(String responseJson){

        try {

            JSONObject object = new JSONObject(responseJson);

            object.getString("statusCode");


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
