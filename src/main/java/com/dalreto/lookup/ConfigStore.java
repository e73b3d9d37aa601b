package com.dalreto.lookup;

/**
 * Another name of Settings2: its static values are Settings2's.
 */
public class ConfigStore extends Settings2 {
}
