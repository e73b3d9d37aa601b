/*
 * Logger that prefixes the tag with the caller's class and method, reformats messages that parse
 * as JSON, appends stack traces and the caller's line, and forwards the result to a wrapped
 * LogSink.
 */
package com.dalreto.lookup;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class StackTraceLogger implements Logger {
    
    public LogSink sink;
    
    /**
     * Index into the current thread's stack trace treated as the caller. Its correct value depends
     * on how many frames lie between the caller and log.
     */
    public int stackDepth = 8; 
    
    public String tag = "";
    
    public StackTraceLogger(LogSink wrap) {
        this.sink = LogSinks.wrap(wrap);
    }
    
    
    @Override
    public void log(int type, String tag, String msg, Throwable tr) {
        
        String fileName = "";
        // An out-of-range index or any other error leaves the caller name empty instead of failing
        // the log call.
        try {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            StackTraceElement stackTraceElement = stackTrace[stackDepth]; 
            String className = stackTraceElement.getClassName();
            fileName = String.format(StringDecoder.decode(""), className.substring(className
                    .lastIndexOf(StringDecoder.decode("")) + 1), stackTraceElement
                    .getMethodName());
        } catch (Throwable e) {
        }
        
        
        // A tag passed to the call wins, and the field tag is used only when that one is empty.
        // The caller name is appended to whichever tag applies.
        if (TextUtils.isEmpty(tag)) {
            tag = this.tag;
        }
        if (!TextUtils.isEmpty(tag)) {
            fileName = tag + StringDecoder.decode("") + fileName;
        }
        
        // With both a message and a throwable the trace is appended to the message, and with only
        // a throwable the trace becomes the message.
        if (tr != null && msg != null) {
            msg = msg + StringDecoder.decode("") + getStackTraceString(tr);
        }
        if (tr != null && msg == null) {
            msg = getStackTraceString(tr);
        }
        
        if (TextUtils.isEmpty(msg)) {
            msg = StringDecoder.decode("");
        }
        
        msg = msg.trim();
        
        // Text passing both checks is reparsed as a JSON object and reindented by two spaces. Text
        // that fails to parse stays unchanged, and the array attempt below then runs on the
        // result.
        if (msg.startsWith(StringDecoder.decode("")) && msg.endsWith(StringDecoder.decode(""))) {
            try {
                msg = new JSONObject(msg).toString(2);
            } catch (Throwable e) {
            }
        }
        
        if (msg.startsWith(StringDecoder.decode("")) && msg.endsWith(StringDecoder.decode(""))) {
            try {
                msg = new JSONArray(msg).toString(2);
            } catch (Throwable e) {
            }
        }
        
        String location = "";
        try {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            StackTraceElement stackTraceElement = stackTrace[stackDepth]; 
            String className = stackTraceElement.getClassName();
            location = String.format(StringDecoder.decode(""), className.substring(className
                    .lastIndexOf(StringDecoder.decode("")) + 1) + StringDecoder.decode(""),
                    stackTraceElement.getLineNumber());
        } catch (Throwable e) {
        }
        // The class and line location is added only without a throwable, since the appended trace
        // already lists frame locations.
        if (tr == null) {
            msg = msg + " " + location;
        }
        sink.write(type, fileName, msg);
    }
    
    /**
     * Prints the full trace of tr, causes included, into an in-memory buffer and returns it as
     * text. tr must not be null.
     */
    public static String getStackTraceString(Throwable tr) {
        for (Throwable t = tr; t != null; t = t.getCause()) {
        }
        
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        PrintWriter pw = new PrintWriter(stream, false);
        tr.printStackTrace(pw);
        pw.flush();
        return stream.toString();
    }
}
