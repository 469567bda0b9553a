package com.galnelia.personcheck.utils.constants;

/**
 * 分页时的请求参数
 */

public class PageConstants {
    /**
     * 求第current页 约定请求的第一页为1
     */
    public static final String CURRENT="current";

    /**
     * 每页size条数据
     */
    public static final String SIZE="size";

    /**
    * 升序，多个参数以逗号分隔
    */
    public static final String ASCS="ascs";

    /**
     * 降序，多个参数以逗号分隔
     */
    public static final String DESCS="descs";

    /**
     * 分页第一页==1
     */
    public static final int PAGE_FIRST=1;

    /**
     *每页大小==10
     */
    public static final int PAGE_SIZE=10;
}
