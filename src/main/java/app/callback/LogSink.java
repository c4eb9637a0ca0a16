/*
 * Defines a single callback that receives each finished log line as text.
 */
package app.callback;

/**
 * LogUtil 写出的每一行日志的接收者
 */
public interface LogSink
{
    void onLog(String line);
}
