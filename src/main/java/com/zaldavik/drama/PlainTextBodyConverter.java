/*
 * Stateless converter, shared through INSTANCE, that turns any object into a text/plain UTF-8
 * request body.
 */
package com.zaldavik.drama;

/**
 * 纯文本Body转换器
 * 功能：将对象通过字符串转换后封装为text/plain请求体
 */
public final class PlainTextBodyConverter implements BodyConverter2 {

    public static final PlainTextBodyConverter INSTANCE = new PlainTextBodyConverter();
    /** 预定义的媒体类型 */
    public static final MediaType PLAIN_TEXT_TYPE = MediaType.parse("text/plain; charset=UTF-8");


    /**
     * 实现Body转换核心方法
     * @param source 待转换的Java对象
     * @return 封装后的RequestBody对象
     */
    @Override
    public final Object convert(Object source) {
        // 将任意对象转换为字符串（null安全）
        String content = String.valueOf(source);

        // 创建文本请求体（注意字符编码已固定为UTF-8）
        return HttpRequestBody.create(PLAIN_TEXT_TYPE, content);
    }
}
