package com.dalreto.lookup;

/**
 * Another name of StringBuilderUtils (create(String)).
 */
public class LogBuilder extends StringBuilderUtils {
}
