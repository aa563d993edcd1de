/*
 * java.util.logging handler that forwards records to Android logcat. It maps the record level to a
 * logcat priority and picks a tag from LoggerTagRegistry or from the logger name. It then prints
 * the message, with any stack trace appended, in pieces split at newlines and at 4000 characters;
 * flush and close do nothing.
 */
package com.zaldavik.drama;

import android.util.Log;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import kotlin.text.StringsKt;

/**
 * 将Java日志系统适配到Android日志系统
 */
public final class LogcatHandler extends Handler {
    public static final LogcatHandler instance = new LogcatHandler();

    @Override
    public final void publish(LogRecord logRecord) {
        CopyOnWriteArraySet configuredLoggers = LoggerTagRegistry.configuredLoggers;
        String loggerName = logRecord.getLoggerName();

        // 判断日志级别
        int level = logRecord.getLevel().intValue();
        Level INFO = Level.INFO;
        // Anything above INFO, such as WARNING or SEVERE, becomes WARN, exactly INFO becomes INFO,
        // and anything lower, such as FINE, becomes DEBUG.
        int logLevel = level > INFO.intValue() ? Log.WARN
                : (logRecord.getLevel().intValue() == INFO.intValue() ? Log.INFO : Log.DEBUG);

        // 获取消息和异常信息
        String msg = logRecord.getMessage();
        Throwable throwable = logRecord.getThrown();

        // 选择Android日志标签
        String logTag = (String) LoggerTagRegistry.tagsByLogger.get(loggerName);
        if (logTag == null) {
            int MAX_TAG_LENGTH = 23; // Android限制标签长度为23字符
            // Unregistered loggers use the first 23 characters of their name, so
            // "com.example.network.HttpClient" becomes "com.example.network.Htt".
            logTag = StringsKt.take(loggerName, MAX_TAG_LENGTH);
        }

        // 检查日志是否可记录
        if (Log.isLoggable(logTag, logLevel)) {
            int maxLogLength = 4 * 1000; // 单条日志最大长度

            // 将异常堆栈合并到消息中
            if (throwable != null) {
                msg = msg + "\n" + Log.getStackTraceString(throwable);
            }

            // 按换行符分割长消息
            int msgLen = msg.length();
            // An empty message skips the loop entirely and prints nothing.
            int startIndex = 0;
            while (startIndex < msgLen) {
                // 查找换行符位置
                int endIndex = kotlin.text.StringsKt.indexOf(msg, '\n', startIndex, false);

                // 未找到换行符时取到消息末尾
                if (endIndex == -1) {
                    endIndex = msgLen;
                }

                // 分割过长的行（每4000字符分割）
                while (true) {
                    // Each piece ends at the newline or 4000 characters on, whichever comes first.
                    // For example, a 9000-character line with no newline prints as 0–4000,
                    // 4000–8000 and 8000–9000.
                    int subEndIndex = Math.min(endIndex, startIndex + maxLogLength);
                    String logSegment = msg.substring(startIndex, subEndIndex);
                    Log.println(logLevel, logTag, logSegment);

                    if (subEndIndex >= endIndex) {
                        // Moving one past the end skips the newline character itself; for the last
                        // line this pushes startIndex past msgLen and ends the outer loop.
                        startIndex = subEndIndex + 1; // 移动到下一行
                        break; // 当前行处理完成
                    }
                    startIndex = subEndIndex;
                }
            }
        }
    }

    @Override
    public final void flush() {
        // 空方法：无需刷新操作
    }

    @Override
    public final void close() {
    }
}
