/*
 * Receives one finished log line, where type is the android.util.Log priority that Log.println
 * accepts.
 */
package com.dalreto.lookup;

// Where formatted log lines end up
public interface LogSink {
    void write(int type, String tag, String msg);
}
