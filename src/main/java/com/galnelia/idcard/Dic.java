/*
 * Two static tables convert the sex and nation text read from an ID card into fixed string codes.
 * Both maps are filled once by static initializers when the class loads, so any reader sees them
 * complete. Callers look text up directly and must handle a null result for text that is not
 * listed.
 */
package com.galnelia.idcard;

import java.util.HashMap;
import java.util.Map;

/**
 * Lookup tables that turn the Chinese sex and nation text into fixed codes. Keys must
 * match exactly, and HashMap.get returns null for any text not listed.
 */
public class Dic {

    /**
     * Two entries: 男 gives "1" and 女 gives "2"; any other text gives null.
     */
    public static final Map<String, String> SexMap = new HashMap<>();
    /**
     * Values are two-character strings, so codes below ten keep their leading zero, e.g. 汉 gives
     * "01", not 1.
     */
    public static final Map<String, String> NationMap = new HashMap<>();

    static {
        SexMap.put("男", "1");
        SexMap.put("女", "2");
    }

    static {
        // Entries run from "01" to "56" in order, then skip to "98" and "99" for the last two
        // keys.
        NationMap.put("汉", "01");
        NationMap.put("蒙古", "02");
        NationMap.put("回", "03");
        NationMap.put("藏", "04");
        NationMap.put("维吾尔", "05");
        NationMap.put("苗", "06");
        NationMap.put("彝", "07");
        NationMap.put("壮", "08");
        NationMap.put("布依", "09");
        NationMap.put("朝鲜", "10");
        NationMap.put("满", "11");
        NationMap.put("侗", "12");
        NationMap.put("瑶", "13");
        NationMap.put("白", "14");
        NationMap.put("土家", "15");
        NationMap.put("哈尼", "16");
        NationMap.put("哈萨克", "17");
        NationMap.put("傣", "18");
        NationMap.put("黎", "19");
        NationMap.put("傈僳", "20");
        NationMap.put("佤", "21");
        NationMap.put("畲", "22");
        NationMap.put("高山", "23");
        NationMap.put("拉祜", "24");
        NationMap.put("水", "25");
        NationMap.put("东乡", "26");
        NationMap.put("纳西", "27");
        NationMap.put("景颇", "28");
        NationMap.put("柯尔克孜", "29");
        NationMap.put("土", "30");
        NationMap.put("达斡尔", "31");
        NationMap.put("仫佬", "32");
        NationMap.put("羌", "33");
        NationMap.put("布朗", "34");
        NationMap.put("撒拉", "35");
        NationMap.put("毛南", "36");
        NationMap.put("仡佬", "37");
        NationMap.put("锡伯", "38");
        NationMap.put("阿昌", "39");
        NationMap.put("普米", "40");
        NationMap.put("塔吉克", "41");
        NationMap.put("怒", "42");
        NationMap.put("乌孜别克", "43");
        NationMap.put("俄罗斯", "44");
        NationMap.put("鄂温克", "45");
        NationMap.put("德昂", "46");
        NationMap.put("保安", "47");
        NationMap.put("裕固", "48");
        NationMap.put("京", "49");
        NationMap.put("塔塔尔", "50");
        NationMap.put("独龙", "51");
        NationMap.put("鄂伦春", "52");
        NationMap.put("赫哲", "53");
        NationMap.put("门巴", "54");
        NationMap.put("珞巴", "55");
        NationMap.put("基诺", "56");
        NationMap.put("外国血统", "98");
        NationMap.put("其他", "99");
    }
}
