package com.dalreto.lookup;

/**
 * The device description DeviceInfo's native reader returns.
 */
public class DeviceRecord {
}
