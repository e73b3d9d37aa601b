/*
 * Holds one mutable name/value/flag record, shared through Holder.snapshot; its fields keep their
 * default values (null, null, 0) until something sets them.
 */
package com.dalreto.lookup;

// One device record the report carries (name, value, flag); nothing in the code fills it yet
public class DeviceSnapshot {
    public String name;
    public String value;
    public int flag;

    public static class Holder {
        public static final DeviceSnapshot snapshot = new DeviceSnapshot();
    }
}
