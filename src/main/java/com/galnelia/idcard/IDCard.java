/*
 * Holds one card's fields as public strings and converts a whole card to and from JSON with Gson.
 */
package com.galnelia.idcard;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class IDCard {
    public String id = "";          // 卡号
    public String name = "";        // 姓名
    public String sex = "";         // 性别 男/女
    public String sexCode = "";     // 性别代码 1男2女
    public String nation = "";
    public String nationCode = "";
    public String birthday = "";
    public String address = "";
    public String organ = "";       // 签发机关
    public String startDate = "";   // 起始日期
    public String endDate = "";     // 终止日期
    public String photoPath = "";   // 照片路径
    public String headPath = "";    // 头像路径
    public String photoBase64 = ""; // 照片
    public String headBase64 = "";  // 头像

    /**
     * Resets every field to the same empty string the initializers use, so a cleared card
     * serializes like a new one.
     */
    public void clear() {
        id = "";
        name = "";
        sex = "";
        sexCode = "";
        nation = "";
        nationCode = "";
        birthday = "";
        address = "";
        organ = "";
        startDate = "";
        endDate = "";
        photoPath = "";
        headPath = "";
        photoBase64 = "";
        headBase64 = "";
    }

    /**
     * A null card gives "" instead of Gson's text "null".
     */
    public static String toJson(IDCard card) {
        String json = "";
        if (card != null) {
            Gson gson = new Gson();
            json = gson.toJson(card);
        }
        return json;
    }

    /**
     * Gson builds the card through the no-argument constructor, so keys absent from the JSON keep
     * their "" defaults.
     */
    public static IDCard fromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<IDCard>() {
        }.getType());
    }
}
