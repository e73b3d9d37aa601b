/*
 * Wraps a LogSink so that messages longer than 4000 characters are sent in consecutive pieces,
 * either to the given sink or, when there is none, to logcat.
 */
package com.dalreto.lookup;

import android.util.Log;

public class LogSinks {
    // Logcat cuts a line at about 4000 characters: the wrapper hands long messages on in pieces.
    // Without a sink the lines go to logcat.
    public static LogSink wrap(final LogSink sink) {
        return new LogSink() {
            @Override
            public void write(int type, String tag, String msg) {
                int max = 4000;
                int start = 0;
                // The do-while sends at least one piece, so an empty message still gives one empty
                // line. A message of 9000 characters goes out as pieces of 4000, 4000 and 1000.
                do {
                    // msg must not be null, because its length is read here.
                    String part = msg.substring(start, Math.min(msg.length(), start + max));
                    if (sink != null) {
                        sink.write(type, tag, part);
                    } else {
                        Log.println(type, tag, part);
                    }
                    start += max;
                } while (start < msg.length());
            }
        };
    }
}
